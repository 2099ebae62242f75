/*
 * Opens the Wi-Fi info and signal strength screens from their tiles on MainActivity. Before that,
 * setUp fills the shadow WifiManager with one connection and makes Wi-Fi the active network.
 * connect() later swaps the active network and re-sends the sticky connectivity broadcast, and the
 * tests check how each screen reacts. The info screen falls back to placeholders once only mobile
 * data is left, and the signal gauge tracks the RSSI until Wi-Fi disconnects, then stops.
 */
package com.dalratra.whoisconnected.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.dalratra.whoisconnected.R;
import com.github.anastr.speedviewlib.SpeedView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;

import database.MacVendorDatabase;

/**
 * The Wi-Fi info and signal strength screens, fed by the shadow Wi-Fi and connectivity services
 * and the sticky connectivity broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiScreensTest {

    /**
     * An RSSI of -60 gives a signal level above zero on the 100-level scale, which the signal test
     * relies on.
     */
    private static final int RSSI = -60;

    private Context context;
    private WifiManager wifiManager;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID("HomeNet");
        shadow.setBSSID("aa:bb:cc:dd:ee:ff");
        shadow.setFrequency(2412);
        shadow.setLinkSpeed(72);
        shadow.setRssi(RSSI);
        // The SSID, frequency, link speed, addresses and MAC set here are the values the info
        // screen is expected to show.
        shadow.setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadow.setMacAddress("00:16:3e:12:34:56");
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0101A8C0;
        dhcp.dns1 = 0x08080808;
        dhcp.dns2 = 0x04040808;
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        connect(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTED);
    }

    /**
     * Makes the network of the type the active one and sends the sticky broadcast of its state.
     */
    @SuppressWarnings("deprecation")
    private void connect(int type, NetworkInfo.DetailedState state) {
        // The network is marked available, and its coarse state follows the detailed one:
        // CONNECTED for CONNECTED, DISCONNECTED for anything else.
        NetworkInfo network = ShadowNetworkInfo.newInstance(state, type, 0, true,
                state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        // A sticky broadcast is also delivered to receivers that register later, so a screen
        // opened after setUp still gets the current state.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", network));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the screen as the app does: through its tile on the main screen.
     */
    private static <T extends Activity> T openFromTile(int tileId, Class<T> screen) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(tileId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the captured intent passes along whatever extras MainActivity
        // put on it.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void wifiInfoShowsTheConnectionThenPlaceholdersOnMobileData() {
        // Registers the 24-bit prefix of the device MAC set in setUp, so the vendor field resolves
        // to Acme.
        MacVendorDatabase.getInstance(context).insert("00163E", 24, "Acme");
        WifiInfoActivity activity = openFromTile(R.id.wifi_info, WifiInfoActivity.class);

        // The SSID is shown in quotes with the detailed state in brackets; the BSSID is shown
        // upper-cased, while the device MAC keeps the case it was given.
        assertEquals("\"HomeNet\" (CONNECTED)", text(activity, R.id.status));
        assertEquals("2412 MHz", text(activity, R.id.frequency));
        assertEquals("72 Mbps", text(activity, R.id.link_speed));
        assertEquals("192.168.1.1", text(activity, R.id.network_ip));
        assertEquals("8.8.8.8", text(activity, R.id.dns_address1));
        assertEquals("8.8.4.4", text(activity, R.id.dns_address2));
        assertEquals("AA:BB:CC:DD:EE:FF", text(activity, R.id.network_mac));
        assertEquals("Acme", text(activity, R.id.device_vendor));
        assertEquals("192.168.1.23", text(activity, R.id.device_ip_address));
        assertEquals("00:16:3e:12:34:56", text(activity, R.id.device_mac_address));

        // Only mobile data is left: the next broadcast clears every field.
        connect(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED);
        assertEquals(activity.getString(R.string.wifi_disabled), text(activity, R.id.status));
        String notAvailable = activity.getString(R.string.not_available);
        for (int id : new int[]{R.id.frequency, R.id.link_speed, R.id.network_ip, R.id.dns_address1,
                R.id.dns_address2, R.id.network_mac, R.id.device_vendor, R.id.device_ip_address,
                R.id.device_mac_address}) {
            assertEquals(notAvailable, text(activity, id));
        }
    }

    @Test
    public void signalGaugeFollowsTheRssiAndFallsToZeroOnDisconnect() {
        WifiSignalStrengthActivity activity = openFromTile(R.id.signal_strength, WifiSignalStrengthActivity.class);
        SpeedView gauge = activity.findViewById(R.id.speedView);

        // calculateSignalLevel with 100 levels returns a level from 0 to 99, and the gauge must
        // show exactly this value.
        float level = WifiManager.calculateSignalLevel(RSSI, 100);
        assertTrue(level > 0);
        assertEquals(level, gauge.getSpeed(), 0f);
        assertEquals("\"HomeNet\" (CONNECTED)", text(activity, R.id.status));
        assertEquals("72 Mbps", text(activity, R.id.link_speed));

        // Mobile data drops while Wi-Fi stays the active network: the gauge goes on.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo",
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE,
                        0, true, NetworkInfo.State.DISCONNECTED)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(level, gauge.getSpeed(), 0f);

        // Wi-Fi is turned off and the active network becomes a disconnected Wi-Fi one, which drops
        // the gauge to zero.
        wifiManager.setWifiEnabled(false);
        connect(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.DISCONNECTED);
        assertEquals(0f, gauge.getSpeed(), 0f);
        assertEquals(activity.getString(R.string.wifi_disabled), text(activity, R.id.status));
        // Polling has stopped: later periods do not move the gauge again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0f, gauge.getSpeed(), 0f);
    }
}

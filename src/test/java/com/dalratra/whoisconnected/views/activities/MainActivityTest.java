/*
 * Drives MainActivity through shadowed Wi-Fi, connectivity, location and permission state.
 * connectWifi fills in the connection info, DHCP gateway and active network before start builds
 * the activity; tests that skip it see no network. setNetwork also sends the sticky connectivity
 * broadcast, which a test sends again to change the panel after start. start and click idle the
 * main looper after acting so posted work runs. nextStarted consumes each intent the activity
 * recorded, so each one is read only once.
 */
package com.dalratra.whoisconnected.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalratra.whoisconnected.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;

import database.MacVendorDatabase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Gives the device a Wi-Fi connection to HomeNet behind the gateway 192.168.1.1.
     */
    private void connectWifi() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcpInfo = new DhcpInfo();
        dhcpInfo.gateway = 0x0101A8C0;
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void setNetwork(NetworkInfo network) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(network);
        // A null network still gets a broadcast, carrying a disconnected Wi-Fi info in the extra,
        // so a receiver always finds an extra to read.
        NetworkInfo extra = network != null ? network : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        // Sticky, so a receiver registered later, as when the activity starts after connectWifi,
        // still gets the latest state.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, extra));
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String text(MainActivity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and runs what the click posts (dialog buttons post their handling).
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void wifiPanelShowsTheConnectionAndRefreshesItsSignal() {
        connectWifi();
        // The icon level is expected to follow the shadow's percent: 0.5 gives level 2 and 1 gives
        // level 4.
        ShadowWifiManager.setSignalLevelInPercent(0.5f);
        MainActivity activity = start();

        // The SSID is expected in quotes, the gateway as the IP address, and the BSSID in upper
        // case as the MAC.
        assertEquals(app.getString(R.string.wifi_status, "\"HomeNet\"", "CONNECTED"), text(activity, R.id.status));
        assertEquals(app.getString(R.string.ip_address, "192.168.1.1"), text(activity, R.id.network_ip_address));
        assertEquals(app.getString(R.string.mac_address, "AA:BB:CC:DD:EE:FF"), text(activity, R.id.network_mac_address));
        View icon = activity.findViewById(R.id.wifi_signals);
        assertEquals(2, ((android.widget.ImageView) icon).getDrawable().getLevel());

        ShadowWifiManager.setSignalLevelInPercent(1f);
        // The signal is refreshed on a timer, and 1.5 s of looper time is enough for the new level
        // to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(4, ((android.widget.ImageView) icon).getDrawable().getLevel());
    }

    @Test
    public void wifiPanelShowsDisconnectedAndDisabledStates() {
        connectWifi();
        MainActivity activity = start();

        // Wi-Fi is turned off and a null network broadcast; idle delivers the broadcast to the
        // panel.
        wifiManager.setWifiEnabled(false);
        setNetwork(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.wifi_disabled), text(activity, R.id.status));
        String notAvailable = app.getString(R.string.not_available);
        assertEquals(app.getString(R.string.ip_address, notAvailable), text(activity, R.id.network_ip_address));
        assertEquals(app.getString(R.string.mac_address, notAvailable), text(activity, R.id.network_mac_address));
    }

    @Test
    public void deniedPermissionShowsTheBannerAndGpsOffShowsTheWarning() {
        MacVendorDatabase.getInstance(app).insert("00000C", 24, "Cisco");
        connectWifi();
        MainActivity activity = start();
        View banner = activity.findViewById(R.id.permission_banner);

        // start must have requested a permission; the result is then fed back by hand.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // -1 is PERMISSION_DENIED, which shows the banner. The banner opens this app's details
        // page in Settings.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{-1});
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(activity).getAction());

        // With both location permissions granted and GPS off, a granted result (0) hides the
        // banner and shows the GPS warning. That warning opens the location settings.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        View gpsWarning = activity.findViewById(R.id.gps_warning);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.VISIBLE, gpsWarning.getVisibility());
        gpsWarning.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(activity).getAction());
    }

    @Test
    public void tilesAndMenuOpenTheirScreens() {
        connectWifi();
        MainActivity activity = start();
        // Tiles and screens are paired by index.
        int[] tiles = {R.id.wifi_info, R.id.routers, R.id.signal_strength, R.id.router_page, R.id.speed_test};
        Class<?>[] screens = {WifiInfoActivity.class, RoutersActivity.class, WifiSignalStrengthActivity.class,
                RouterSettingsActivity.class, SpeedTestActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(activity).getComponent().getClassName());
        }

        activity.findViewById(R.id.discover_devices).performClick();
        // Discovery starts its screen from posted work, so 500 ms of looper time runs before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(DiscoverDevicesActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_wifi);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted(activity).getAction());
    }

    @Test
    public void discoveryWithoutWifiShowsTheWifiRequiredDialog() {
        MainActivity activity = start();
        // Without connectWifi there is no network, so discovery shows the Wi-Fi-required dialog.
        // Its positive button opens the Wi-Fi settings.
        activity.findViewById(R.id.discover_devices).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted(activity).getAction());
    }

    @Test
    public void drawerItemsCloseTheDrawerThenOpenTheirScreen() {
        MainActivity activity = start();
        // The drawer is nav_scroll's parent and is opened without animation.
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.nav_scroll).getParent();
        drawer.openDrawer(GravityCompat.START, false);

        // Items are the children of nav_scroll's first child: the first leads to Settings, the
        // second to Feedback.
        android.view.ViewGroup items = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.nav_scroll)).getChildAt(0);
        items.getChildAt(0).performClick();
        // The screen opens after the drawer closes, hence the 500 ms. No dialog may appear on the
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Reopened because the first item closed it.
        drawer.openDrawer(GravityCompat.START, false);
        items.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(FeedbackActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogWhoseRatingLeadsToStoreOrFeedback() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());

        // The neutral button opens the rating dialog, and a five-star rating opens this package's
        // store page.
        click(exit.getButton(DialogInterface.BUTTON_NEUTRAL));
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(5);
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted(activity).getDataString());

        activity.onBackPressed();
        click(exit.getButton(DialogInterface.BUTTON_NEUTRAL));
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar)).setRating(2);
        // Two stars lead to FeedbackActivity instead.
        assertEquals(FeedbackActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        activity.onBackPressed();
        // The positive button exits.
        click(exit.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }
}

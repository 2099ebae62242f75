/*
 * Drives DiscoverDevicesActivity against shadowed Wi-Fi and connectivity services and the app's
 * Room store. setUp gives every test the same connection info and netmask. Each test then picks
 * Wi-Fi or mobile through connect before building the activity, which already shows the
 * Wi-Fi-required dialog right after setup on a mobile link. The screen works on background
 * threads, so tests poll with waitFor and read or write the store through inBackground. They reach
 * views through the binding each activity keeps as its root's tag.
 */
package com.dalratra.whoisconnected.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalratra.whoisconnected.R;
import com.dalratra.whoisconnected.database.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.binding.DeviceInfoBinding;
import app.binding.DiscoverDevicesBinding;
import database.MacVendorDatabase;
import models.Device;

/**
 * Device discovery on a loopback network of this machine (127.0.0.0/29, this device 127.0.0.1),
 * the summary and list of the devices stored under the network, and device info.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverDevicesActivityTest {

    /**
     * The store is queried with this upper-case form, while the connection info gets the
     * lower-case form. The assertions therefore expect rows written by the activity to be found
     * under the upper-case one.
     */
    private static final String BSSID = "AA:BB:CC:DD:EE:FF";

    private Application context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(BSSID.toLowerCase());
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.netmask = 0xF8FFFFFF; // 255.255.255.248, first octet in the lowest byte
        shadowOf(wifiManager).setDhcpInfo(dhcp);
    }

    /**
     * Sets a connected active network of the given ConnectivityManager type. Wi-Fi lets the
     * activity scan; mobile makes it show the Wi-Fi-required dialog instead.
     */
    @SuppressWarnings("deprecation")
    private void connect(int type) {
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    /**
     * Runs the main looper, its clock along with the real one, until the condition holds, for at
     * most 20 s.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time, because the looper's clock is moved by this loop
        // itself and cannot measure the wait.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep lets background threads run. The looper then delivers what they
            // posted within the next 20 ms of its clock.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Room refuses the main thread, so the store is read and written on another.
     */
    private static <T> T inBackground(Supplier<T> work) throws InterruptedException {
        // join makes the value set on the worker visible here before it is read.
        AtomicReference<T> result = new AtomicReference<>();
        Thread thread = new Thread(() -> result.set(work.get()));
        thread.start();
        thread.join();
        return result.get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T binding(Activity activity) {
        // Expects each activity to store its binding as the tag of the content view's first child.
        // The cast to T is unchecked, so a wrong type only fails at the caller's assignment.
        return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag();
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void scanFindsTheLoopbackHostsAndStoresThem() throws Exception {
        connect(ConnectivityManager.TYPE_WIFI);
        DiscoverDevicesActivity activity = Robolectric.buildActivity(DiscoverDevicesActivity.class).setup().get();
        DiscoverDevicesBinding binding = binding(activity);

        // 127.0.0.2 to .6 answer, and this device is added to them: 6 online. Loopback hosts have
        // no MAC, and a device is stored by its MAC under the network, so the scan leaves one
        // stored row: this device's, written last, known.
        waitFor(() -> text(binding.onlineCountText).equals("6") && text(binding.knownCountText).equals("1"));
        // After the scan the radar is hidden and the results summary shown. A progress of 6
        // matches the six online hosts.
        assertEquals(View.GONE, binding.radarLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.resultsLayout.getVisibility());
        assertEquals(6, binding.scanProgress.getProgress());
        assertEquals(activity.getString(R.string.discovered_devices), text(binding.titleText));
        List<Device> stored = inBackground(() -> AppDatabase.getInstance().deviceDao().findByBssid(BSSID));
        assertEquals(1, stored.size());
        assertEquals("127.0.0.1", stored.get(0).getIp());

        // On the results summary, the discover button switches to the device list; idle runs what
        // the click posts.
        binding.discoverButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = binding.devicesList;
        // Two rows: the known header counting 1, then this device, shown online.
        assertEquals(2, list.getChildCount());
        assertEquals(activity.getString(R.string.known_devices_header, 1), text(list.getChildAt(0)));
        assertEquals("127.0.0.1", text(list.getChildAt(1).findViewById(R.id.device_ip)));
        assertEquals(activity.getString(R.string.device_online), text(list.getChildAt(1).findViewById(R.id.device_state)));
        // Back from the list returns to the summary.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, binding.resultsLayout.getVisibility());
        assertEquals(View.GONE, binding.devicesList.getVisibility());
    }

    /**
     * Stores three devices under the network (one known) and one under another, then opens the
     * screen without a Wi-Fi connection: no scan runs, and the stored list is shown.
     */
    private DiscoverDevicesActivity openStoredList() throws Exception {
        // Rows are written and the thread joined before the activity is built, so they exist when
        // it reads them. The fourth device sits under another BSSID and so belongs to no count or
        // list of this network.
        inBackground(() -> {
            AppDatabase.getInstance().deviceDao().insertAll(Arrays.asList(
                    new Device("192.168.1.10", "00:11:22:33:44:55", "Laptop", true, false, BSSID),
                    new Device("192.168.1.11", "66:77:88:99:AA:BB", "Phone", false, false, BSSID),
                    new Device("192.168.1.12", "CC:DD:EE:FF:00:11", null, false, false, BSSID),
                    new Device("10.0.0.2", "12:34:56:78:9A:BC", "Other", false, false, "11:22:33:44:55:66")));
            return null;
        });
        connect(ConnectivityManager.TYPE_MOBILE);
        DiscoverDevicesActivity activity = Robolectric.buildActivity(DiscoverDevicesActivity.class).setup().get();
        // With a mobile link, the activity shows the Wi-Fi-required dialog instead of scanning.
        assertEquals(activity.getString(R.string.discovering_devices_requires_wifi),
                text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        DiscoverDevicesBinding binding = binding(activity);
        // Three offline: the three devices stored under this network, none online because no scan
        // ran.
        waitFor(() -> text(binding.offlineCountText).equals("3"));
        // Switches from the summary to the list, as in the scan test.
        binding.discoverButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void storedListShowsCountsAndHeadersAndOpensDeviceInfo() throws Exception {
        // The six hex digits match the first three octets of the Laptop's MAC, so its info screen
        // is expected to show this vendor.
        MacVendorDatabase.getInstance(context).insert("001122", 24, "Acme");
        DiscoverDevicesActivity activity = openStoredList();
        DiscoverDevicesBinding binding = binding(activity);
        // Only the Laptop, the one stored with its first flag set, counts as known; nothing is
        // online; the other two are strange.
        assertEquals("1", text(binding.knownCountText));
        assertEquals("0", text(binding.onlineCountText));
        assertEquals("2", text(binding.strangeCountText));
        assertEquals(View.VISIBLE, binding.rescanText.getVisibility());

        // Unknown devices first under their header, then the known one under its header.
        ViewGroup list = binding.devicesList;
        // Five rows: a header and two rows for the unknown devices, then a header and one row for
        // the Laptop. The unnamed device shows its IP where a name would go.
        assertEquals(5, list.getChildCount());
        assertEquals(activity.getString(R.string.unknown_devices_header, 2), text(list.getChildAt(0)));
        assertEquals("Phone", text(list.getChildAt(1).findViewById(R.id.device_name)));
        assertEquals("192.168.1.12", text(list.getChildAt(2).findViewById(R.id.device_name)));
        assertEquals(activity.getString(R.string.known_devices_header, 1), text(list.getChildAt(3)));
        assertEquals(activity.getString(R.string.device_offline), text(list.getChildAt(4).findViewById(R.id.device_state)));

        // The Laptop's row starts DeviceInfoActivity. Building that activity from the recorded
        // intent shows what the intent carries.
        list.getChildAt(4).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class, intent).setup().get();
        DeviceInfoBinding infoBinding = binding(info);
        assertEquals("192.168.1.10", text(infoBinding.ipText));
        assertEquals("00:11:22:33:44:55", text(infoBinding.macText));
        assertEquals("Acme", text(infoBinding.vendorNameText));
        // The back button on the info screen finishes it.
        infoBinding.backButton.performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void clearHistoryFromTheMenuEmptiesTheStore() throws Exception {
        DiscoverDevicesActivity activity = openStoredList();
        DiscoverDevicesBinding binding = binding(activity);

        // The menu is a popup window whose content is a ListView of three items. Position 2, the
        // last, asks to clear the history, and the dialog's positive button confirms.
        binding.menuButton.performClick();
        ListView menu = (ListView) shadowOf(context).getLatestPopupWindow().getContentView();
        assertEquals(3, menu.getAdapter().getCount());
        menu.performItemClick(null, 2, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The clear finishes the activity once done. Rows under both networks are gone, so the
        // clear is not limited to the current BSSID.
        waitFor(activity::isFinishing);
        assertEquals(0, (int) inBackground(() -> AppDatabase.getInstance().deviceDao().findByBssid(BSSID).size()));
        assertEquals(0, (int) inBackground(() -> AppDatabase.getInstance().deviceDao().findByBssid("11:22:33:44:55:66").size()));
    }
}

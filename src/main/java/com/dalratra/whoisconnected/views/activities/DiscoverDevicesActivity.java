/*
 * Scans the connected Wi-Fi subnet for hosts and shows them as unknown and known groups with
 * counts. startDiscovery checks Wi-Fi, sizes the progress bar from the host count and starts a
 * DeviceScanTask. Its listener callbacks are posted to the main thread, where onDeviceFound
 * appends to the shared devices list. Once the count of reports reaches the host count,
 * finalizeDiscovery adds this phone's own entry, stamps the router BSSID and writes the list to
 * the database on a worker thread. Separately, onCreate observes the stored devices for the same
 * BSSID and feeds each emitted list to updateDeviceList, which recounts, sorts, adds header rows
 * and refreshes the adapter.
 */
package com.dalratra.whoisconnected.views.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.DeviceAdapter;

import app.binding.DiscoverDevicesBinding;

import com.dalratra.whoisconnected.Application;
import com.dalratra.whoisconnected.R;
import com.dalratra.whoisconnected.database.AppDatabase;

import helpers.ThemeHelper;
import helpers.WifiScanner;

import listeners.DiscoveryListener;

import models.Device;
import models.MacAddressResolver;

import tasks.DeviceScanTask;

import helpers.LoadingHelper;
import managers.Navigator;
import helpers.Preferences;

import database.MacVendorDatabase;

import viewmodels.DeviceViewModel;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DiscoverDevicesActivity extends AppCompatActivity implements DiscoveryListener, DeviceAdapter.OnDeviceClickListener {

    private final String logTag = DiscoverDevicesActivity.class.getSimpleName();

    static {
        // Runs once when the class loads, before any instance inflates layouts, so vector
        // drawables can be used from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

    private DiscoverDevicesBinding binding;

    private WifiScanner deviceScanner;
    /**
     * Current scan only: cleared by startDiscovery and appended to on the main thread by
     * onDeviceFound and finalizeDiscovery. It is separate from the stored list that
     * updateDeviceList receives.
     */
    private ArrayList<Device> devices;
    private DeviceAdapter deviceAdapter;
    private DeviceScanTask discoveryTask;
    /**
     * Reset to false by finalizeDiscovery, so showResults shows the interstitial at most once per
     * completed scan.
     */
    private boolean interstitialShown = false;

    /**
     * Reports received in this scan; onDeviceFound compares it with the task's host count to
     * detect the last one.
     */
    private int discoveredCount;
    private Handler uiHandler;
    private MacVendorDatabase vendorDatabase;

    /**
     * Gets the stored records for the current BSSID and uses devices, the live scan, for the
     * online figure. For example, with 10 stored records (3 known) and 6 scanned devices, the
     * counts are known 3, online 6, strange 10 - 3 = 7 and offline 10 - 6 = 4. Both subtractions
     * are floored at 0.
     */
    @SuppressLint("SetTextI18n")
    private void updateDeviceList(List<Device> result) {
        if (result != null) {
            int known = 0;
            for (Device device : result) {
                if (device.isKnown()) known++;
            }

            // Marks each stored record whose IP appears in the current scan as online; matching is
            // by IP, not MAC.
            for (Device newDevice : result) {
                for (Device device : devices) {
                    if (newDevice.getIp().equals(device.getIp())) {
                        newDevice.setOnline(true);
                    }
                }
            }

            int online = devices.size();
            int strange = result.size() - known >= 0 ? result.size() - known : 0;
            int offline = result.size() - devices.size() >= 0 ? result.size() - devices.size() : 0;

            // The rescan hint is only revealed when the device list is already on screen;
            // otherwise showResults decides later from the strange count text.
            if (strange == 0) binding.rescanText.setVisibility(View.GONE);
            else if (binding.devicesList.getVisibility() == View.VISIBLE)
                binding.rescanText.setVisibility(View.VISIBLE);

            if (!binding.radarAnimation.isAnimating())
                binding.titleText.setText(R.string.discovered_devices);

            binding.knownCountText.setText(String.valueOf(known));
            binding.onlineCountText.setText(String.valueOf(online));
            binding.strangeCountText.setText(String.valueOf(strange));
            binding.offlineCountText.setText(String.valueOf(offline));

            // Boolean.compare puts false before true, so unknown devices come first; the sort is
            // stable, so order inside each group is kept.
            Collections.sort(result, DiscoverDevicesActivity::compareDevices);

            //add known devices header
            int index = -1;
            // The 'k' header goes before the first known device, and only then is the 'u' header
            // put at index 0, so the found index is not shifted. For example, [u1, u2, k1] becomes
            // [u1, u2, k, k1] and then [u, u1, u2, k, k1]. The list passed in is changed in place.
            for (int i = 0; i < result.size(); i++)
                if (result.get(i).isKnown()) {
                    index = i;
                    break;
                }
            if (index != -1) result.add(index, new Device('k'));

            //add unknown devices header
            if (strange != 0) result.add(0, new Device('u'));

            // The adapter and layout manager are created on the first emission; later emissions
            // only hand the new list and counts to update.
            if (deviceAdapter == null) {
                deviceAdapter = new DeviceAdapter(this, this, this, result, known, strange);
                binding.devicesList.setLayoutManager(new LinearLayoutManager(this));
                binding.devicesList.setAdapter(deviceAdapter);
            } else deviceAdapter.update(result, known, strange);
        } else {
            binding.knownCountText.setText("0");
            binding.onlineCountText.setText("0");
            binding.strangeCountText.setText("0");
            binding.offlineCountText.setText("0");
            binding.discoverButton.setVisibility(View.GONE);
        }
    }

    /**
     * Stores true under the do_not_restart preference, then returns RESULT_OK to the caller and
     * closes.
     */
    private void finishWithRestartPrompt() {
        Preferences.getInstance().putBoolean(getString(R.string.do_not_restart), true);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Last step of the clear-history chain: hide the loading view, then finish 250 ms later.
     */
    private void hideLoadingAndFinish() {
        LoadingHelper.getInstance().hide();
        new Handler().postDelayed(this::finishWithRestartPrompt, 250);
    }

    /**
     * clearDatabaseHistory calls this through runOnUiThread, so the Handler binds to the main
     * looper. The finish sequence then starts 500 ms later.
     */
    private void delayedFinish() {
        new Handler().postDelayed(this::hideLoadingAndFinish, 500);
    }

    /**
     * Runs on the thread started by onClearHistoryConfirmed, so the delete stays off the main
     * thread.
     */
    private void clearDatabaseHistory() {
        AppDatabase.getInstance().deviceDao().deleteAll();
        runOnUiThread(this::delayedFinish);
    }

    /**
     * Shows a loading view the user cannot dismiss, which stays up until hideLoadingAndFinish
     * hides it.
     */
    private void onClearHistoryConfirmed(DialogInterface dialog, int which) {
        binding.adView.setVisibility(View.GONE);

        LoadingHelper.getInstance().show(this, null, getString(R.string.clearing_devices_history), false);

        new Thread(this::clearDatabaseHistory).start();
    }

    private static void dismissClearHistoryDialog(AlertDialog dialog, DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }

    /**
     * Runs on a worker thread, on a copy of the scan list that the UI thread no longer changes.
     * Each scanned device takes the known flag of the stored record with the same MAC, then the
     * whole scan list is written back. The BSSID is uppercased to match how it is stamped in
     * finalizeDiscovery. Any failure, including a null BSSID, is only logged.
     */
    private void restoreStoredDevices(WifiInfo wifiInfo, List<Device> devices) {
        try {
            AppDatabase database = AppDatabase.getInstance();
            List<Device> storedDevices = database.deviceDao().findByBssid(wifiInfo.getBSSID().toUpperCase());
            for (Device currentDevice : devices) {
                for (Device storedDevice : storedDevices) {
                    if (currentDevice.getMac().equals(storedDevice.getMac())) {
                        currentDevice.setKnown(storedDevice.isKnown());
                        break;
                    }
                }
            }
            database.deviceDao().insertAll(devices);
        } catch (Exception error) {
            Log.e(logTag, "error while inserting devices: " + error.getLocalizedMessage());
        }
    }

    /**
     * Orders unknown before known; used by updateDeviceList.
     */
    private static int compareDevices(Device device1, Device device2) {
        return Boolean.compare(device1.isKnown(), device2.isKnown());
    }

    /**
     * Always shows a toast. The screen is left, through onBackPressed, only for that exact
     * ARP-table message. A null message skips that check.
     */
    private void showError(Throwable error) {
        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        if (error.getLocalizedMessage() != null && error.getLocalizedMessage().equals("Unable to access device ARP table"))
            onBackPressed();
    }

    /**
     * Runs on the main thread through uiHandler. hostCount is read on every report, so the value
     * the task holds at that moment decides the end. For example, with 254 hosts the 254th report
     * hides the radar, shows the summary and finalizes.
     */
    private void onDeviceFound(MacAddressResolver device, AtomicInteger hostCount) {
        discoveredCount++;
        devices.add(new Device(device.getIp(), device.getMac(), device.getName(), false, true, ""));

        if (discoveredCount == hostCount.get()) {
            binding.radarLayout.setVisibility(View.GONE);
            binding.menuButton.setVisibility(View.VISIBLE);
            // Both calls bring the scroll view back to the top before the summary appears.
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            binding.scrollView.smoothScrollTo(0, 0);
            binding.resultsLayout.setVisibility(View.VISIBLE);
            binding.radarAnimation.cancelAnimation();

            finalizeDiscovery();
        }
    }

    /**
     * Leaves through onBackPressed when the finished scan added nothing; with the list hidden that
     * closes the screen.
     */
    private void finishIfNoDevices() {
        if (devices.size() == 0) onBackPressed();
    }

    private void delayedFinishIfEmpty() {
        // The 500 ms delay puts the emptiness check after any device reports already queued on the
        // main thread.
        new Handler().postDelayed(this::finishIfNoDevices, 500);
    }

    /**
     * Failure to start the settings screen, for example when no activity handles the intent, is
     * only logged.
     */
    private void openWifiSettings(DialogInterface dialogInterface, int i) {
        try {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
        } catch (Exception error) {
            Log.e(logTag, "activity not found: " + error.getLocalizedMessage());
        }
    }

    private static void dismissWifiDialog(AlertDialog dialog, DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }

    private static void dismissHelpDialog(AlertDialog dialog, DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }

    /**
     * The ids 0, 1 and 2 match the items added in showOverflowMenu.
     */
    private boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == 0) {
            showHelpDialog();
            return true;
        } else if (menuItem.getItemId() == 1) {
            startDiscovery();
            return true;
        } else if (menuItem.getItemId() == 2) {
            showClearHistoryDialog();
            return true;
        } else return false;
    }

    /**
     * The buttons are styled only after show() because AlertDialog creates them then. A null
     * transformation method turns off the default all-caps text.
     */
    private void showWifiRequiredDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.info));
        dialog.setMessage(getString(R.string.discovering_devices_requires_wifi));

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.connect_to_wifi), (dialogInterface, i) -> openWifiSettings(dialogInterface, i));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (dialogInterface, i) -> dismissWifiDialog(dialog, dialogInterface, i));
        dialog.setCancelable(false);
        dialog.show();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTransformationMethod(null);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTransformationMethod(null);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorText));
    }

    private void showHelpDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_help, null);

        dialog.setView(view);
        dialog.setCancelable(true);
        dialog.setTitle(getString(R.string.help));

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), (dialogInterface, i) -> dismissHelpDialog(dialog, dialogInterface, i));
        dialog.show();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTransformationMethod(null);
    }

    /**
     * Returns without change when Wi-Fi is off. Any exception, such as a null BSSID, is logged,
     * and the steps after it are skipped.
     */
    private void finalizeDiscovery() {
        try {
            if (!deviceScanner.isWifiEnabled()) return;
            WifiInfo wifiInfo = deviceScanner.getWifiInfo();
            if (wifiInfo != null) {
                String hostname = deviceScanner.getHostname();
                // The phone's own IP comes from WifiInfo's integer address, formatted as a dotted
                // string.
                String hostIp = Formatter.formatIpAddress(wifiInfo.getIpAddress());
                MacAddressResolver device = new MacAddressResolver(hostIp, hostname, vendorDatabase);
                device.resolveMac(hostIp);
                devices.add(new Device(device.getIp(), device.getMac(), device.getName(), true, false, wifiInfo.getBSSID().toUpperCase()));
                // Every entry, including ones added with an empty BSSID in onDeviceFound, gets the
                // uppercased BSSID used for stored lookups.
                for (Device d : devices) d.setBssid(wifiInfo.getBSSID().toUpperCase());
                // The worker thread gets its own list, so a later startDiscovery clearing devices
                // on the main thread does not change what is written.
                List<Device> scanned = new ArrayList<>(devices);
                new Thread(() -> restoreStoredDevices(wifiInfo, scanned)).start();
                interstitialShown = false;
                // All four progress indicators are filled here; startDiscovery sets them back to
                // 0.
                binding.onlineProgress.setProgress(100f);
                binding.offlineProgress.setProgress(100f);
                binding.knownProgress.setProgress(100f);
                binding.strangeProgress.setProgress(100f);
            }
        } catch (Exception error) {
            Log.e(logTag, "finalizeDiscoveringDevices: " + error.getLocalizedMessage());
        }
    }

    public void openGuide() {
        Navigator.getInstance().open(this, GuideActivity.class, false);
    }

    /**
     * Swaps the summary for the list. The rescan hint depends on the strange count text written by
     * updateDeviceList.
     */
    public void showResults() {
        binding.resultsLayout.setVisibility(View.GONE);
        binding.devicesList.setVisibility(View.VISIBLE);
        if (Integer.parseInt(binding.strangeCountText.getText().toString()) > 0)
            binding.rescanText.setVisibility(View.VISIBLE);

        // The second ad view loads only with at least three scanned devices and while it is
        // hidden; otherwise it stays hidden. Its tag is set to null before each load, and this
        // class sets it to false whenever it hides the view.
        if (devices != null && devices.size() >= 3 && binding.adView.getVisibility() == View.GONE) {
            binding.adView.setTag(null);
            Application.getInstance().loadAd(binding.adView);
        } else binding.adView.setVisibility(View.GONE);

        if (!interstitialShown) {
            interstitialShown = true;
            Application.getInstance().showInterstitial(this, "6");
        }
    }

    /**
     * Help is always offered. Discover again appears once the summary or the list is visible, and
     * clear history only while the list is visible.
     */
    public void showOverflowMenu() {
        PopupMenu popupMenu = new PopupMenu(this, binding.menuButton);
        popupMenu.getMenu().add(Menu.NONE, 0, 0, getString(R.string.help));
        if (binding.resultsLayout.getVisibility() == View.VISIBLE || binding.devicesList.getVisibility() == View.VISIBLE)
            popupMenu.getMenu().add(Menu.NONE, 1, 1, getString(R.string.discover_again));
        if (binding.devicesList.getVisibility() == View.VISIBLE)
            popupMenu.getMenu().add(Menu.NONE, 2, 2, getString(R.string.clear_devices_history));

        popupMenu.setOnMenuItemClickListener(this::onMenuItemSelected);
        popupMenu.show();
    }

    @Override
    public void onDeviceClicked(Device device) {
        Bundle bundle = new Bundle();
        // The device goes in the Bundle as a Serializable under the device_info string key.
        bundle.putSerializable(getString(R.string.device_info), device);
        Navigator.getInstance().open(this, bundle, DeviceInfoActivity.class, false);
    }

    @Override
    public void onDeviceDiscovered(MacAddressResolver device, AtomicInteger hostCount) {
        uiHandler.post(() -> onDeviceFound(device, hostCount));
    }

    @Override
    public <T extends Throwable> void onError(T error) {
        // Posted like device reports, so the toast is shown on the main thread.
        uiHandler.post(() -> showError(error));
    }

    /**
     * Two steps: with the list visible, back returns to the summary and hides both hint and ad.
     * Otherwise it cancels a scan that is still animating, returns RESULT_OK and closes.
     */
    @Override
    public void onBackPressed() {
        if (binding.devicesList.getVisibility() == View.VISIBLE) {
            binding.devicesList.setVisibility(View.GONE);
            binding.rescanText.setVisibility(View.GONE);
            binding.adView.setTag(false);
            binding.adView.setVisibility(View.GONE);
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            binding.scrollView.smoothScrollTo(0, 0);
            binding.resultsLayout.setVisibility(View.VISIBLE);
        } else {
            if (binding.radarAnimation.isAnimating() && discoveryTask != null && !discoveryTask.isCancelled())
                discoveryTask.cancel(true);

            setResult(Activity.RESULT_OK);
            super.onBackPressed();
        }
    }

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each step checks for null before reading the action, extras and network info.
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    if (intent.getExtras() != null) {
                        if (intent.getExtras().containsKey(ConnectivityManager.EXTRA_NETWORK_INFO)) {
                            NetworkInfo ni = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
                            if (ni != null) {
                                // Only a Wi-Fi disconnect that happens while the radar is still
                                // scanning closes the screen. A disconnect after results are shown,
                                // or of another network, is ignored.
                                if (ni.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED
                                        && ni.getType() == ConnectivityManager.TYPE_WIFI) {
                                    // binding is checked because onCreate sets it and broadcasts
                                    // may arrive at other times.
                                    if (binding != null && binding.radarAnimation.isAnimating()) {
                                        setResultCode(Activity.RESULT_CANCELED);
                                        finish();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * The theme is applied before setContentView so the inflated layout uses it. For the saved
     * language "ar" the progress bar is mirrored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyTheme(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discover_devices);
        binding.setActivity(this);
        if (Preferences.getInstance().contains(getString(R.string.language))) {
            if (Preferences.getInstance().getString(getString(R.string.language)).equals("ar"))
                binding.scanProgress.setRotationY(180);
        }

        // These fields must exist before startDiscovery, which uses deviceScanner, devices and
        // vendorDatabase.
        devices = new ArrayList<>();
        deviceScanner = new WifiScanner(getApplicationContext());
        uiHandler = new Handler(Looper.getMainLooper());
        vendorDatabase = MacVendorDatabase.getInstance(getApplicationContext());

        startDiscovery();

        try {
            WifiInfo wifiInfo = deviceScanner.getWifiInfo();
            // Without a BSSID no observer is attached, so updateDeviceList never runs and the
            // counts keep their layout values.
            if (wifiInfo != null && wifiInfo.getBSSID() != null) {
                DeviceViewModel viewModel = ViewModelProviders.of(this).get(DeviceViewModel.class);
                viewModel.getDevicesByBssid(wifiInfo.getBSSID().toUpperCase())
                        .observe(this, this::updateDeviceList);
            }
        } catch (Exception e) {
            Log.e(logTag, "error getting router mac address: " + e.getLocalizedMessage());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A scan still running stops with the screen.
        if (discoveryTask != null) discoveryTask.cancel(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registered again in onStart.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The banner loads whenever it is hidden when the screen resumes.
        if (binding.bannerAdView.getVisibility() == View.GONE) {
            Application.getInstance().loadAd(binding.bannerAdView);
        }

        // Repeats showResults' condition for the second ad when returning to a visible list.
        if (binding.devicesList.getVisibility() == View.VISIBLE && devices != null && devices.size() >= 3 && binding.adView.getVisibility() == View.GONE) {
            binding.adView.setTag(null);
            Application.getInstance().loadAd(binding.adView);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void onProgress(int value) {
        // Adds to the bar only while it is visible; startDiscovery sets its maximum to the host
        // count.
        if (binding.scanProgress.getVisibility() == View.VISIBLE)
            binding.scanProgress.incrementProgressBy(value);
    }

    public void showClearHistoryDialog() {
        // Same layout and button styling as the Wi-Fi dialog, but this one can be cancelled; Yes
        // starts the clear-history chain.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.alert));
        dialog.setMessage(getString(R.string.are_you_sure_to_clear_devices_history));

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), (dialogInterface, i) -> onClearHistoryConfirmed(dialogInterface, i));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (dialogInterface, i) -> dismissClearHistoryDialog(dialog, dialogInterface, i));
        dialog.setCancelable(true);
        dialog.show();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTransformationMethod(null);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTransformationMethod(null);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorText));
    }

    @Override
    public void onDiscoveryFinished(boolean connectError) {
        // The check is posted to the main thread and delayed there, so it comes after queued
        // device reports.
        runOnUiThread(this::delayedFinishIfEmpty);
    }

    public void startDiscovery() {
        try {
            // Wi-Fi turned off, no connection, or a scanner exception all end in the Wi-Fi dialog,
            // and no scan starts.
            if (!deviceScanner.isWifiEnabled()) {
                showWifiRequiredDialog();
                return;
            }
            if (!deviceScanner.isConnectedToWifi()) {
                showWifiRequiredDialog();
                return;
            }
        } catch (WifiScanner.WifiException | WifiScanner.ScanException e) {
            showWifiRequiredDialog();
            return;
        }

        int hostCount = 0;
        try {
            hostCount = deviceScanner.getHostCount();
        } catch (WifiScanner.WifiException e) {
            showWifiRequiredDialog();
            return;
        }

        // The list is cleared rather than replaced and discoveredCount is zeroed, so the new scan
        // counts from 0.
        if (devices == null)
            devices = new ArrayList<>();
        else devices.clear();
        discoveredCount = 0;

        //update views
        binding.radarAnimation.playAnimation();
        binding.menuButton.setVisibility(View.GONE);
        binding.discoverButton.setVisibility(View.VISIBLE);
        binding.resultsLayout.setVisibility(View.GONE);
        binding.devicesList.setVisibility(View.GONE);
        binding.rescanText.setVisibility(View.GONE);

        binding.adView.setTag(false);
        binding.adView.setVisibility(View.GONE);
        binding.radarLayout.setVisibility(View.VISIBLE);

        binding.scanProgress.setIndeterminate(false);
        // The progress maximum is the host count, so onProgress increments fill the bar when every
        // host has reported.
        binding.scanProgress.setMax(hostCount);
        binding.scanProgress.setProgress(0);
        binding.titleText.setText(R.string.discovering_devices);
        binding.onlineProgress.setProgress(0f);
        binding.offlineProgress.setProgress(0f);
        binding.knownProgress.setProgress(0f);
        binding.strangeProgress.setProgress(0f);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                this, R.anim.layout_slide_in_bottom);
        binding.devicesList.setLayoutAnimation(controller);

        try {
            // The task gets the Integer from getRange, the scanner's timeout and 150 as its
            // parameters. An address or Wi-Fi error shows the Wi-Fi dialog after the views are
            // already reset.
            Integer hostIp = deviceScanner.getRange(Integer.class);
            discoveryTask = new DeviceScanTask(this, vendorDatabase);
            discoveryTask.execute(hostIp, deviceScanner.getTimeout(), 150);
        } catch (UnknownHostException | WifiScanner.WifiException e) {
            showWifiRequiredDialog();
        }
    }

}

/*
 * Drives the main screen: a status panel showing the Wi-Fi state, a drawer of actions, the ads
 * consent flow, and exit and rating dialogs. A CONNECTIVITY_ACTION receiver, registered in onStart
 * and removed in onStop, sends connected events to refreshConnection, which fetches the
 * ConnectivityManager. It then calls refreshWifiInfo to fill the panel and start a
 * self-rescheduling signal loop on the shared handler. Disconnects go to showWifiDisconnected,
 * which stops that loop. Consent runs as a chain (initConsent, onConsentInfoUpdated,
 * loadConsentForm, onConsentFormLoaded), and each dismissal loads the form again through
 * retryConsentForm.
 */
package com.dalratra.whoisconnected.views.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.dalratra.whoisconnected.Application;
import com.dalratra.whoisconnected.R;

import java.util.concurrent.atomic.AtomicInteger;

import database.MacVendorDatabase;
import app.binding.MainBinding;
import helpers.ThemeHelper;
import listeners.DiscoveryListener;
import managers.Navigator;
import helpers.Preferences;
import models.MacAddressResolver;
import parsers.VendorParser;
import tasks.LoadTask;
import app.speedtest.ManufDownloadTask;
import utils.AppPermissions;
import logging.Logger;

/**
 * Implements DiscoveryListener with empty callbacks, and DrawerListener so onDrawerClosed can
 * reset the scroll; the drawer and status panel layouts get this activity through data binding and
 * call its public methods.
 */
public class MainActivity
        extends AppCompatActivity
        implements DiscoveryListener, DrawerLayout.DrawerListener {

    /**
     * Taken from the application context in onCreate; a null value makes startDiscoveryIfReady do
     * nothing and skips the Wi-Fi block of refreshWifiInfo.
     */
    private WifiManager wifiManager;
    private MacVendorDatabase repository;
    private MainBinding binding;
    /**
     * Kept so onDestroy can cancel the download while it is still running; stays null when the
     * vendor table already has rows.
     */
    private LoadTask vendorDownloadTask;
    /**
     * Assigned only in refreshConnection, so refreshWifiInfo called from the permission paths
     * relies on a receiver event having set it first.
     */
    private ConnectivityManager connectivityManager;

    private LocationManager locationManager;

    private ConsentForm consentForm;
    private ConsentInformation consentInformation;

    /**
     * Rebuilt in every onResume; showExitDialog does nothing until the first one exists.
     */
    private AlertDialog exitDialog;
    /**
     * Created on the first refresh and reused, so removeCallbacks always targets the same instance
     * that keeps reposting itself.
     */
    private Runnable signalStrengthUpdater;
    /**
     * Gap in milliseconds between signal icon updates in the loop.
     */
    private final int refreshDelayMs = 1500;
    /**
     * Created with the activity on the main thread, so the signal loop runs there and can touch
     * views.
     */
    private Handler handler = new Handler();
    private final String tag = MainActivity.class.getSimpleName();

    /**
     * Returns false at the first entry of AppPermissions.permissions that is not granted, and true
     * when all are granted or the list is empty.
     */
    private boolean hasLocationPermissions() {
        for (String permission : AppPermissions.permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets the panel to its not-connected look. The status text is only replaced when Wi-Fi is
     * switched off; with Wi-Fi on but unconnected it keeps its last text.
     */
    private void showWifiDisconnected() {
        Logger.debug(tag, "wifi is not connected");
        binding.appBar.statusPanel.wifiIcon.setImageResource(R.drawable.wifi_disabled);
        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            binding.appBar.statusPanel.statusText.setText(getString(R.string.wifi_disabled));
        }
        stopWifiSignalUpdates();
        binding.appBar.statusPanel.ipText.setText(String.format(getString(R.string.ip_address), getString(R.string.not_available)));
        binding.appBar.statusPanel
                .macText.setText(String.format(getString(R.string.mac_address), getString(R.string.not_available)));
    }

    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the DISCONNECTED state of Wi-Fi and the CONNECTED state change the panel.
            // Intermediate states such as CONNECTING, and other networks' disconnects, are ignored.
            if (intent != null && intent.getAction() != null &&
                    intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                // Without the network info extra the event is ignored.
                if (intent.getExtras() != null && intent.getExtras().containsKey(ConnectivityManager.EXTRA_NETWORK_INFO)) {

                    NetworkInfo info = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
                    if (info != null) {
                        if (info.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED
                                && info.getType() == ConnectivityManager.TYPE_WIFI) {
                            showWifiDisconnected();
                        } else if (info.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                            refreshConnection();
                        }
                    }
                }
            }
        }
    };

    /**
     * Starts the vendor download only when the database has no rows, so a filled table is not
     * fetched again on each creation.
     */
    private void startVendorDownload() {
        if (repository != null && repository.isEmpty()) {
            vendorDownloadTask = new ManufDownloadTask(repository, new VendorParser(), this);
            vendorDownloadTask.execute();
        }
    }

    /**
     * Fills the status panel for any active network that isn't mobile and returns; with no active
     * network, or a mobile one, it falls through to showWifiDisconnected. If wifiManager or its
     * connection info is null, the panel is left as it was.
     */
    private void refreshWifiInfo() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {

            Logger.debug(tag, "Type: " + activeNetwork.getType());
            Logger.debug(tag, "TypeName: " + activeNetwork.getTypeName());
            Logger.debug(tag, "State: " + activeNetwork.getState());
            Logger.debug(tag, "ExtraInfo: " + activeNetwork.getExtraInfo());

            if (activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE) {
                //ToDo: Determine if we're only interested in wifi when not connected to mobile net
                if (wifiManager != null) {
                    final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        Logger.debug(tag, "SSID: " + wifiInfo.getSSID());
                        Logger.debug(tag, "BSSID: " + wifiInfo.getBSSID());
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            Logger.debug(tag, "Frequency: " + wifiInfo.getFrequency());
                        }
                        Logger.debug(tag, "Link Speed: " + wifiInfo.getLinkSpeed());

                        if (signalStrengthUpdater == null) {
                            signalStrengthUpdater = new Runnable() {
                                @Override
                                public void run() {
                                    // The RSSI is mapped to 5 buckets, giving 0..4, which selects
                                    // the level of the wifi_signals drawable. Any RSSI at or below
                                    // the lowest threshold yields 0 and the strongest yields 4.
                                    // WifiInfo is a snapshot, so a fresh one is read on every run.
                                    WifiInfo currentInfo = wifiManager.getConnectionInfo();
                                    // When a fresh read is null, the loop falls back to the
                                    // snapshot captured when the runnable was built, which belongs
                                    // to the first refresh, not the latest one.
                                    int rssi = currentInfo != null ? currentInfo.getRssi() : wifiInfo.getRssi();
                                    int signal = WifiManager.calculateSignalLevel(rssi, 5);
                                    Logger.debug(tag, "Signal Strength: " + signal);
                                    binding.appBar.statusPanel.wifiIcon.setImageLevel(signal);
                                    handler.postDelayed(this, refreshDelayMs);
                                }
                            };
                        }
                        // A delay of 0 runs the first update right away. Each run after that
                        // reschedules itself until stopWifiSignalUpdates removes it. A pending
                        // run is dropped first, so each refresh keeps one loop.
                        handler.removeCallbacks(signalStrengthUpdater);
                        handler.postDelayed(signalStrengthUpdater, 0);
                        binding.appBar.statusPanel.wifiIcon.setImageResource(R.drawable.wifi_signals);
                        binding.appBar.statusPanel
                                .statusText.setText(getString(R.string.wifi_status, wifiInfo.getSSID(), activeNetwork.getState().toString()));

                        // From Android O, once the vendor table has data, missing permissions
                        // trigger a request only while the banner is hidden. After a denial has
                        // shown the banner, the check goes on to the GPS warning, which shows
                        // while the GPS provider is off.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            if (repository != null && !repository.isEmpty()) {
                                if (!hasLocationPermissions()
                                        && binding.appBar.statusPanel.permissionBanner.getVisibility() == View.GONE) {
                                    checkLocationPermission();
                                } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    binding.appBar.statusPanel.gpsWarning.setVisibility(View.VISIBLE);
                                } else {
                                    binding.appBar.statusPanel.gpsWarning.setVisibility(View.GONE);
                                }
                            }
                        }

                        // The access point's BSSID is shown upper-cased on the MAC line.
                        if (wifiInfo.getBSSID() != null) {
                            binding.appBar.statusPanel
                                    .macText.setText(getString(R.string.mac_address, wifiInfo.getBSSID().toUpperCase()));
                        } else {
                            binding.appBar.statusPanel
                                    .macText.setText(getString(R.string.mac_address, getString(R.string.not_available)));
                        }
                        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                        if (dhcpInfo != null) {
                            String address = Formatter.formatIpAddress(dhcpInfo.gateway);
                            binding.appBar.statusPanel
                                    .ipText.setText(getString(R.string.ip_address, address));
                        }

                    }
                }
                // Returning here keeps a non-mobile network from reaching showWifiDisconnected
                // even when no Wi-Fi details could be read.
                return;
            }
        }
        showWifiDisconnected();
    }

    /**
     * Called from the receiver's CONNECTED case; the manager is fetched again on each call, and a
     * null one shows the disconnected panel.
     */
    private void refreshConnection() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            refreshWifiInfo();
        } else {
            showWifiDisconnected();
        }
    }

    private void startDiscoverDevices() {
        // Request code 1 is read back in onActivityResult.
        startActivityForResult(new Intent(this, DiscoverDevicesActivity.class), 1);
    }

    /**
     * Runs as the dismissal callback of a shown form, so each dismissal loads the form again. It
     * is shown only while the status is still REQUIRED, which ends the cycle once consent is
     * settled.
     */
    private void retryConsentForm(FormError it) {
        loadConsentForm();
    }

    /**
     * Stores the form and shows it only when consent is required; otherwise it stays loaded but
     * unshown.
     */
    private void onConsentFormLoaded(ConsentForm loadedConsentForm) {
        consentForm = loadedConsentForm;
        if (consentInformation.getConsentStatus() ==
                ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(this,
                    this::retryConsentForm);
        }
    }

    private static void logConsentFormLoadFailure(FormError formError) {
        Log.e("loadConsentForm", "OnConsentFormLoadFailureListener: "
                + (formError != null ? formError.getMessage() : null));
    }

    /**
     * Tries the market: URI first. ActivityNotFoundException, meaning no app handles it, retries
     * with the web search page, and any other exception shows a toast.
     */
    private void openDeveloperPage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:Sample Studio")));
        } catch (Exception e) {
            if (e instanceof ActivityNotFoundException) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Sample Studio")));
            } else {
                Toast.makeText(this, getText(R.string.sorry_cannot_open), Toast.LENGTH_SHORT).show();
                Log.e(tag, "activity not found: " + e.getLocalizedMessage());
            }
        }
    }

    private void exitApp(DialogInterface dialog, int which) {
        finish();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onRateUsClicked(DialogInterface dialog, int which) {
        showRatingDialog();
    }

    private void openPrivacyDocument() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID")));
    }

    /**
     * Loads the form only when the consent library reports that one is available.
     */
    private void onConsentInfoUpdated() {
        if (consentInformation.isConsentFormAvailable()) {
            loadConsentForm();
        }
    }

    private static void logConsentInfoFailure(FormError formError) {
        Log.e("requestConsentForm", "onConsentInfoUpdateFailure: "
                + (formError != null ? formError.getMessage() : null));
    }

    private void openSettings() {
        Navigator.getInstance().open(this, SettingsActivity.class, false);
    }

    /**
     * Sends the share text, built from the app name and package name, through a chooser; a failure
     * to start shows a toast instead.
     */
    private void shareApp() {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message, getString(R.string.app_name), getPackageName()));
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.share_with)));
        } catch (Exception e) {
            Toast.makeText(this, getText(R.string.sorry_cannot_open), Toast.LENGTH_SHORT).show();
            Log.e(tag, "activity not found: " + e.getLocalizedMessage());
        }
    }

    private void onConnectWifiClicked(DialogInterface dialog, int which) {
        openWifiSettings();
    }

    /**
     * Dismisses the captured dialog; the callback's own dialog and button arguments are unused.
     */
    private static void dismissDialog(AlertDialog dialog, DialogInterface _dialog, int _which) {
        dialog.dismiss();
    }

    /**
     * Called on every rating change. The dialog closes first, then 4 or more stars opens the store
     * listing and anything lower opens feedback, so 3.5 goes to feedback and 4.0 goes to the
     * listing.
     */
    private void onRatingChanged(AlertDialog dialog, RatingBar ratingBar, float rating, boolean fromUser) {
        dialog.cancel();
        if (rating >= 4) {
            openPlayStoreListing();
        } else {
            openFeedback();
        }
    }

    private static void cancelRatingDialog(AlertDialog dialog, View view) {
        dialog.cancel();
    }

    @Override
    public void onDrawerSlide(@NonNull View view, float v) {
    }

    private void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(this,
                this::onConsentFormLoaded,
                MainActivity::logConsentFormLoadFailure);
    }

    private void openFeedback() {
        Navigator.getInstance().open(this, FeedbackActivity.class, false);
    }

    /**
     * Same fallback order as openDeveloperPage: the market: URI, then the web listing on
     * ActivityNotFoundException, otherwise a toast.
     */
    private void openPlayStoreListing() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
            if (e instanceof ActivityNotFoundException) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            } else {
                Toast.makeText(this, getText(R.string.sorry_cannot_open), Toast.LENGTH_SHORT).show();
                Log.e(tag, "activity not found: " + e.getLocalizedMessage());
            }
        }
    }

    private void openWifiSettings() {
        try {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            Toast.makeText(this, getText(R.string.sorry_cannot_open), Toast.LENGTH_SHORT).show();
            Log.e(tag, "activity not found: " + e.getLocalizedMessage());
        }
    }

    /**
     * Builds a fresh exit dialog with an ad banner. Yes finishes the activity, cancel closes the
     * dialog, and the neutral button opens the rating dialog.
     */
    @SuppressLint("InflateParams")
    private void createExitDialog() {
        exitDialog = new AlertDialog.Builder(this)
                .create();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        AdView mAdView = dialogView.findViewById(R.id.adView);
        if (mAdView != null) {
            Application.getInstance().loadBanner(mAdView);
        }
        exitDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.yes), this::exitApp);

        exitDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel), MainActivity::cancelDialog);

        exitDialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                getString(R.string.rate_us), this::onRateUsClicked);
        exitDialog.setView(dialogView);
    }

    /**
     * Called from the bound layouts. With Wi-Fi enabled and ThemeHelper.isReady true, discovery
     * opens 500 ms later; otherwise the wifi-required dialog shows. A null wifiManager does
     * nothing.
     */
    public void startDiscoveryIfReady() {
        if (wifiManager != null) {
            if (wifiManager.isWifiEnabled() && ThemeHelper.isReady(this)) {
                new Handler().postDelayed(() -> startDiscoverDevices(), 500);
            } else {
                showWifiRequiredDialog();
            }
        }
    }

    /**
     * Does nothing below Android O. If any permission is missing, all of them are requested with
     * code 1, answered in onRequestPermissionsResult; when all are held, the banner hides and the
     * panel refreshes.
     */
    public void checkLocationPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (!hasLocationPermissions()) {
                requestPermissions(AppPermissions.permissions, 1);
            } else {
                binding.appBar.statusPanel.permissionBanner.setVisibility(View.GONE);
                refreshWifiInfo();
            }
        }
    }

    /**
     * Removing the runnable ends the loop, because only a completed run posts the next one.
     */
    private void stopWifiSignalUpdates() {
        if (handler != null) {
            handler.removeCallbacks(signalStrengthUpdater);
        }
    }

    /**
     * Starts the consent chain; success goes to onConsentInfoUpdated, and failure is only logged.
     */
    private void initConsent() {
        // Set tag for underage of consent
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this,
                params,
                this::onConsentInfoUpdated,
                MainActivity::logConsentInfoFailure);
    }

    /**
     * Not cancelable, so only its two buttons close it.
     */
    private void showWifiRequiredDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .create();

        dialog.setTitle(getString(R.string.info));
        dialog.setMessage(getString(R.string.discovering_devices_requires_wifi));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.connect_to_wifi), this::onConnectWifiClicked);

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel), (_dialog, _which) -> dismissDialog(dialog, _dialog, _which));
        dialog.setCancelable(false);
        dialog.show();

        // The buttons exist only after show, so styling follows it; a null transformation shows
        // the labels as written rather than upper-cased.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTransformationMethod(null);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTransformationMethod(null);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorText));
    }

    private void showExitDialog() {
        if (exitDialog != null) {
            exitDialog.show();
            exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTransformationMethod(null);
            exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTransformationMethod(null);
            exitDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTransformationMethod(null);
        }
    }

    /**
     * Rebuilt on each call; the rating bar and cancel button close it through the captured dialog
     * reference.
     */
    private void showRatingDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .create();

        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rating, null);
        AppCompatRatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> onRatingChanged(dialog, bar, rating, fromUser));
        AppCompatButton cancel = dialogView.findViewById(R.id.cancel);
        cancel.setOnClickListener(view -> cancelRatingDialog(dialog, view));
        dialog.setView(dialogView);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Each closeDrawerAnd method calls onBackPressed to close the drawer, then runs its action 500
     * ms later; if the drawer is already closed, onBackPressed shows the exit dialog instead.
     */
    public void closeDrawerAndOpenFeedback() {
        onBackPressed();
        new Handler().postDelayed(this::openFeedback, 500);
    }

    public void closeDrawerAndOpenPlayStore() {
        onBackPressed();
        new Handler().postDelayed(this::openDeveloperPage, 500);
    }

    public void openLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Opens this app's details page with code 2, so returning from it runs checkLocationPermission
     * again.
     */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onDeviceDiscovered(MacAddressResolver resolver, AtomicInteger position) {

    }

    public void closeDrawerAndOpenPrivacyDocument() {
        onBackPressed();
        new Handler().postDelayed(this::openPrivacyDocument, 500);
    }

    @Override
    public void onProgress(int percent) {

    }

    @Override
    public <T extends Throwable> void onError(@NonNull T throwable) {

    }

    public void closeDrawerAndShowRating() {
        onBackPressed();
        new Handler().postDelayed(this::showRatingDialog, 500);
    }

    public void closeDrawerAndOpenSettings() {
        onBackPressed();
        new Handler().postDelayed(this::openSettings, 500);
    }

    @Override
    public void onDiscoveryFinished(boolean empty) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Returning from discovery cancelled shows the wifi-required dialog again.
                if (resultCode == RESULT_CANCELED) {
                    showWifiRequiredDialog();
                }
                break;
            case 2:
                // Permissions may have changed on the details page, so they are checked again.
                checkLocationPermission();
                break;
        }
    }

    /**
     * The back key closes an open drawer first and asks to exit only when the drawer is closed.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    /**
     * The theme is applied before setContentView so the inflated views use it. The binding then
     * hands this activity to the drawer and status panel layouts and sets up the toolbar and
     * drawer toggle. Last, it starts the vendor download and the consent check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        binding.navigationLayout.setActivity(this);
        binding.appBar.statusPanel.setActivity(this);

        binding.appBar.toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(binding.appBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.appBar.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        binding.drawerLayout.addDrawerListener(this);
        // Aligns the toggle icon with the drawer's current open or closed state.
        drawerToggle.syncState();

        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        repository = MacVendorDatabase.getInstance(this);
        startVendorDownload();
        initConsent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a running download is cancelled, with interruption allowed; the signal loop is also
        // removed so it stops posting.
        if (vendorDownloadTask != null && vendorDownloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            vendorDownloadTask.cancel(true);
        }
        stopWifiSignalUpdates();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registered again in onStart.
        unregisterReceiver(wifiReceiver);
    }

    @Override
    public void onDrawerClosed(@NonNull View view) {
        // Each close scrolls the main content back to the top.
        binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void onDrawerOpened(@NonNull View view) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Wi-Fi menu item is handled here; any other item returns false.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_wifi) {
            openWifiSettings();
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so any denial makes the sum
            // negative: with two permissions and one denied, 0 + -1 = -1 shows the banner. An
            // empty result array sums to 0 and takes the granted path.
            int sum = 0;
            for (int result : grantResults) {
                sum += result;
            }
            View banner = binding.appBar.statusPanel.permissionBanner;
            if (sum != 0) {
                banner.setVisibility(View.VISIBLE);
            } else {
                banner.setVisibility(View.GONE);
                refreshWifiInfo();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //exit dialog
        createExitDialog();

        // A stored true triggers the restart and the tracking call with "1"; it is set back to
        // false, so the restarted screen does not restart again.
        if (Preferences.getInstance().getBoolean(getString(R.string.restart))) {
            Preferences.getInstance().putBoolean(getString(R.string.restart), false);
            //restart app
            Navigator.getInstance().open(this, MainActivity.class, true);
            Application.getInstance().trackRestart(this, "1");
        }
        // A stored true triggers the tracking call with "2". No restart happens here.
        if (Preferences.getInstance().getBoolean(getString(R.string.do_not_restart))) {
            Preferences.getInstance().putBoolean(getString(R.string.do_not_restart), false);
            Application.getInstance().trackRestart(this, "2"); //do not restart
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and removed in onStop, so panel updates arrive only while the screen is
        // visible.
        registerReceiver(wifiReceiver, filter);
    }

    public void closeDrawerAndShareApp() {
        onBackPressed();
        new Handler().postDelayed(this::shareApp, 500);
    }

    public void openWifiInfo() {
        Navigator.getInstance().open(this, WifiInfoActivity.class, false);
    }

    public void openRouters() {
        Navigator.getInstance().open(this, RoutersActivity.class, false);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    public void openRouterSettings() {
        Bundle extras = new Bundle();
        String url = "http://" + Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
        extras.putString("url", url);
        Navigator.getInstance().open(this, extras, RouterSettingsActivity.class, false);
    }

    public void openSpeedTest() {
        Navigator.getInstance().open(this, SpeedTestActivity.class, false);
    }

    public void openSignalStrength() {
        Navigator.getInstance().open(this, WifiSignalStrengthActivity.class, false);
    }
}

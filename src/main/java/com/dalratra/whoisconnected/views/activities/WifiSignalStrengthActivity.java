/*
 * Drives a gauge from Wi-Fi RSSI and shows frequency, link speed and SSID status. On each
 * CONNECTED broadcast, the connectivity receiver (active between onStart and onStop) calls
 * startMonitoring. That fetches the system managers and runs updateSignalInfo, which either shows
 * the disconnected state or restarts a single self-reposting Runnable on the shared handler.
 * showWifiDisconnected lowers the gauge to zero and removes that Runnable, and onDestroy removes
 * it through stopPolling.
 */
package com.dalratra.whoisconnected.views.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalratra.whoisconnected.Application;
import com.dalratra.whoisconnected.R;

import app.binding.WifiSignalStrengthBinding;

import logging.Logger;

import helpers.ThemeHelper;

/**
 * Shows Wi-Fi signal strength on a gauge, polling RSSI every pollDelay ms. Polling starts on a
 * CONNECTED broadcast and stops on a Wi-Fi disconnect, mobile-only data or destroy.
 */
public class WifiSignalStrengthActivity extends AppCompatActivity {

    /**
     * Gap between gauge updates; each update animates for 500 ms, so an animation ends before the
     * next poll.
     */
    private final int pollDelay = 600;//ms
    private final String tag = WifiSignalStrengthActivity.class.getSimpleName();

    private WifiSignalStrengthBinding binding;
    private WifiManager wifiManager;
    private ConnectivityManager connectivityManager;
    /**
     * Created during field initialisation, so it posts to the thread that constructs the activity.
     */
    private Handler handler = new Handler();
    /**
     * Created once on the first successful update and reused, so removeCallbacks always targets
     * the same instance.
     */
    private Runnable signalPoller;

    // region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyTheme(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_signal_strength);
        binding.setActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
    }

    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    Bundle extras = intent.getExtras();
                    if (extras != null && extras.containsKey(ConnectivityManager.EXTRA_NETWORK_INFO)) {
                        NetworkInfo networkInfo = (NetworkInfo) extras.get(ConnectivityManager.EXTRA_NETWORK_INFO);
                        if (networkInfo != null) {
                            // Another network's disconnect, e.g. mobile data when Wi-Fi takes
                            // over, leaves the Wi-Fi gauge running.
                            if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED
                                    && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                                // Stops the polling loop as well as resetting the gauge.
                                showWifiDisconnected();
                            } else if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                                // Any network reaching CONNECTED restarts monitoring;
                                // updateSignalInfo then decides whether it is Wi-Fi.
                                startMonitoring();
                                Application.getInstance().trackEvent(WifiSignalStrengthActivity.this, "5");
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested only while the ad view is GONE, so a visible banner is not
        // reloaded on each resume.
        if (binding.adView.getVisibility() == View.GONE) Application.getInstance().loadBannerAd(binding.adView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending poll so the Runnable stops reposting itself after the activity is
        // gone.
        stopPolling();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registered again in onStart.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // endregion

    // region UI

    private void showWifiDisconnected() {
        Logger.debug(tag, "wifi is not connected");
        // The status texts change only when the Wi-Fi radio is off; if Wi-Fi is on but not
        // connected, the last texts stay while the gauge drops to 0 over 1000 ms.
        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            binding.status.setText(R.string.wifi_disabled);
            binding.frequency.setText(R.string.not_available);
            binding.linkSpeed.setText(R.string.not_available);
        }
        binding.speedView.setWithTremble(false);
        binding.speedView.speedTo(0.0f, 1000L);
        stopPolling();
    }

    private void updateSignalInfo() {
        // connectivityManager is non-null here because the only caller, startMonitoring, checks it
        // first.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // Tremble is on while live readings are shown; showWifiDisconnected turns it off
            // before lowering the gauge to zero.
            binding.speedView.setWithTremble(true);
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // only mobile data, treat as disconnected
                showWifiDisconnected();
                return;
            }

            if (wifiManager != null) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo != null) {
                    // update UI baby
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Logger.debug(tag, "Frequency: " + connectionInfo.getFrequency());
                        String message = connectionInfo.getFrequency() + " MHz";
                        binding.frequency.setText(message);
                    } else {
                        binding.frequency.setText(getText(R.string.not_available));
                    }
                    String linkSpeed = String.valueOf(connectionInfo.getLinkSpeed()) + " Mbps";
                    binding.linkSpeed.setText(linkSpeed);

                    // Set up poller which will animate the scan every pollDelay ms
                    if (signalPoller == null) {
                        signalPoller = new Runnable() {
                            @Override
                            public void run() {
                                // WifiInfo is a snapshot, so read a fresh one on every poll
                                WifiInfo currentInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
                                int rssi = currentInfo != null ? currentInfo.getRssi() : connectionInfo.getRssi();
                                // Maps the RSSI to a level from 0 to 99, so the gauge reads on a 0
                                // to 100 scale; weaker signals give lower levels.
                                int signalLevel = WifiManager.calculateSignalLevel(rssi, 100);
                                Logger.debug(tag, "Signal Strength: " + signalLevel);
                                binding.speedView.speedTo(signalLevel, 500L);
                                // Reposts itself, so the loop runs until removeCallbacks is called
                                // on this instance.
                                handler.postDelayed(this, pollDelay);
                            }
                        };
                    }
                    // avoid stacking a second polling loop on repeated connect events
                    handler.removeCallbacks(signalPoller);
                    // Delay 0 takes the first reading at once instead of waiting pollDelay.
                    handler.postDelayed(signalPoller, 0);

                    // The status shows the SSID captured on this connect and the active network's
                    // state name.
                    binding.status.setText(getString(R.string.wifi_status, connectionInfo.getSSID(), activeNetwork.getState().toString()));
                }
            }
        } else {
            showWifiDisconnected();
        }

    }

    // endregion

    // region Actions

    private void startMonitoring() {
        // Both managers are fetched on every connect event instead of once in onCreate.
        this.wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            updateSignalInfo();
        } else {
            showWifiDisconnected();
        }
    }


    private void stopPolling() {
        if (handler != null) {
            handler.removeCallbacks(signalPoller);
        }
    }

    // endregion
}

/*
 * Displays the current Wi-Fi connection: SSID status, frequency, link speed, gateway and DNS
 * addresses, access point BSSID, and the device's IP, MAC and MAC vendor. The fields are filled
 * only by updateWifiInfo. That runs when the connectivity receiver, registered between onStart and
 * onStop, sees a network become CONNECTED or DISCONNECTED. With no active network, or only mobile
 * data, every field shows a not-available placeholder. Native and banner ads load alongside, and
 * the current native ad is kept so it can be destroyed when replaced or when the activity is
 * destroyed.
 */
package com.dalratra.whoisconnected.views.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalratra.whoisconnected.Application;
import com.dalratra.whoisconnected.R;

import database.MacVendorDatabase;

import app.binding.WifiInfoBinding;

import logging.Logger;

import models.MacAddressResolver;

import helpers.ThemeHelper;

import utils.AdConfig;

public class WifiInfoActivity extends AppCompatActivity {

    private final String tag = WifiInfoActivity.class.getSimpleName();

    private WifiInfoBinding binding;
    private WifiManager wifiManager;
    private ConnectivityManager connectivityManager;
    private MacVendorDatabase macVendors;
    /**
     * Holds the latest native ad delivered to replaceNativeAd; it is destroyed there when a newer
     * ad arrives and in onDestroy.
     */
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;

    // region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyTheme(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_info);
        binding.setActivity(this);

        macVendors = MacVendorDatabase.getInstance(this);
        // Taken from the application context rather than the activity, so the manager is not tied
        // to this activity instance.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // replaceNativeAd is the callback that receives each loaded ad, so the previous one is
        // released before the field is overwritten.
        Application.getInstance().loadNativeAd(AdConfig.Size.Small, binding.adContainer, this::replaceNativeAd);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registering here and unregistering in onStop means the shown info is refreshed only
        // while the screen is visible.
        registerReceiver(connectivityReceiver, intentFilter);
    }

    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    Bundle extras = intent.getExtras();
                    // Intermediate states such as CONNECTING are ignored; only DISCONNECTED and
                    // CONNECTED refresh.
                    if (extras != null && extras.containsKey(ConnectivityManager.EXTRA_NETWORK_INFO)) {
                        NetworkInfo networkInfo = (NetworkInfo) extras.get(ConnectivityManager.EXTRA_NETWORK_INFO);
                        if (networkInfo != null) {
                            if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED) {
                                updateWifiInfo();
                            } else if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                                updateWifiInfo();
                                // Only a transition to CONNECTED is reported to trackEvent; a
                                // disconnect just refreshes the placeholders.
                                Application.getInstance().trackEvent(WifiInfoActivity.this, "3");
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
        // A banner is requested only while the ad view is GONE, so a banner already shown is not
        // reloaded on every resume.
        if (binding.adView.getVisibility() == View.GONE) Application.getInstance().loadBannerAd(binding.adView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) nativeAd.destroy();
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

    private void showWifiDisabled() {
        // Every field is reset, so no value from an earlier Wi-Fi connection is left on screen.
        binding.status.setText(R.string.wifi_disabled);
        binding.frequency.setText(R.string.not_available);
        binding.linkSpeed.setText(R.string.not_available);
        binding.networkIp.setText(R.string.not_available);
        binding.networkMac.setText(R.string.not_available);
        binding.dns1.setText(R.string.not_available);
        binding.dns2.setText(R.string.not_available);
        binding.deviceVendor.setText(R.string.not_available);
        binding.deviceIpAddress.setText(R.string.not_available);
        binding.deviceMacAddress.setText(R.string.not_available);
    }

    private void updateWifiInfo() {
        // Either manager is fetched again if it is null, because updateWifiInfo may run from the
        // receiver at any time after onCreate.
        if (wifiManager == null) this.wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (connectivityManager == null) connectivityManager =  (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // Any other active network type continues to the Wi-Fi readout below; an inactive or
            // mobile-only state never reaches it.
            if (activeNetwork == null || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // no network or only mobile data, show placeholders
                showWifiDisabled();
                return;
            }

            if (wifiManager != null) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo != null) {
                    // update UI baby
                    binding.status.setText(getString(R.string.wifi_status, connectionInfo.getSSID(), activeNetwork.getState().toString()));
                    // getFrequency is used only on Lollipop and later; a reading of 2437 is shown
                    // as "2437 MHz".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Logger.debug(tag, "Frequency: " + connectionInfo.getFrequency());
                        String message = connectionInfo.getFrequency() + " MHz";
                        binding.frequency.setText(message);
                    } else {
                        binding.frequency.setText(getText(R.string.not_available));
                    }
                    // Link speed is an int in Mbps, so 72 becomes "72 Mbps".
                    String linkSpeed = String.valueOf(connectionInfo.getLinkSpeed()) + " Mbps";
                    binding.linkSpeed.setText(linkSpeed);

                    DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                    // DhcpInfo holds IPv4 addresses as ints; Formatter turns each one into dotted
                    // form. When it is null, these three fields keep their previous text.
                    if (dhcpInfo != null) {
                        binding.networkIp.setText(Formatter.formatIpAddress(dhcpInfo.gateway));
                        binding.dns1.setText(Formatter.formatIpAddress(dhcpInfo.dns1));
                        binding.dns2.setText(Formatter.formatIpAddress(dhcpInfo.dns2));
                    }

                    // A null BSSID shows the placeholder; otherwise it is upper-cased for display.
                    binding.networkMac.setText(connectionInfo.getBSSID() == null ? getString(R.string.not_available) : connectionInfo.getBSSID().toUpperCase());

                    String mac = connectionInfo.getMacAddress();
                    // The vendor name is looked up from the device MAC in the vendor database
                    // loaded in onCreate.
                    binding.deviceVendor.setText(MacAddressResolver.resolve(mac, macVendors));
                    binding.deviceIpAddress.setText(Formatter.formatIpAddress(connectionInfo.getIpAddress()));
                    binding.deviceMacAddress.setText(mac);
                }
            }
        }
    }

    // region ADs

    private void replaceNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        // Destroy the old ad if there is one
        if (this.nativeAd != null) this.nativeAd.destroy();
        // Kept so onDestroy can release it.
        this.nativeAd = nativeAd;
    }

    // endregion
}

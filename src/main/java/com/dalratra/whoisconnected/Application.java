package com.dalratra.whoisconnected;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dalratra.whoisconnected.database.AppDatabase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import helpers.Preferences;
import logging.Logger;
import utils.AdConfig;

/**
 * The app: opens the settings and the database that the screens share, and takes the screens'
 * ad and tracking calls. The ad service here is a stand-in that serves no ads, so ad views stay
 * hidden and no interstitial or native ad is shown.
 */
public class Application extends android.app.Application {

    private static final String TAG = "Application";

    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Preferences.init(this);
        AppDatabase.init(this);
    }

    public void loadBanner(AdView adView) {
        loadBannerAd(adView);
    }

    public void loadAd(AdView adView) {
        loadBannerAd(adView);
    }

    /**
     * Asks for a banner; none is served, so the view stays hidden.
     */
    public void loadBannerAd(AdView adView) {
        adView.setVisibility(View.GONE);
    }

    public void showBanner(AdView adView) {
        loadBannerAd(adView);
    }

    /**
     * Shows the interstitial of the given placement; none is served.
     */
    public void showInterstitial(Activity activity, String placement) {
        Logger.debug(TAG, "no interstitial for placement " + placement);
    }

    /**
     * Asks for a native ad for the container; none is served, so the callback is not called.
     */
    public void loadNativeAd(AdConfig.Size size, FrameLayout container, NativeAdListener listener) {
        container.setVisibility(View.GONE);
    }

    public void trackEvent(Context context, String event) {
        Logger.debug(TAG, "event " + event);
    }

    public void trackRestart(Context context, String restart) {
        Logger.debug(TAG, "restart " + restart);
    }

    /**
     * Receives a loaded native ad.
     */
    public interface NativeAdListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

// Stand-in for Google Mobile Ads' native ad (an ad service, not served here): holds no ad.
package com.google.android.gms.ads.nativead;

/**
 * A native ad that the app is handed and later releases.
 */
public class NativeAd {

    /**
     * Releases the ad. There is nothing to release here.
     */
    public void destroy() {
    }
}

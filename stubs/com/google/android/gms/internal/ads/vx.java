// Stand-in for a Google Mobile Ads internal type (an ad service, not served here): the methods o00 overrides.
package com.google.android.gms.internal.ads;

/**
 * Base of o00, declaring the methods it overrides.
 */
public abstract class vx {

    public abstract tx c();

    public abstract void z1(j3.a_2 adManagerV1);

    public abstract void Y3(j3.g_2 adManagerV2);

    public abstract void e5(mx listener);

    public abstract void f5(my provider);

    public abstract void h3(g60 initializationTask, cw callback);

    public abstract void q5(t50 nativeAdManager);

    public abstract void h1(ca0 adManager);

    public abstract void f2(k40 videoAdManager);

    public abstract void r2(w50 bannerAdManager);

    public abstract void Z1(String placementName, c60 interstitialAdManager, z50 rewardedAdManager);

    public abstract void J1(ma0 appOpenAdManager);

    public abstract void q2(j60 adObserver);
}

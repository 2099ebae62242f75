/*
 * Subclass of vx whose only stored state is the mx passed to e5. Both c and v5 return a new n00
 * built with this instance, and u5 lets other code read the stored mx. Every other override has an
 * empty body and ignores its argument.
 */
package com.google.android.gms.internal.ads;

public final class o00 extends vx {
    /**
     * Null until e5 is called.
     */
    private mx X;

    static mx u5(o00 stub) {
        return stub.X;
    }

    @Override
    public final tx c() {
        return new n00(this, null);
    }

    @Override
    public final void z1(j3.a_2 adManagerV1) {}

    public final tx v5() {
        return new n00(this, null);
    }

    @Override
    public final void Y3(j3.g_2 adManagerV2) {}

    @Override
    public final void e5(mx listener) {
        X = listener;
    }

    @Override
    public final void f5(my provider) {}

    @Override
    public final void h3(g60 initializationTask, cw callback) {}

    @Override
    public final void q5(t50 nativeAdManager) {}

    @Override
    public final void h1(ca0 adManager) {}

    @Override
    public final void f2(k40 videoAdManager) {}

    @Override
    public final void r2(w50 bannerAdManager) {}

    @Override
    public final void Z1(String placementName, c60 interstitialAdManager, z50 rewardedAdManager) {}

    @Override
    public final void J1(ma0 appOpenAdManager) {}

    @Override
    public final void q2(j60 adObserver) {}
}

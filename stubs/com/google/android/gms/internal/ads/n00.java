// Stand-in for a Google Mobile Ads internal type (an ad service, not served here): does nothing.
package com.google.android.gms.internal.ads;

/**
 * The tx that o00 builds for itself.
 */
public final class n00 implements tx {

    /**
     * The second argument is unused; o00 passes null.
     */
    public n00(o00 stub, Object unused) {
    }
}

// Stand-in for a Google Mobile Ads internal type (an ad service, not served here): a name only.
package com.google.android.gms.internal.ads;

/**
 * What vx.c() returns; n00 is one.
 */
public interface tx {
}

// Stand-in for a Google Mobile Ads internal type (an ad service, not served here): a name only.
package com.google.android.gms.internal.ads;

public interface z50 {
}

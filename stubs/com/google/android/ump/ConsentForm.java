// Stand-in for Google UMP's ConsentForm (a consent service, not served here): shows nothing.
package com.google.android.ump;

import android.app.Activity;

/**
 * A consent form with nothing to show.
 */
public final class ConsentForm {

    ConsentForm() {
    }

    /**
     * Shows nothing and reports the form dismissed at once, with no error.
     */
    public void show(Activity activity, OnConsentFormDismissedListener dismissedListener) {
        dismissedListener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

// Stand-in for Google UMP's ConsentInformation (a consent service, not served here): consent is never required.
package com.google.android.ump;

import android.app.Activity;

/**
 * The user's consent status, which here is always NOT_REQUIRED, with no form available.
 */
public final class ConsentInformation {

    ConsentInformation() {
    }

    /**
     * Returns the consent status, one of the ConsentStatus values.
     */
    public int getConsentStatus() {
        return ConsentStatus.NOT_REQUIRED;
    }

    /**
     * Returns whether a consent form is available.
     */
    public boolean isConsentFormAvailable() {
        return false;
    }

    /**
     * Calls the success listener at once; there is nothing to update.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        successListener.onConsentInfoUpdateSuccess();
    }

    public static final class ConsentStatus {

        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}

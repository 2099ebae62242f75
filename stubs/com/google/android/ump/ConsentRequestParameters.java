// Stand-in for Google UMP's ConsentRequestParameters (a consent service, not served here): carries nothing.
package com.google.android.ump;

/**
 * Parameters of a consent info update. The stand-in needs none of them.
 */
public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        /**
         * Ignored: consent is never required here.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

// Stand-in for Google UMP's FormError (a consent service, not served here): an error the stand-in never reports.
package com.google.android.ump;

/**
 * An error from loading or showing a consent form.
 */
public interface FormError {

    String getMessage();
}

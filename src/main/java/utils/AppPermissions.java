package utils;

import android.Manifest;

/**
 * Permissions that the app asks for.
 */
public class AppPermissions {

    private AppPermissions() {
    }

    /**
     * Reading the Wi-Fi network's SSID and BSSID needs the location permissions.
     */
    public static final String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}

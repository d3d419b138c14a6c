package common;

import android.os.Build;

import app.compat.ApiCompat;

import java.util.Locale;

/**
 * SDK extension and preview codename checks.
 */
public abstract class SdkCompat {

    /**
     * initialFlag is final and assigned 0 in the static block, so it is always 0.
     */
    public static final int initialFlag;

    static {
        initialFlag = 0;
        // Query the extension versions once on R and newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Each query sits behind its own SDK_INT check because extension versions can only be
            // queried from R on; the returned values are not kept.
            ApiCompat.getSdkExtensionVersion(Build.VERSION_CODES.R);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ApiCompat.getSdkExtensionVersion(Build.VERSION_CODES.S);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ApiCompat.getSdkExtensionVersion(Build.VERSION_CODES.TIRAMISU);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ApiCompat.getSdkExtensionVersion(1000000);
        }
    }

    /**
     * Returns whether the running preview build is at or after the given preview codename;
     * always false on release builds.
     */
    public static final boolean isPreviewSupported(final String SDK_CODENAME) {
        final String BUILD_CODENAME = Build.VERSION.CODENAME;

        if (!BUILD_CODENAME.equals("REL")) {
            // Only "BAKLAVA" maps to a known index (0); any other codename gives null.
            // Upper-casing with Locale.ROOT keeps the match independent of the device locale.
            final Integer buildVersion = BUILD_CODENAME.toUpperCase(Locale.ROOT).equals("BAKLAVA") ? 0 : null;
            final Integer sdkVersion = SDK_CODENAME.toUpperCase(Locale.ROOT).equals("BAKLAVA") ? 0 : null;
            if (buildVersion != null && sdkVersion != null) {
                // Both codenames are known.
                return buildVersion >= sdkVersion;
            } else if (buildVersion == null && sdkVersion == null) {
                // Neither codename is known, so compare them as strings.
                return BUILD_CODENAME.toUpperCase(Locale.ROOT).compareTo(SDK_CODENAME.toUpperCase(Locale.ROOT)) >= 0;
            } else {
                // Only one codename is known; supported when it is the build's.
                return buildVersion != null;
            }
        } else {
            return false;
        }
    }
}

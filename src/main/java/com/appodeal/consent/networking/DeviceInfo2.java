/*
 * Immutable snapshot of device traits used in consent requests: advertising id and the tracking
 * limit, user agent, package name, screen size and density, and locale.
 */
package com.appodeal.consent.networking;

import android.os.Build;

public final class DeviceInfo2 {
    public final String advertisingId;
    /**
     * A primitive boolean, so unlike the string fields it can never be null.
     */
    public final boolean limitAdTracking;
    public final String userAgent;
    public final String packageName;
    public final int screenWidth;
    public final int screenHeight;
    public final float density;
    public final String locale;

    public DeviceInfo2(String advertisingId, boolean limitAdTracking, String userAgent, String packageName, int screenWidth, int screenHeight, float density, String locale) {
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String osVersion = Build.VERSION.RELEASE;
        this.advertisingId = advertisingId;
        this.limitAdTracking = limitAdTracking;
        this.userAgent = userAgent;
        this.packageName = packageName;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.density = density;
        this.locale = locale;
    }
}

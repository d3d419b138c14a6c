/*
 * Stand-in for the Google consent SDK's consent information, as the privacy screen calls it. The
 * consent server can't be reached from here: a consent info update always fails, so the screen
 * shows its error. The status the user gave is kept per app, as the SDK keeps it.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {
    private static ConsentInformation instance;

    private final SharedPreferences store;

    private ConsentInformation(Context context) {
        store = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation(context.getApplicationContext());
        }
        return instance;
    }

    /** No device is registered as a test device here. */
    public boolean isTestDevice() {
        return false;
    }

    /** The device's id as a test device is registered under: the MD5 of its ANDROID_ID, upper case hex. */
    public String getHashedDeviceId(Context context) {
        String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5")
                    .digest(String.valueOf(androidId).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onFailedToUpdateConsentInfo("Consent information is not available");
    }

    public void setConsentStatus(ConsentStatus consentStatus, String source) {
        store.edit().putString("consent_status", consentStatus.name()).putString("consent_source", source).apply();
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(store.getString("consent_status", ConsentStatus.UNKNOWN.name()));
    }
}

/*
 * Defines the six known privacy standards, each with a display name and a lookup key.
 */
package com.appodeal.consent.cache;

public final class PrivacyStandardType extends PrivacyStandard {
    /**
     * APD_V1 is the only constant with a null key, so reading its consent always yields null.
     */
    public static final PrivacyStandardType APD_V1 = new PrivacyStandardType("APD_PRIVACY_V1", null);
    public static final PrivacyStandardType APD_V2 = new PrivacyStandardType("APD_PRIVACY_V2", "IABTCF_ApdPrivacyConsent");
    public static final PrivacyStandardType GOOGLE = new PrivacyStandardType("GOOGLE_PRIVACY", "IABTCF_AddtlConsent");
    public static final PrivacyStandardType IAB_TCF_V1 = new PrivacyStandardType("IAB_TCF_V1.1", "IABConsent_");
    public static final PrivacyStandardType IAB_TCF_V2 = new PrivacyStandardType("IAB_TCF_V2.2", "IABTCF_");
    public static final PrivacyStandardType IAB_US = new PrivacyStandardType("IAB_US_PRIVACY", "IABUSPrivacy_String");

    public PrivacyStandardType(String name, String key) {
        super(name, key);
    }
}

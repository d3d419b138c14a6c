/*
 * Names a privacy standard and the key used to read its stored consent.
 */
package com.appodeal.consent.cache;

public abstract class PrivacyStandard {
    public final String name;
    /**
     * May be null, and IabConsentReader then returns no consent for that standard.
     */
    public final String key;

    public PrivacyStandard(String name, String key) {
        this.name = name;
        this.key = key;
    }
}

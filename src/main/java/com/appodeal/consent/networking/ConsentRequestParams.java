/*
 * Immutable value holding four strings for a consent request. The constructor stores them without
 * checks, so null is accepted.
 */
package com.appodeal.consent.networking;

/**
 * Parameters for consent request.
 */
public final class ConsentRequestParams {
    public final String appKey;
    public final String bundleId;
    public final String sdkVersion;
    public final String countryCode;

    public ConsentRequestParams(String appKey, String bundleId, String sdkVersion, String countryCode) {
        this.appKey = appKey;
        this.bundleId = bundleId;
        this.sdkVersion = sdkVersion;
        this.countryCode = countryCode;
    }
}

/* Stand-in for the Google consent SDK's consent status, as the privacy screen reads and stores it. */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}

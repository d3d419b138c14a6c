/*
 * Value holder for an analytics post URL and a request period in seconds, with equality, hashing
 * and a text form over both fields.
 */
package com.moloco.sdk.config;

public final class UpdateConfig {
    public final String postAnalyticsUrl;
    public final Long requestPeriodSeconds;

    public UpdateConfig(String str, Long l) {
        this.postAnalyticsUrl = str;
        this.requestPeriodSeconds = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UpdateConfig) {
            UpdateConfig other = (UpdateConfig) obj;
            // Both fields are dereferenced, so equals and hashCode need non-null values.
            if (this.postAnalyticsUrl.equals(other.postAnalyticsUrl) && this.requestPeriodSeconds.equals(other.requestPeriodSeconds)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.postAnalyticsUrl.hashCode();
        // Standard 31-based mix: with a URL hash of 5 and a period of 60, whose Long hash is 60,
        // the result is 5*31+60=215.
        return this.requestPeriodSeconds.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "UpdateConfig(postAnalyticsUrl=" + this.postAnalyticsUrl + ", requestPeriodSeconds=" + this.requestPeriodSeconds + ")";
    }
}

/*
 * Holds the reporting URL and polling interval for operational metrics as an immutable value.
 * Equality, hashing and toString all use both fields.
 */
package com.moloco.sdk.internal.configs;

public final class OperationalMetricsConfig {

    public final int pollingIntervalSeconds;

    public final String reportingUrl;

    /**
     * The arguments come URL first, then interval, which is the reverse of the field order.
     * reportingUrl must not be null, because hashCode and equals call methods on it.
     */
    public OperationalMetricsConfig(String reportingUrl, int pollingIntervalSeconds) {
        this.reportingUrl = reportingUrl;
        this.pollingIntervalSeconds = pollingIntervalSeconds;
    }

    @Override
    public final String toString() {
        return "OperationalMetricsConfig(reportingUrl=" + this.reportingUrl + ", pollingIntervalSeconds=" + this.pollingIntervalSeconds + ')';
    }

    @Override
    public final int hashCode() {
        // The URL hash is multiplied by 31 and the interval's hash is added; an int hashes to
        // itself. For example, an interval of 600 adds 600 to 31 times the URL hash.
        return (this.reportingUrl.hashCode() * 31) + Integer.hashCode(this.pollingIntervalSeconds);
    }

    @Override
    public final boolean equals(Object other) {
        // An identity match returns true without comparing fields. Any object that is not an
        // OperationalMetricsConfig, including null, falls through to false.
        if (this == other) {
            return true;
        }
        if (other instanceof OperationalMetricsConfig) {
            OperationalMetricsConfig operationalMetricsConfig = (OperationalMetricsConfig) other;
            return this.reportingUrl.equals(operationalMetricsConfig.reportingUrl) && this.pollingIntervalSeconds == operationalMetricsConfig.pollingIntervalSeconds;
        }
        return false;
    }
}

/*
 * Enumerates six metric tags, each bound to a fixed lowercase key, for example ad_type for AdType
 * and attempt for RetryAttempt.
 */
package com.moloco.sdk.internal.client_metrics_data;

import org.jetbrains.annotations.NotNull;

public enum MetricTag {
    Reason("reason"),
    AdType("ad_type"),
    Result("result"),
    Country("country"),
    RetryAttempt("attempt"),
    Step("step");

    @NotNull
    public final String key;

    private MetricTag(String key) {
        this.key = key;
    }
}

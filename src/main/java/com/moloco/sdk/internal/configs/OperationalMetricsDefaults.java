/*
 * Supplies the fallback metrics configuration: a fixed reporting endpoint with a 600-second
 * polling interval, which is ten minutes.
 */
package com.moloco.sdk.internal.configs;

public abstract class OperationalMetricsDefaults {
    public static final OperationalMetricsConfig defaultConfig = new OperationalMetricsConfig("https://operational-metrics.example/v1/sdk/send/metrics/operational", 600);
}

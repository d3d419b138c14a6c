/*
 * MetricsSink implementation with an empty body that adds no members.
 */
package app.ads2;

public final class MetricsCollector implements MetricsSink {}

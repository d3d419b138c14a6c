package app.ads2;

/** Receiver of the SDK's metrics. */
public interface MetricsSink {}

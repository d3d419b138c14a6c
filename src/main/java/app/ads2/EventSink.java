package app.ads2;

/**
 * Simple event sink abstraction.
 */
public interface EventSink {
    void report(TrackingEvent event);

    /**
     * Reports a bare key and value pair without building a TrackingEvent.
     */
    void reportKeyValue(String key, String value);
}

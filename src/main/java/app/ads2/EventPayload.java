package app.ads2;

/**
 * Extra data a tracking event carries. Callers pass the data (null for none) and a defaults mask;
 * bit 0x4 clear keeps the data as passed, otherwise the payload has no data.
 */
public final class EventPayload {

    public final String data;

    public EventPayload(String data, int defaultsMask) {
        this.data = (defaultsMask & 4) != 0 ? null : data;
    }
}

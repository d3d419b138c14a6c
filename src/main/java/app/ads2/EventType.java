package app.ads2;

/** A request or web view event that a tracking event reports; its value is the constant's name. */
public enum EventType implements ValueProvider {
    REQUEST_ERROR, TIMEOUT_EVENT;

    @Override
    public String getValue() {
        return name();
    }
}

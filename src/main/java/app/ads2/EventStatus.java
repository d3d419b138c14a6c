package app.ads2;

/** The outcome a tracking event reports; its value is the constant's name. */
public enum EventStatus implements ValueProvider {
    SUCCESS, FAILURE;

    @Override
    public String getValue() {
        return name();
    }
}

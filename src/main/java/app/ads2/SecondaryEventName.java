package app.ads2;

/** Finish event names a tracking event may carry (second set); its value is the constant's name. */
public enum SecondaryEventName implements ValueProvider {
    FINISH_SUCCESS, FINISH_FAILURE;

    @Override
    public String getValue() {
        return name();
    }
}

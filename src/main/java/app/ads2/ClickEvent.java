package app.ads2;

/** Click event names a tracking event may carry; its value is the constant's name. */
public enum ClickEvent implements ValueProvider {
    SUCCESS, FAILURE, INVALID_URL_ERROR;

    @Override
    public String getValue() {
        return name();
    }
}

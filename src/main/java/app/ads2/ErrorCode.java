package app.ads2;

/** An error a tracking event reports; its value is the constant's name. */
public enum ErrorCode implements ValueProvider {
    USER_AGENT_UPDATE_ERROR, INSTALL_REQUEST_ERROR, CONFIG_REQUEST_ERROR, SUBCLASSING_ERROR, PERSISTENCE_ERROR;

    @Override
    public String getValue() {
        return name();
    }
}

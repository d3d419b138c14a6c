package app.ads2;

/** An error of loading or showing an ad that a tracking event reports; its value is the constant's name. */
public enum ErrorType implements ValueProvider {
    SERVER_ERROR, REQUEST_ERROR, ASSET_DOWNLOAD_ERROR, CLOSE_BEFORE_TEMPLATE_SHOW_ERROR;

    @Override
    public String getValue() {
        return name();
    }
}

package app.init;

/** Why the ad SDK's start failed, as SdkController maps its errors. */
public enum InitErrorCode {
    INVALID_CREDENTIALS,
    NETWORK_FAILURE,
    SERVER_ERROR,
    DISABLED,
    NO_CONTEXT,
    INVALID_CONFIGURATION,
    OS_VERSION_NOT_SUPPORTED,
    PERMISSIONS_NOT_SET,
    INTERNAL
}

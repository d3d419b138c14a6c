/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.networking;

/** Why a load ended without an ad. */
public enum LoadingError
{
    NoFill(2, "no fill"),
    InternalError(3, "internal error"),
    TimeoutError(4, "timeout"),
    ConnectionError(5, "connection error"),
    RequestError(6, "request error"),
    SdkVersionNotSupported(7, "sdk version not supported"),
    InvalidAssets(8, "invalid assets"),
    AdapterNotFound(9, "adapter not found"),
    AdTypeNotSupportedInAdapter(10, "ad type not supported in adapter"),
    Canceled(11, "canceled"),
    IncorrectAdunit(12, "incorrect adunit"),
    IncorrectCreative(13, "incorrect creative"),
    ShowFailed(14, "show failed"),
    RequestVerificationFailed(15, "request verification failed");

    private final int code;
    private final String message;

    LoadingError(int code, String message)
    {
        this.code = code;
        this.message = message;
    }

    public int getCode()
    {
        return code;
    }

    public String getMessage()
    {
        return message;
    }
}

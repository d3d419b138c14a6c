/* Stand-in for the Fyber (DT Exchange) SDK: no ad server here; every ad request ends in no fill. */
package com.fyber.inneractive.sdk.external;

/** Why an ad request failed. */
public enum InneractiveErrorCode
{
    CONNECTION_ERROR,
    CONNECTION_TIMEOUT,
    IN_FLIGHT_TIMEOUT,
    LOAD_TIMEOUT,
    NO_FILL,
    SERVER_INVALID_RESPONSE,
    INVALID_INPUT,
    UNKNOWN_APP_ID,
    SPOT_DISABLED,
    ERROR_CODE_NATIVE_VIDEO_NOT_SUPPORTED,
    CANCELLED,
    UNSPECIFIED
}

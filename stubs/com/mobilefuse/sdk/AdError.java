/* Stand-in for the MobileFuse SDK: no ad server here; every load ends in no fill. */
package com.mobilefuse.sdk;

/** Why an ad failed, with the code and message the listener reads. */
public enum AdError
{
    AD_LOAD_ERROR(1, "the ad could not be loaded"),
    AD_ALREADY_LOADED(2, "an ad is already loaded"),
    AD_RUNTIME_ERROR(3, "the ad failed while showing"),
    AD_ALREADY_RENDERED(4, "the ad was shown already");

    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage)
    {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public Integer getErrorCode()
    {
        return errorCode;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }
}

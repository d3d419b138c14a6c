/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads;

/** What the ad server said about a loaded ad: the adapter that served it and the response id. */
public final class ResponseInfo
{
    private final String responseId;
    private final String mediationAdapterClassName;

    public ResponseInfo(String responseId, String mediationAdapterClassName)
    {
        this.responseId = responseId;
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getResponseId()
    {
        return responseId;
    }

    public String getMediationAdapterClassName()
    {
        return mediationAdapterClassName;
    }

    @Override
    public String toString()
    {
        return "{\"Response ID\":\"" + responseId + "\",\"Mediation Adapter Class Name\":\"" + mediationAdapterClassName + "\"}";
    }
}

/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads.query;

/** Hears whether a signals query was generated. */
public abstract class QueryInfoGenerationCallback
{
    public void onSuccess(QueryInfo queryInfo)
    {
    }

    public void onFailure(String errorMessage)
    {
    }
}

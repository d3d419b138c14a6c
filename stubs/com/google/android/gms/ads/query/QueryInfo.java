/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads.query;

/** A generated signals query for a bid request: the query text. */
public class QueryInfo
{
    private final String query;

    public QueryInfo(String query)
    {
        this.query = query;
    }

    public String getQuery()
    {
        return query;
    }
}

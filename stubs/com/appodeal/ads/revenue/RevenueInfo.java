/* Stand-in for the Appodeal SDK: what an ad earned, as the SDK reports it (no ad server here, so none is ever reported). */
package com.appodeal.ads.revenue;

public final class RevenueInfo
{
    private final int adType;
    private final double revenue;
    private final String currency;

    public RevenueInfo(int adType, double revenue, String currency)
    {
        this.adType = adType;
        this.revenue = revenue;
        this.currency = currency;
    }

    public int getAdType()
    {
        return adType;
    }

    public double getRevenue()
    {
        return revenue;
    }

    public String getCurrency()
    {
        return currency;
    }
}

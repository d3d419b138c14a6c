/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.modules.common.internal.adunit;

/** What one shown ad earned, as a network reports it. */
public final class ImpressionLevelData
{
    private final double revenue;
    private final String currency;
    private final String networkName;

    /** The full form networks report: placement, eCPM, revenue, currency, precision, network, unit, is-bidding. */
    public ImpressionLevelData(String placement, double ecpm, double revenue, String currency,
            com.appodeal.ads.revenue.RevenuePrecision precision, String networkName, String adUnitName, boolean bidding)
    {
        this(revenue, currency, networkName);
    }

    public ImpressionLevelData(double revenue, String currency, String networkName)
    {
        this.revenue = revenue;
        this.currency = currency;
        this.networkName = networkName;
    }

    public double getRevenue()
    {
        return revenue;
    }

    /** Revenue per thousand impressions. */
    public double getEcpm()
    {
        return revenue * 1000;
    }

    public String getCurrency()
    {
        return currency;
    }

    public String getNetworkName()
    {
        return networkName;
    }
}

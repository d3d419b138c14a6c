/* Stand-in for the Fyber (DT Exchange) SDK: no ad server here; every ad request ends in no fill. */
package com.fyber.inneractive.sdk.external;

/** What one impression earned. */
public class ImpressionData
{
    private final double value;
    private final String currency;
    private final String demandSource;

    public ImpressionData(double value, String currency, String demandSource)
    {
        this.value = value;
        this.currency = currency;
        this.demandSource = demandSource;
    }

    public double getValue()
    {
        return value;
    }

    public String getCurrency()
    {
        return currency;
    }

    public String getDemandSource()
    {
        return demandSource;
    }
}

/* Stand-in for the Fyber (DT Exchange) SDK: no ad server here; every ad request ends in no fill. */
package com.fyber.inneractive.sdk.external;

/** A request for the spot's ad. */
public class InneractiveAdRequest
{
    private final String spotId;

    public InneractiveAdRequest(String spotId)
    {
        this.spotId = spotId;
    }

    public String getSpotId()
    {
        return spotId;
    }
}

/* Stand-in for the Fyber (DT Exchange) SDK: no ad server here; every ad request ends in no fill. */
package com.fyber.inneractive.sdk.external;

/** Makes ad spots. */
public final class InneractiveAdSpotManager
{
    private static final InneractiveAdSpotManager INSTANCE = new InneractiveAdSpotManager();

    private InneractiveAdSpotManager()
    {
    }

    public static InneractiveAdSpotManager get()
    {
        return INSTANCE;
    }

    public InneractiveAdSpot createSpot()
    {
        return new InneractiveAdSpot();
    }
}

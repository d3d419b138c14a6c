/* Stand-in for the Fyber (DT Exchange) SDK: no ad server here; every ad request ends in no fill. */
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdViewEventsListenerWithImpressionData extends InneractiveAdViewEventsListener
{
    void onAdImpression(InneractiveAdSpot adSpot, ImpressionData impressionData);
}

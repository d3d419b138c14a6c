/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

/** The parameters of a full-screen request (interstitial or rewarded). */
public interface UnifiedFullscreenAdParams extends UnifiedAdParams
{
    /** The placement the ad is shown in. */
    String obtainPlacementId();

    /** The user segment the request is made for. */
    String obtainSegmentId();
}

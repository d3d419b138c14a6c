/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

/** The parameters of a rewarded request. */
public interface UnifiedRewardedParams extends UnifiedFullscreenAdParams
{
    /** The longest rewarded video the request takes, in seconds. */
    int getMaxDuration();
}

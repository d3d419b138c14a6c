/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

/** Callbacks of an ad that covers the screen. */
public abstract class UnifiedFullscreenAdCallback extends UnifiedAdCallback
{
    public abstract void onAdLoaded();

    public abstract void onAdClosed();

    /** The ad ran to its end (rewarded: the reward is earned). */
    public abstract void onAdFinished();
}

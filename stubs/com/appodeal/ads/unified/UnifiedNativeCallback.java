/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

/** Callbacks of a native ad (the app lays out its assets). */
public abstract class UnifiedNativeCallback extends UnifiedAdCallback
{
    public abstract void onAdLoaded();
}

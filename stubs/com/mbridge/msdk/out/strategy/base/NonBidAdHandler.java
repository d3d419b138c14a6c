/* Stand-in for the Mintegral (MBridge) SDK: no ad server here; every load ends in no fill. */
package com.mbridge.msdk.out.strategy.base;

/** A full-screen ad handler that loads from the waterfall (no bidding). */
public abstract class NonBidAdHandler
{
    /** Whether an ad is loaded and can be shown. */
    public abstract boolean isReady();

    public abstract void show();
}

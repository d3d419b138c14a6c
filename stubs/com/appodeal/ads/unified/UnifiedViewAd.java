/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

import com.appodeal.ads.AdUnitParams;

/** An adapter whose ad is a view that the SDK places. */
public abstract class UnifiedViewAd<P extends UnifiedAdParams, C extends UnifiedViewAdCallback, A extends AdUnitParams>
        extends UnifiedAd<P, C, A>
{
    private boolean refreshOnRotate;

    /** Called when the held view leaves the screen. */
    public void onHide()
    {
    }

    /** Whether the ad is loaded again when the screen turns (its size follows the width). */
    public void setRefreshOnRotate(boolean refreshOnRotate)
    {
        this.refreshOnRotate = refreshOnRotate;
    }

    public boolean isRefreshOnRotate()
    {
        return refreshOnRotate;
    }
}

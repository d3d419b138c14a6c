/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.AdUnitParams;

/** An adapter whose ad covers the screen when shown. */
public abstract class UnifiedFullscreenAd<P extends UnifiedAdParams, C extends UnifiedFullscreenAdCallback, A extends AdUnitParams>
        extends UnifiedAd<P, C, A>
{
    public abstract void show(Activity activity, C callback);
}

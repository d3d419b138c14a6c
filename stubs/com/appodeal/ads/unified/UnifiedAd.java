/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;

/** One network's adapter for one ad type: loads one ad and lets it go. */
public abstract class UnifiedAd<P extends UnifiedAdParams, C extends UnifiedAdCallback, A extends AdUnitParams>
{
    public abstract void load(ContextProvider contextProvider, P adTypeParams, A adUnitParams, C callback);

    public abstract void onDestroy();

    /** Called before the loaded ad goes on screen. */
    public void onPrepareToShow(Activity activity, P adTypeParams)
    {
    }
}

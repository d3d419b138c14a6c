/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

import android.view.View;

/** Callbacks of an ad that is shown in a view (banner, MREC). */
public abstract class UnifiedViewAdCallback extends UnifiedAdCallback
{
    /** A view was filled; height in dp. */
    public abstract void onAdLoaded(View view, int height);
}

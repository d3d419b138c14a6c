/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

import android.view.View;

public abstract class UnifiedMrecCallback extends UnifiedViewAdCallback
{
    /** An MREC is always 250 dp high. */
    public void onAdLoaded(View view)
    {
        onAdLoaded(view, 250);
    }
}

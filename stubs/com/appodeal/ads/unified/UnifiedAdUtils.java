/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

import android.content.Context;

/** Screen measures the adapters size their views by. */
public final class UnifiedAdUtils
{
    private UnifiedAdUtils()
    {
    }

    /** Pixels per dp. */
    public static float getScreenDensity(Context context)
    {
        return context.getResources().getDisplayMetrics().density;
    }
}

/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

import android.content.Context;

/** The parameters of a banner request: which size the slot takes. */
public interface UnifiedBannerParams extends UnifiedViewAdParams
{
    /** Whether the banner is sized to the screen's width (adaptive). */
    boolean useSmartBanners(Context context);

    /** Whether the screen is wide enough for a 728x90 leaderboard. */
    boolean needLeaderBoard(Context context);

    /** The widest banner the screen takes, in dp. */
    int getMaxWidth(Context context);

    /** The tallest banner the slot takes, in dp. */
    int getMaxHeight(Context context);
}

/*
 * Factory contract for inline MRAID ads that adds creation of the MraidViewCallback which
 * MraidViewAd puts into the holder's config.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.appodeal.ads.unified.UnifiedViewAdParams;

public interface MraidViewAdFactory extends MraidAdLoader {

    MraidViewCallback createViewAd(
            UnifiedViewAdParams params,
            ActivityRecord activityRecord,
            UnifiedViewAdCallback callback
    );
}

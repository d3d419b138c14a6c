/*
 * Inline MRAID callback that reports a finished load to a banner callback, passing the loaded
 * holder along with the position fixed at construction.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import com.appodeal.ads.unified.UnifiedBannerCallback;

import mraid.AdBindingHolder;

public final class BannerLoadedCallback extends MraidViewCallback {

    /**
     * Sent unchanged with every load report; nothing here changes it.
     */
    public final int position;

    public BannerLoadedCallback(
            UnifiedBannerCallback callback,
            ActivityRecord activityRecord,
            int position
    ) {
        super(callback, activityRecord);
        this.position = position;
    }

    @Override
    public void onAdLoaded(AdBindingHolder adBindingHolder) {
        ((UnifiedBannerCallback) final_).onAdLoaded(adBindingHolder, position);
    }
}

/*
 * Inline MRAID callback that reports a finished load by passing the holder to a
 * UnifiedMrecCallback; unlike BannerLoadedCallback, it sends no position.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedMrecCallback;

import mraid.AdBindingHolder;

public final class MraidMrecCallback extends MraidViewCallback {

    public MraidMrecCallback(UnifiedAdCallback callback, ActivityRecord activityRecord) {
        super(callback, activityRecord);
    }

    @Override
    public void onAdLoaded(AdBindingHolder adBindingHolder) {
        ((UnifiedMrecCallback) final_).onAdLoaded(adBindingHolder);
    }
}

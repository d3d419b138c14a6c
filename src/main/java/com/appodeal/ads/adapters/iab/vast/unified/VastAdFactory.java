/*
 * Hooks that VastFullscreenAd calls: startVastRequest when no usable inline VAST content exists,
 * createHolder before building a request, and getVastClient for the listener attached at show
 * time.
 */
package com.appodeal.ads.adapters.iab.vast.unified;

import android.content.Context;

import app.vast.RewardType;

import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;

public interface VastAdFactory {
    void startVastRequest(Context context, UnifiedFullscreenAdParams params, VastAdUnitParams vastParams, UnifiedFullscreenAdCallback callback, String vastTag);

    VastCallbackHolder createHolder(UnifiedFullscreenAdParams params, VastAdUnitParams vastParams, UnifiedFullscreenAdCallback callback);

    RewardType getVastClient();
}

/*
 * Pairs the fullscreen callback with its unit params; loadVast and show pass it to the processing
 * thread, the activity and the failure tasks.
 */
package com.appodeal.ads.adapters.iab.vast.unified;

import app.context.AdContext;

import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;

public final class VastCallbackHolder {
    public final UnifiedFullscreenAdCallback callback;
    public final VastAdUnitParams params;
    public final AdContext lock = new AdContext(2);

    public VastCallbackHolder(UnifiedFullscreenAdCallback callback, VastAdUnitParams params) {
        this.callback = callback;
        this.params = params;
    }
}

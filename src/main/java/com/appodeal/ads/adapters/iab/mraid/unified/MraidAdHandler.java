/*
 * Two-step contract implemented by the inline and fullscreen MRAID ads: requestAdWithCallback
 * starts a request with a record and an extra string, and loadAd builds and loads the ad from a
 * record.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;

public interface MraidAdHandler {

    void requestAdWithCallback(
            Context c,
            UnifiedAdParams params,
            ActivityRecord data,
            UnifiedAdCallback callback,
            String additionalData
    );

    void loadAd(
            Context c,
            UnifiedAdParams params,
            ActivityRecord activityRecord,
            UnifiedAdCallback callback
    );
}

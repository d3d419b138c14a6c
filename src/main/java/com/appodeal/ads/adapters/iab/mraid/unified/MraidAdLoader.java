/*
 * Request step that ad factories expose; the view and fullscreen ads cast their factory to this
 * type to start a request.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;

public interface MraidAdLoader {

    void requestAd(
            Context context,
            UnifiedAdParams params,
            ActivityRecord data,
            UnifiedAdCallback callback,
            String additionalData
    );
}

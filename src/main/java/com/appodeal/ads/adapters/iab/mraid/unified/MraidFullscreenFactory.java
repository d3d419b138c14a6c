/*
 * Factory contract for fullscreen MRAID ads. Besides the inherited request step, it creates the
 * callback that listens to a controller's events and supplies the view factory that
 * MraidFullscreenAd hands to MraidActivity on show.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;

import app.ads.view.MraidFactory;

public interface MraidFullscreenFactory extends MraidAdLoader {

    MraidFullscreenCallback createFullscreenAd(
            Context context,
            UnifiedFullscreenAdParams adParams,
            ActivityRecord record,
            UnifiedFullscreenAdCallback callback
    );

    MraidFactory getViewFactory();
}

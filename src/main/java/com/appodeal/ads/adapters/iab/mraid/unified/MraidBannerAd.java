/*
 * Banner form of the inline MRAID ad that adds a size rule on top of MraidViewAd. Request entry
 * points screen a record: it goes to the factory's requestAd if it fits the banner's maximum width
 * and height as it is, or when scaled to a height of 50, and otherwise fails with IncorrectAdunit.
 * Load entry points go through loadBannerSized, which hands the base loader either the original
 * record or a resized copy. Params and callbacks are cast to banner types throughout, so callers
 * must pass those.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.appodeal.ads.unified.UnifiedViewAdParams;

public final class MraidBannerAd extends MraidViewAd {

    /**
     * The factory must also be a UnifiedViewAd, since the base constructor casts it.
     */
    public MraidBannerAd(MraidViewAdFactory factory) {
        super(factory);
    }

    @Override
    public void requestViewAd(
            Context context,
            UnifiedViewAdParams params,
            ActivityRecord record,
            UnifiedViewAdCallback callback,
            String source
    ) {
        // Both casts assume banner params and a banner callback; any other type throws
        // ClassCastException.
        UnifiedBannerParams bannerParams = (UnifiedBannerParams) params;
        UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) callback;
        // Example: a 320x100 record against a 320x50 maximum fails the own-size test on height,
        // but 320*50/100 = 160 passes the scaled test, so the request goes ahead. A height of 0
        // reaches the division only when the own size does not fit, and then integer division
        // throws ArithmeticException.
        int width = record.width;
        int height = record.height;

        // Accept the ad at its own size, or scaled to a height of 50 if that fits
        if (width <= bannerParams.getMaxWidth(context) && height <= bannerParams.getMaxHeight(context)
                || width * 50 / height <= bannerParams.getMaxWidth(context) && 50 <= bannerParams.getMaxHeight(context)) {
            ((MraidAdLoader) adFactory).requestAd(context, bannerParams, record, bannerCallback, source);
            return;
        }
        // Neither size fits, so the factory is never asked and the callback gets IncorrectAdunit.
        callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
    }

    /**
     * Both load entry points lead to loadBannerSized, so the size rule applies whichever one the
     * caller uses.
     */
    @Override
    public void loadAd(Context context, UnifiedAdParams adParams, ActivityRecord activityRecord, UnifiedAdCallback contentCallback) {
        UnifiedBannerParams bannerParams = (UnifiedBannerParams) adParams;
        UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) contentCallback;
        loadBannerSized(context, bannerParams, activityRecord, bannerCallback);
    }

    @Override
    public void loadViewAd(Context context, UnifiedViewAdParams adParams, ActivityRecord activityRecord, UnifiedViewAdCallback contentCallback) {
        UnifiedBannerParams bannerParams = (UnifiedBannerParams) adParams;
        UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) contentCallback;
        loadBannerSized(context, bannerParams, activityRecord, bannerCallback);
    }

    /**
     * Loads the record at its own size when it fits. Otherwise it loads at a height of 50 with the
     * width scaled by integer division, and fails with IncorrectAdunit when even that is too wide.
     * Example: 728x90 against a 320x50 limit gives 728*50/90 = 404, which is over 320, so the load
     * fails.
     */
    public void loadBannerSized(Context context, UnifiedBannerParams bannerParams, ActivityRecord activityRecord, UnifiedBannerCallback bannerCallback) {
        int width = activityRecord.width;
        int height = activityRecord.height;

        if (width > bannerParams.getMaxWidth(context) || height > bannerParams.getMaxHeight(context)) {
            // Scale the ad down to a height of 50, keeping its aspect ratio
            int resizeWidth = width * 50 / height;
            int resizeHeight = 50;
            // The height test here can fail only when the maximum height is below 50.
            if (resizeWidth > bannerParams.getMaxWidth(context) || resizeHeight > bannerParams.getMaxHeight(context)) {
                bannerCallback.onAdLoadFailed(LoadingError.IncorrectAdunit);
                return;
            }
            // Builds a new record instead of changing the original, copying the other fields
            // passed here and swapping in the scaled width and height.
            ActivityRecord resizeActivityRecord = new ActivityRecord(
                    activityRecord.restrictedData,
                    activityRecord.adId,
                    activityRecord.markup,
                    activityRecord.data,
                    activityRecord.sessionId,
                    activityRecord.baseUrl,
                    activityRecord.timeoutMs,
                    activityRecord.fullLoad,
                    activityRecord.volatileFlag,
                    resizeWidth,
                    resizeHeight,
                    activityRecord.closeDelay
            );
            // Calls the base loadViewAd directly; this class's own loadViewAd leads back to
            // loadBannerSized, so calling it here would recurse without end.
            super.loadViewAd(context, bannerParams, resizeActivityRecord, bannerCallback);
        } else {
            super.loadViewAd(context, bannerParams, activityRecord, bannerCallback);
        }
    }


    /**
     * Repeats the requestViewAd size screen inline instead of calling it, so a change to one check
     * has to be made in the other as well.
     */
    @Override
    public void requestAdWithCallback(
            Context c,
            UnifiedAdParams params,
            ActivityRecord data,
            UnifiedAdCallback callback,
            String additionalData
    ) {
        UnifiedBannerParams bannerParams = (UnifiedBannerParams) params;
        UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) callback;
        int width = data.width;
        int height = data.height;

        if (width <= bannerParams.getMaxWidth(c) && height <= bannerParams.getMaxHeight(c)
                || width * 50 / height <= bannerParams.getMaxWidth(c) && 50 <= bannerParams.getMaxHeight(c)) {
            ((MraidAdLoader) adFactory).requestAd(c, bannerParams, data, bannerCallback, additionalData);
            return;
        }
        callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
    }
}

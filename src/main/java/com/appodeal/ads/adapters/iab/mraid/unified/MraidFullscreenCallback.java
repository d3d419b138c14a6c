/*
 * Bridges fullscreen MRAID controller events to the ad callback held in final_. Load, show and
 * expiry problems are logged with their message and code, then reported as a load failure, show
 * failure or expiry. A close also reports completion first when type is 1. Content loads go
 * through requestLoad using the stored Context and the record's adId and timeoutMs.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import androidx.paging.k_2;
import androidx.room.v0;

import app.ads2.ViewFinder;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;

import app.spinner.MraidLoadCallback;

import load.LoadResult;

import app.ads.view.MraidEventListener;
import app.ads.view.MraidFullscreenController;

import request.AdContext;

public final class MraidFullscreenCallback extends v0 implements MraidEventListener {

    /**
     * Stored at construction; loadAd uses it for requestLoad because it has no holder to take a
     * Context from.
     */
    public final Context context;
    /**
     * Chooses the close behaviour: 1 for rewarded, any other value for a plain close.
     */
    public final int type;

    public MraidFullscreenCallback(
            Context context,
            UnifiedFullscreenAdCallback callback,
            ActivityRecord activityRecord,
            int type
    ) {
        super(callback, activityRecord);
        this.type = type;
        this.context = context;
    }

    @Override
    public void onClose() {
        // With type 1 the callback must implement UnifiedRewardedCallback or the cast throws
        // ClassCastException.
        switch (type) {
            case 1:
                // Rewarded ads also report completion before closing
                UnifiedAdCallback callback = this.final_;
                ((UnifiedRewardedCallback) callback).onAdFinished();
                ((UnifiedFullscreenAdCallback) callback).onAdClosed();
                break;
            default:
                ((UnifiedFullscreenAdCallback) final_).onAdClosed();
                break;
        }
    }

    @Override
    public void onLoadError(LoadResult loadResult) {
        // Logs the message and code first, then reports the failure as mapped by
        // ViewFinder.toAdError.
        UnifiedFullscreenAdCallback callback = (UnifiedFullscreenAdCallback) this.final_;
        callback.printError(loadResult.message, loadResult.code);
        callback.onAdLoadFailed(ViewFinder.toAdError(loadResult));
    }

    @Override
    public void onShowError(LoadResult loadResult) {
        // Wraps the raw message and code in ErrorOnCallback instead of mapping them.
        UnifiedFullscreenAdCallback callback = (UnifiedFullscreenAdCallback) this.final_;
        callback.printError(loadResult.message, loadResult.code);
        callback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(loadResult.message, loadResult.code));
    }

    @Override
    public void onExpiredError(LoadResult loadResult) {
        // Expiry is logged like an error but reported as onAdExpired, not as a load or show
        // failure.
        UnifiedFullscreenAdCallback callback = (UnifiedFullscreenAdCallback) this.final_;
        callback.printError(loadResult.message, loadResult.code);
        callback.onAdExpired();
    }

    @Override
    public void onShown() {
        ((UnifiedFullscreenAdCallback) final_).onAdShown();
    }

    /**
     * Only signals success; the controller argument is not passed on.
     */
    @Override
    public void onAdLoaded2(MraidFullscreenController controller) {
        ((UnifiedFullscreenAdCallback) final_).onAdLoaded();
    }

    @Override
    public void loadAd(String cache, MraidLoadCallback loadCallback) {
        // This local named context holds c, while this.context is the Android Context field, so
        // the qualifier on the next line matters.
        AdContext context = c;
        ActivityRecord activityRecord = (ActivityRecord) this.b;
        // Sends the record's adId and timeoutMs, with loadCallback wrapped together with this in a
        // k_2 as the last argument.
        context.requestLoad(this.context, cache, activityRecord.adId, activityRecord.timeoutMs, new k_2(29, this, loadCallback));
    }
}

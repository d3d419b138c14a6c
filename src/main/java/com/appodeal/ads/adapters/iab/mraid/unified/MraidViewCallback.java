/*
 * Base callback for inline MRAID holders. It turns load, show and expiry errors into calls on the
 * view-ad callback in final_ and serves load requests through requestLoad, while subclasses supply
 * onAdLoaded. Click, close and finish events are accepted but forward nothing.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import androidx.paging.k_2;
import androidx.room.v0;

import app.ads2.ViewFinder;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedViewAdCallback;

import app.spinner.MraidLoadCallback;

import load.LoadResult;

import mraid.AdBindingHolder;
import mraid.AppHolder;

import request.AdContext;

public abstract class MraidViewCallback extends v0 implements AppHolder {

    public MraidViewCallback(UnifiedAdCallback callback, ActivityRecord activityRecord) {
        super(callback, activityRecord);
    }

    /**
     * Empty, like onAdClosed and onAdFinished: these inline events are not passed to the ad
     * callback.
     */
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onShowError(LoadResult loadResult) {
        // Show errors are logged, then kept as their raw message and code inside ErrorOnCallback.
        UnifiedViewAdCallback callback = (UnifiedViewAdCallback) this.final_;
        callback.printError(loadResult.message, loadResult.code);
        callback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(loadResult.message, loadResult.code));
    }

    @Override
    public void onAdFinished(String endpoint) {
    }

    @Override
    public void onLoadError(LoadResult loadResult) {
        // Load errors are logged, then mapped through ViewFinder.toAdError.
        UnifiedViewAdCallback callback = (UnifiedViewAdCallback) this.final_;
        callback.printError(loadResult.message, loadResult.code);
        callback.onAdLoadFailed(ViewFinder.toAdError(loadResult));
    }

    @Override
    public void onAdExpired(LoadResult loadResult) {
        UnifiedViewAdCallback callback = (UnifiedViewAdCallback) this.final_;
        callback.printError(loadResult.message, loadResult.code);
        callback.onAdExpired();
    }

    @Override
    public void loadAd(AdBindingHolder adContentHolder, String cache, MraidLoadCallback loadCallback) {
        // Takes the Context from the holder being loaded, where the fullscreen callback uses one
        // stored at construction. The record's adId and timeoutMs then go to requestLoad, with a
        // k_2 wrapping this and loadCallback.
        Context context = adContentHolder.getContext();

        AdContext adContext1 = c;
        ActivityRecord actRecord = (ActivityRecord) b;
        adContext1.requestLoad(context, cache, actRecord.adId, actRecord.timeoutMs, new k_2(29, this, loadCallback));
    }
}

/*
 * Fullscreen VAST ad that loads from inline VAST markup when present, or otherwise hands the tag
 * to the factory, and then displays the ready request in VastActivity. loadVast builds a
 * TaggedSession and a fresh callback holder, stores both in fields, checks connectivity and gives
 * the markup to a background VastProcessThread. show reads those same fields, so it needs a prior
 * load, and it launches the activity with the request id.
 */
package com.appodeal.ads.adapters.iab.vast.unified;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import app.ads2.ViewFinder;
import app.spinner.LogUtil;
import app.spinner.ResourceUtils;
import tasks.TaskRunnable;
import app.vast.RewardType;
import app.vast.TagRegistry;
import app.vast.TaggedSession;
import app.vast.VastLogger;
import app.vast.VastProcessThread;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.ShowError;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.ralrero.iab.vast.activity.VastActivity;

import load.LoadMode;
import load.LoadResult;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class VastFullscreenAd extends UnifiedFullscreenAd {
    public VastCallbackHolder holder;
    public TaggedSession vastRequest;
    /**
     * The constructor casts its argument to UnifiedFullscreenAd and each use casts it back to
     * VastAdFactory, so a factory that is not both fails with ClassCastException.
     */
    public final UnifiedFullscreenAd factory;

    public VastFullscreenAd(VastAdFactory factory) {
        this.factory = (UnifiedFullscreenAd) factory;
    }

    /**
     * Casts each argument to its VAST-specific type, so mismatched types throw ClassCastException;
     * only the application context is taken from the provider.
     */
    @Override
    public final void load(ContextProvider contextProvider, UnifiedAdParams unifiedAdParams, AdUnitParams adUnitParams, UnifiedAdCallback unifiedAdCallback) {
        UnifiedFullscreenAdParams params = (UnifiedFullscreenAdParams) unifiedAdParams;
        UnifiedFullscreenAdCallback callback = (UnifiedFullscreenAdCallback) unifiedAdCallback;
        VastAdUnitParams vastParams = (VastAdUnitParams) adUnitParams;
        Context context = contextProvider.getApplicationContext();
        // Inline markup takes priority: when vastContent is valid the tag is ignored, otherwise
        // the tag goes to the factory's startVastRequest.
        if (ViewFinder.isValid(vastParams.vastContent)) {
            loadVast(context, params, vastParams, callback);
        } else {
            ((VastAdFactory) factory).startVastRequest(context, params, vastParams, callback, vastParams.vastTag);
        }
    }

    @Override
    public final void onDestroy() {
        if (vastRequest != null) {
            vastRequest = null;
        }
    }

    public final void loadVast(Context context, final UnifiedFullscreenAdParams params, VastAdUnitParams vastParams, final UnifiedFullscreenAdCallback callback) {
        // Each call creates a new holder, replacing the one from any earlier load; show later uses
        // whichever is current.
        holder = ((VastAdFactory) factory).createHolder(params, vastParams, callback);
        TaggedSession request = new TaggedSession();
        request.loadMode = LoadMode.FullLoad;
        request.skipOffset = vastParams.skipOffset;
        request.allowClose = vastParams.allowContinue;
        String segmentId = params.obtainSegmentId();
        if (request.extras == null) {
            request.extras = new Bundle();
        }
        request.extras.putString("segment_id", segmentId);
        String placementId = params.obtainPlacementId();
        if (request.extras == null) {
            request.extras = new Bundle();
        }
        request.extras.putString("placement_id", placementId);
        // Only rewarded params set a maximum duration; other fullscreen params leave the request's
        // default.
        if (params instanceof UnifiedRewardedParams) {
            request.maxDuration = ((UnifiedRewardedParams) params).getMaxDuration();
        }
        // Published before loading starts so show can find it; show still refuses it until isReady
        // returns true.
        vastRequest = request;
        String data = vastParams.vastContent;
        VastCallbackHolder callbackHolder = holder;
        VastLogger.logDebug("VastRequest", "loadVideoWithData\n%s", data);
        request.vastAd = null;
        Handler handler = ResourceUtils.mainHandler;
        LogUtil.log("Testing connectivity:");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo;
        LoadResult error;
        // Fails with NO_CONNECTION when the service is missing, no network is active, or the
        // active one is not connected.
        if (connectivityManager != null && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null
                && activeNetworkInfo.isConnected()) {
            LogUtil.log("Connected to Internet");
            try {
                // The VAST data is processed on a background thread
                new VastProcessThread(request, context, data, callbackHolder, 0).start();
                // Success returns here, so the final sendLoadFailed is reached only from the
                // no-connection and thread-creation error paths.
                return;
            } catch (Exception e) {
                VastLogger.logException("VastRequest", e);
                error = LoadResult.fromException("Exception during creating background thread", e);
            }
        } else {
            LogUtil.log("No Internet connection");
            error = LoadResult.NO_CONNECTION;
        }
        request.sendLoadFailed(error, callbackHolder);
    }

    @Override
    public final void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        // With no request, or one not yet ready, the failure goes straight to the caller's
        // callback without touching the holder.
        if (vastRequest == null || !vastRequest.isReady()) {
            callback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow.INSTANCE);
            return;
        }
        TaggedSession request = vastRequest;
        RewardType listener = ((VastAdFactory) factory).getVastClient();
        VastCallbackHolder callbackHolder = holder;
        VastLogger.logDebug("VastRequest", "display");
        // The shown flag is set before the null check below, so it stays true even when display
        // then fails.
        request.shown.set(true);
        if (request.vastAd == null) {
            LoadResult error = LoadResult.fromMessage("VastAd is null during display VastActivity");
            VastLogger.logDebug("VastRequest", "sendShowFailed - %s", error);
            // This failure and the one after the launch attempt are posted through
            // ResourceUtils.post rather than delivered inline.
            ResourceUtils.post(new TaskRunnable(request, callbackHolder, error, 10));
            return;
        }
        request.listener = listener;
        request.orientation = activity.getResources().getConfiguration().orientation;
        LoadResult error = null;
        try {
            WeakHashMap requests = TagRegistry.requests;
            // The request is added under the TagRegistry class lock; as a WeakHashMap key it does
            // not by itself keep the request alive.
            synchronized (TagRegistry.class) {
                TagRegistry.requests.put(request, Boolean.TRUE);
            }
            Intent intent = new Intent(activity, VastActivity.class);
            intent.putExtra("vast_request_id", request.id);
            if (callbackHolder != null) {
                VastActivity.h.put(request.id, new WeakReference<>(callbackHolder));
            }
            VastActivity.j = null;
            activity.startActivity(intent);
        } catch (Throwable e) {
            VastLogger.logException("VastActivity", e);
            VastActivity.h.remove(request.id);
            VastActivity.i.remove(request.id);
            VastActivity.j = null;
            error = LoadResult.fromException("Exception during displaying VastActivity", e);
        }
        // error is non-null only when the catch ran, so a successful launch posts nothing.
        if (error != null) {
            VastLogger.logDebug("VastRequest", "sendShowFailed - %s", error);
            ResourceUtils.post(new TaskRunnable(request, callbackHolder, error, 10));
        }
    }
}

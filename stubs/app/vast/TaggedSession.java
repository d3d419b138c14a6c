/* Stand-in for the bundled VAST library's request (one load and show of a VAST ad); called members only. */
package app.vast;

import android.content.Context;
import android.os.Bundle;

import androidx.room.c0_2;

import app.spinner.ResourceUtils;
import app.ui.util.GpsRequestContinuation;
import com.appodeal.ads.adapters.iab.vast.unified.VastCallbackHolder;
import com.ralrero.iab.vast.processor.VastAd;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import load.LoadMode;
import load.LoadResult;

/**
 * Holds what the loader, the player and the show path set on one request. The stand-in keeps no
 * media cache: a load that needs the video file fails, so the ad never fills.
 */
public final class TaggedSession {
    public final String id = UUID.randomUUID().toString();
    public LoadMode loadMode = LoadMode.FullLoad;
    public Bundle extras;
    public VastAd vastAd;
    public RewardType listener;
    public RewardType videoType = RewardType.NonRewarded;
    public ResultCode errorCode;
    public final AtomicBoolean shown = new AtomicBoolean(false);
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public final AtomicBoolean dismissed = new AtomicBoolean(false);
    public float skipOffset;
    public float durationSec;
    public boolean allowClose;
    public boolean closeable;
    public boolean skippable;
    public boolean autoClose;
    public boolean muteOnStart;
    public boolean clickThroughEnabled = true;
    public boolean finishOnStart;
    public int closeDelay;
    public int maxDuration;
    public int rewardThreshold;
    public int orientation;

    public void setErrorCode(ResultCode code) {
        this.errorCode = code;
    }

    /** The player reports an error: it is kept as the request's error code. */
    public void sendError(ResultCode code) {
        setErrorCode(code);
    }

    /** Ready once loaded and while an ad is held. */
    public boolean isReady() {
        return this.vastAd != null && this.loaded.get();
    }

    /** The failure reaches the holder's callback on the main thread. */
    public void sendLoadFailed(LoadResult result, VastCallbackHolder holder) {
        ResourceUtils.post(new c0_2(result, holder, this, 3));
    }

    /** The ad is usable without its video file (stream mode): the holder is told it loaded. */
    public void complete(VastCallbackHolder holder) {
        this.loaded.set(true);
        ResourceUtils.post(new GpsRequestContinuation(this, holder));
    }

    /** Caching the video file: the stand-in has no media cache, so this load fails. */
    public void startVideo(Context context, VastAd ad, VastCallbackHolder holder) {
        sendLoadFailed(LoadResult.fromMessage("Video caching is not available"), holder);
    }
}

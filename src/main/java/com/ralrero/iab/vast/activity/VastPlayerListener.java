/*
 * One class fills three listener roles for the VAST player. As an MRAID companion listener it
 * routes expiry, close, ready, error and link events to the VastPlayerController held in target.
 * As a ProgressListener, type picks skip countdown (0), quartile tracking with reward unlock (1),
 * or stall detection with progress bar updates (other). onCloseButtonClicked expects the
 * controller's vastListener to be another VastPlayerListener whose target is the VastActivity.
 * ProgressTicker drives onProgress about every 16 ms during playback.
 */
package com.ralrero.iab.vast.activity;

import android.view.KeyEvent;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.iab.vast.unified.VastCallbackHolder;
import com.appodeal.ads.unified.UnifiedAdCallback;

import java.util.LinkedList;

import load.LoadResult;
import app.ads.view.MraidEventListener;
import app.ads.view.MraidFullscreenController;
import progress.ProgressListener;
import app.vast.ResultCode;
import app.vast.RewardType;
import app.vast.TaggedSession;
import app.vast.TrackingEvent;
import app.vast.VastListener;
import app.vast.VastLogger;
import widget.CountdownView;
import app.spinner.MraidLoadCallback;

public final class VastPlayerListener implements MraidEventListener, ProgressListener, VastListener {

    // progress handling: 0 = skip countdown, 1 = quartile tracking, otherwise = hang detection
    public final int type;
    /**
     * Typed as KeyEvent.Callback so it can hold either the controller or the activity; each method
     * casts it to the class it needs.
     */
    public final KeyEvent.Callback target;

    public VastPlayerListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onCompanionExpired(LoadResult error) {
        VastPlayerController player = (VastPlayerController) this.target;
        VastLogger.logError(player.logTag, "handleCompanionExpired - %s", error);
        TaggedSession session = player.session;
        // Expiry reports serverError when a session exists; playback is stopped and finished only
        // if a companion view exists, otherwise the error is only logged.
        if (session != null) {
            session.sendError(ResultCode.serverError);
        }
        if (player.companionView != null) {
            player.stopPlayback();
            player.finishPlayback(true);
        }
    }

    @Override
    public void onCloseButtonClicked() {
        VastPlayerController player = (VastPlayerController) this.target;
        VastListener listener = player.vastListener;
        TaggedSession session = player.session;
        Integer errorCode = 5;
        // The click is reported to the adapter callback as a failed show using code 5, then the ad
        // is finished with false; both steps need a listener and a session, and the report also
        // needs adapterCallback.
        if (listener != null && session != null) {
            // The cast requires vastListener to be a VastPlayerListener built with the activity as
            // target; any other listener class throws ClassCastException.
            VastActivity activity = (VastActivity) ((VastPlayerListener) listener).target;
            VastCallbackHolder callbackHolder = activity.adapterCallback;
            if (callbackHolder != null) {
                UnifiedAdCallback callback = callbackHolder.callback;
                callback.printError("Close button clicked", errorCode);
                callback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback("Close button clicked", errorCode));
            }
        }
        if (listener != null && session != null) {
            VastActivity activity = (VastActivity) ((VastPlayerListener) listener).target;
            activity.finishAd(session, false);
        }
    }

    @Override
    public void onPlayerReady(MraidFullscreenController controller) {
        VastPlayerController player = (VastPlayerController) this.target;
        // The ready MRAID companion is shown only after video playback has finished; otherwise
        // nothing happens here.
        if (player.state.finished) {
            VastPlayerController.hideLoading(player);
            controller.show(null, player, false);
        }
    }

    @Override
    public void onClose() {
        ((VastPlayerController) target).handleCompanionClose();
    }

    @Override
    public void onShown() {
    }

    /**
     * Show errors and finish errors (onFinishError below) take the same handleCompanionError path.
     */
    @Override
    public void onShowError(LoadResult error) {
        ((VastPlayerController) target).handleCompanionError(error);
    }

    @Override
    public void onWarning(String url, MraidLoadCallback callback) {
        // The load callback is completed before the click is handled, and the URL is treated as a
        // click on the current companion view.
        callback.complete();
        VastPlayerController player = (VastPlayerController) this.target;
        VastPlayerController.handleCompanionClick(player, player.companionView, url);
    }

    @Override
    public void onStart() {
    }

    public void onProgress(int duration, int position, float percent) {
        int type = this.type;
        VastPlayerController player = (VastPlayerController) this.target;
        switch (type) {
            case 0: {
                VastView$PlayerState state = player.state;
                // The countdown runs only while skipping is still locked and skipTime is non-zero;
                // rewarded videos with a positive rewardThreshold bypass it, because case 1
                // unlocks those by threshold.
                if (!state.skipEnabled) {
                    float skipTime = state.skipTime;
                    if (skipTime != 0.0F) {
                        TaggedSession session = player.session;
                        if (session.videoType != RewardType.Rewarded || session.rewardThreshold <= 0) {
                            float skipTimeMillis = skipTime * 1000.0F;
                            float positionMillis = position;
                            float remainingMillis = skipTimeMillis - positionMillis;
                            // Worked example: skipTime 5 and position 2000 ms give skipTimeMillis
                            // 5000, remainingMillis 3000 and skipPercent 40, so the countdown
                            // shows 40 percent and ceil(3000/1000) = 3 seconds.
                            int skipPercent = (int) (positionMillis * 100.0F / skipTimeMillis);
                            VastLogger.logDebug(player.logTag, "Skip percent: %s", skipPercent);
                            if (skipPercent < 100) {
                                CountdownView countdownView = player.skipCountdownView;
                                if (countdownView != null) {
                                    countdownView.update(skipPercent, (int) Math.ceil(remainingMillis / 1000.0));
                                }
                            }
                            // Once the position reaches skipTime, skipTime is zeroed and
                            // skipEnabled set, so later ticks stop at the first check and the
                            // close button is shown once.
                            if (remainingMillis <= 0.0F) {
                                VastView$PlayerState currentState = player.state;
                                currentState.skipTime = 0.0F;
                                currentState.skipEnabled = true;
                                VastPlayerController.showCloseButton(player);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                VastView$PlayerState state = player.state;
                // Tracking is skipped only when completed is set and quartile is 3 together; any
                // other combination continues.
                if (!state.completed || state.quartile != 3) {
                    TaggedSession session = player.session;
                    int rewardThreshold = session.rewardThreshold;
                    // Once position exceeds rewardThreshold on a rewarded video, skipping is
                    // unlocked and showCloseButton is called, again on each later tick past the
                    // threshold.
                    if (rewardThreshold > 0 && position > rewardThreshold && session.videoType == RewardType.Rewarded) {
                        state.skipEnabled = true;
                        VastPlayerController.showCloseButton(player);
                    }
                    VastView$PlayerState currentState = player.state;
                    String logTag = player.logTag;
                    int quartile = currentState.quartile;
                    // quartile counts events already sent: at 0 any percent above 0 sends start,
                    // then above 25 first quartile, above 50 midpoint, above 75 third quartile;
                    // with quartile 2 and percent 51.3, midpoint fires and quartile becomes 3.
                    if (percent > quartile * 25.0F) {
                        if (quartile == 3) {
                            VastLogger.logDebug(logTag, "Video at third quartile: (%s)", percent);
                            player.trackEvent(TrackingEvent.thirdQuartile);
                        } else if (quartile == 0) {
                            VastLogger.logDebug(logTag, "Video at start: (%s)", percent);
                            player.trackEvent(TrackingEvent.start);
                        } else if (quartile == 1) {
                            VastLogger.logDebug(logTag, "Video at first quartile: (%s)", percent);
                            player.trackEvent(TrackingEvent.firstQuartile);
                        } else if (quartile == 2) {
                            VastLogger.logDebug(logTag, "Video at midpoint: (%s)", percent);
                            player.trackEvent(TrackingEvent.midpoint);
                        }
                        // Only one event fires per tick, so a jump from 10 to 60 percent sends
                        // first quartile now and midpoint on the next tick.
                        player.state.quartile++;
                    }
                }
                return;
            }
            default: {
                String logTag = player.logTag;
                LinkedList positions = player.progressPositions;
                // Two samples with the older one ahead mean playback went backwards, as after a
                // seek, so the older sample is dropped instead of counting toward a hang.
                if (positions.size() == 2
                        && ((Integer) positions.getFirst()).intValue() > ((Integer) positions.getLast()).intValue()) {
                    VastLogger.logError(logTag, "Playing progressing error: seek");
                    positions.removeFirst();
                }
                // With 19 samples, newest ahead of oldest means playback is advancing and the
                // oldest is dropped; otherwise hangCount rises, and once it reaches 3 a playback
                // error is reported and this position is not recorded.
                if (positions.size() == 19) {
                    Integer first = (Integer) positions.getFirst();
                    int firstPosition = first;
                    Integer last = (Integer) positions.getLast();
                    int lastPosition = last;
                    VastLogger.logDebug(logTag, "Playing progressing position: last=%d, first=%d)", last, first);
                    if (lastPosition > firstPosition) {
                        positions.removeFirst();
                    } else if (++player.hangCount >= 3) {
                        player.handlePlaybackError(LoadResult.fromMessage("Playing progressing error: video hang detected"));
                        return;
                    }
                }
                try {
                    positions.addLast(position);
                    // The bar moves only when duration is non-zero, position is positive, a
                    // progress view exists and percent beats the best so far, so it never goes
                    // backwards.
                    if (duration != 0 && position > 0 && player.progressView != null) {
                        VastLogger.logDebug(logTag, "Playing progressing percent: %s", percent);
                        if (player.lastProgressPercent < percent) {
                            player.lastProgressPercent = percent;
                            int durationSeconds = duration / 1000;
                            // Seconds round up and are capped at the whole-second duration:
                            // position 12300 of duration 30500 gives ceil(12.3) = 13 of 30.
                            int seconds = Math.min(durationSeconds, (int) Math.ceil(position / 1000.0F));
                            player.progressView.updateProgress(percent, seconds, durationSeconds);
                        }
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }

    @Override
    public void onFinishError(LoadResult error) {
        ((VastPlayerController) target).handleCompanionError(error);
    }
}

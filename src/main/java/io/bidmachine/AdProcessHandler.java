/*
 * Tracks the lifecycle of one ad response and sends each lifecycle event to three places: a log
 * dispatch through HttpFacade, the response's AdListener plus trackEvent, and each registered
 * AdProcessCallback still referenced, via notifyCallbacks. The response is held only through a
 * weak reference. Each handler therefore fetches it first and skips the listener and tracking
 * steps when it is gone or was cleared by AdResponse.destroy, while callback notification still
 * runs. Atomic flags make the load outcome, the show and the impression one-shot. isShowable
 * combines the readiness and visibility flags according to visibilitySource to decide when show
 * fires.
 */
package io.bidmachine;

import app.config.AdTarget;
import app.config.HttpFacade;
import ads4.AdError2;
import events.AdListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdProcessHandler implements AdProcessCallback {

    /**
     * Weak so this handler, created by the response as its processor, does not keep the response
     * reachable; AdResponse.destroy clears it explicitly, after which getAdResponse returns null.
     */
    public final WeakReference<AdResponse> adResponseRef;
    /**
     * Keys are weak so a registered callback that nothing else references can be collected; the
     * Boolean value carries no meaning beyond presence. Guarded by callbackLock, which
     * AdResponse.destroy also takes when it clears the map.
     */
    public final WeakHashMap<AdProcessCallback, Boolean> callbacks;
    public final Object callbackLock = new Object();

    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public final AtomicBoolean shown = new AtomicBoolean(false);
    /**
     * Shared by processLoadSuccess and processLoadFail: whichever runs first sets it and the other
     * then returns at once, so a creative-loading timeout arriving after a success is ignored, and
     * a success after a timeout is ignored too.
     */
    public final AtomicBoolean loadStarted = new AtomicBoolean(false);
    /**
     * Set by processShown; together with the visibility flags it decides isShowable.
     */
    public final AtomicBoolean readyToShow = new AtomicBoolean(false);
    /**
     * This flag and the next are set by processStartVisibilityTracker and
     * processVisibilityTrackerShown respectively; tracking that started but has not shown holds
     * back showing in two of the isShowable branches.
     */
    public final AtomicBoolean visibilityStarted = new AtomicBoolean(false);
    public final AtomicBoolean visibilityShown = new AtomicBoolean(false);
    /**
     * Claimed by compareAndSet in show so the shown notifications happen at most once;
     * AdResponse.tryDestroy also reads it to decide whether a cached response may survive.
     */
    public final AtomicBoolean showStarted = new AtomicBoolean(false);
    /**
     * Lets processVisibilityTrackerImpression report an impression at most once.
     */
    public final AtomicBoolean impressionTracked = new AtomicBoolean(false);
    /**
     * Set by processFinished and passed to the listener's onClosed, so a close that follows a
     * finish reports true.
     */
    public volatile boolean finished = false;

    /**
     * Volatile so a value set through setVisibilitySource is seen by the next isShowable call;
     * Network is the starting value.
     */
    public volatile AdTarget visibilitySource = AdTarget.Network;

    public AdProcessHandler(AdResponse adResponse) {
        this.adResponseRef = new WeakReference<>(adResponse);
        this.callbacks = new WeakHashMap<>();
    }

    @Override
    public final void setVisibilitySource(AdTarget source) {
        visibilitySource = source;
    }

    /**
     * Adding the same callback again only overwrites its entry, so it is still notified once per
     * event.
     */
    public final void addCallback(AdProcessCallback callback) {
        synchronized (callbackLock) {
            callbacks.put(callback, true);
        }
    }

    public final boolean isShowable() {
        // Branches on the constant's declaration position; any position past the third falls
        // through to the final false.
        int i = visibilitySource.ordinal();
        switch (i) {
            case 0:
                // Ad are showable if visibility tracking was disabled OR visibility tracker already show an adobject
                return !visibilityStarted.get() || visibilityShown.get();
            // Here readiness alone decides and the visibility flags are ignored, so
            // processVisibilityTrackerShown cannot trigger show on its own.
            case 1:
                return readyToShow.get();
            case 2:
                // Ad are showable once marked ready, unless visibility tracking started and has not shown it yet
                if (visibilityStarted.get() && !visibilityShown.get()) {
                    return false;
                } else if (readyToShow.get()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Iterates a copy of the keys, so a callback that calls addCallback (the lock is reentrant)
     * does not disturb the loop; null keys are skipped.
     */
    public final void notifyCallbacks(Executable executable) {
        synchronized (callbackLock) {
            List<AdProcessCallback> callbackList = new ArrayList<>(this.callbacks.keySet());
            for (AdProcessCallback callback : callbackList) {
                if (callback != null) {
                    executable.execute(callback);
                }
            }
        }
    }

    public final AdResponse getAdResponse() {
        return adResponseRef.get();
    }

    @Override
    public final void processStartVisibilityTracker() {
        visibilityStarted.set(true);
    }

    @Override
    public final boolean processVisibilityTrackerShown() {
        visibilityShown.set(true);
        // Returns true whenever isShowable holds, even if show then returns early because it
        // already ran.
        if (isShowable()) {
            show();
            return true;
        }
        return false;
    }

    @Override
    public final void processShown() {
        // Readiness is marked first so isShowable sees it; for the first and third positions of
        // visibilitySource, a started but unshown visibility tracker holds the show back until
        // processVisibilityTrackerShown checks again.
        readyToShow.set(true);
        if (isShowable()) {
            show();
        }
    }

    @Override
    public final void processClosed() {
        // The close listener receives the finished flag; callbacks are notified even when the
        // response is already gone.
        AdResponse adResponse = getAdResponse();
        if (adResponse != null) {
            HttpFacade.dispatch(adResponse.logger,
                    new com.google.android.exoplayer2.analytics.aux_2(21, this, adResponse));
            AdListener listener = adResponse.listener;
            if (listener != null) {
                listener.onClosed(finished);
            }
            adResponse.trackEvent(TrackEventType.Close, null, null);
        }
        notifyCallbacks(new AdTaskDispatcher(8));
    }

    @Override
    public final void processClicked() {
        AdResponse adResponse = getAdResponse();
        if (adResponse != null) {
            HttpFacade.dispatch(adResponse.logger, new AdResponseTask(adResponse, 11));
            AdListener listener = adResponse.listener;
            if (listener != null) {
                listener.onClicked();
            }
            adResponse.trackEvent(TrackEventType.Click, null, null);
        }
        notifyCallbacks(new AdTaskDispatcher(5));
    }

    @Override
    public final void processExpired() {
        AdResponse adResponse = getAdResponse();
        if (adResponse != null) {
            HttpFacade.dispatch(adResponse.logger, new AdResponseTask(adResponse, 10));
            AdListener listener = adResponse.listener;
            if (listener != null) {
                listener.onExpired();
                // The Expired event is tracked only when a listener is present.
                adResponse.trackEvent(TrackEventType.Expired, null, null);
            }
        }
        // Callbacks hear about expiry before the response is expired and torn down; processDestroy
        // then notifies them again and destroys the response, since expire(false) does not destroy
        // by itself.
        notifyCallbacks(new AdTaskDispatcher(4));
        if (adResponse != null) {
            adResponse.expire(false);
        }
        processDestroy();
    }

    @Override
    public final void processFinished() {
        AdResponse adResponse = getAdResponse();
        if (adResponse != null) {
            HttpFacade.dispatch(adResponse.logger, new AdResponseTask(adResponse, 14));
            AdListener listener = adResponse.listener;
            if (listener != null) {
                listener.onFinished();
            }
            // Recorded only while the response is alive; processClosed reads it later.
            finished = true;
        }
        notifyCallbacks(new AdTaskDispatcher(10));
    }

    @Override
    public final void processFillAd() {
        AdResponse adResponse = getAdResponse();
        if (adResponse != null) {
            HttpFacade.dispatch(adResponse.logger, new AdResponseTask(adResponse, 13));
            // For fullscreen ad types the fill stops the expiry timer and takes the response out
            // of the cache, as show does for any type.
            if (adResponse.adRequestParams.getAdsType().isFullscreen()) {
                adResponse.expirationHandler.stop();
                AdResponseCache.getInstance().releaseItem(adResponse);
            }
            adResponse.trackEvent(TrackEventType.FillAd, null, null);
        }
        notifyCallbacks(new AdTaskDispatcher(9));
    }

    @Override
    public final void onBrokenCreativeEvent(Map params) {
        AdResponse adResponse = getAdResponse();
        if (adResponse != null) {
            HttpFacade.dispatch(adResponse.logger, new AdResponseTask(adResponse, 15));
            adResponse.trackEvent(TrackEventType.BrokenCreativeDetector, null, params);
        }
    }

    @Override
    public final void processVisibilityTrackerImpression() {
        // getAndSet returns the previous value, so only the first call passes.
        if (impressionTracked.getAndSet(true)) {
            return;
        }
        AdResponse adResponse = getAdResponse();
        if (adResponse != null) {
            HttpFacade.dispatch(adResponse.logger, new AdResponseTask(adResponse, 7));
            AdListener listener = adResponse.listener;
            if (listener != null) {
                listener.onImpression();
            }
            adResponse.trackEvent(TrackEventType.Impression, null, null);
        }
        notifyCallbacks(new AdTaskDispatcher(6));
    }

    @Override
    public final void processLoadFail(AdError2 error) {
        // The first of the two load outcomes wins; see loadStarted.
        if (loadStarted.getAndSet(true)) {
            return;
        }
        loaded.set(false);
        shown.set(false);

        AdResponse adResponse = getAdResponse();
        if (adResponse != null) {
            HttpFacade.dispatch(adResponse.logger, new AdErrorTask(error, 4));
            // The creative-loading timer is stopped and dropped so it cannot later raise a timeout
            // failure.
            if (adResponse.creativeLoadingHandler != null) {
                adResponse.creativeLoadingHandler.stop();
            }
            adResponse.creativeLoadingHandler = null;
            adResponse.trackEvent(TrackEventType.Load, error, null);
        }
        notifyCallbacks(new AdErrorTask(error, 1));
        // A failed load ends the response: callbacks are told first, then processDestroy tears it
        // down.
        processDestroy();
    }

    @Override
    public final void processLoadSuccess() {
        if (loadStarted.getAndSet(true)) {
            return;
        }
        loaded.set(true);
        shown.set(false);

        AdResponse adResponse = getAdResponse();
        if (adResponse != null) {
            HttpFacade.dispatch(adResponse.logger, new AdResponseTask(adResponse, 9));
            if (adResponse.creativeLoadingHandler != null) {
                adResponse.creativeLoadingHandler.stop();
            }
            adResponse.creativeLoadingHandler = null;
            adResponse.trackEvent(TrackEventType.Load, null, null);
        }
        UserAgentManager.updateWebViewUserAgent();
        notifyCallbacks(new AdTaskDispatcher(3));
    }

    @Override
    public final void processShowFail(AdError2 error) {
        AdResponse adResponse = getAdResponse();
        if (adResponse != null) {
            HttpFacade.dispatch(adResponse.logger, new AdErrorTask(error, 2));
            AdListener listener = adResponse.listener;
            if (listener != null) {
                listener.onShowFailed();
            }
            adResponse.trackEvent(TrackEventType.Show, error, null);
        }
        notifyCallbacks(new AdErrorTask(error, 3));
    }

    @Override
    public final void processDestroy() {
        // Callbacks must hear this before destroy runs, because AdResponse.destroy clears the
        // callback map and this handler's weak reference.
        notifyCallbacks(new AdTaskDispatcher(2));
        AdResponse adResponse = getAdResponse();
        if (adResponse != null) {
            HttpFacade.dispatch(adResponse.logger, new AdResponseTask(adResponse, 8));
            adResponse.destroy();
        }
    }

    public final void show() {
        // compareAndSet lets exactly one caller through, whether it came from processShown or from
        // processVisibilityTrackerShown.
        if (!showStarted.compareAndSet(false, true)) {
            return;
        }

        AdResponse adResponse = getAdResponse();
        if (adResponse != null) {
            HttpFacade.dispatch(adResponse.logger, new AdResponseTask(adResponse, 12));
            // Once shown, the response no longer expires and leaves the cache, so a later
            // AdResponse.tryDestroy destroys it rather than keeping it.
            adResponse.expirationHandler.stop();
            AdResponseCache.getInstance().releaseItem(adResponse);
            AdListener listener = adResponse.listener;
            if (listener != null) {
                listener.onShown();
            }
            adResponse.trackEvent(TrackEventType.Show, null, null);
        }
        notifyCallbacks(new AdTaskDispatcher(7));
    }
}

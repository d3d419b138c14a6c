/*
 * Tracks one shown ad impression and relays tracking calls. Its ValueTransformer methods
 * null-check their arguments and forward them unchanged to delegate. Its Listener callbacks tear
 * the impression down. onComplete passes the ad id to the session store's message listener and
 * releases the video tracker's view. onResult resets the player state, dismisses or removes the
 * impression depending on the view state, then unlinks the playback request and releases the
 * tracker. removeImpression detaches the controller and clears the shared callbacks.
 */
package app.ads2;

import com.iab.omid.library.chartboost.adsession.media.PlayerState;

public final class ImpressionController implements Listener, ValueTransformer {
    public final AbstractOptions adConfig;
    public final AdContainerImpl adSession;
    public final LazyRef callbacks;
    public final ValueTransformer delegate;
    public final AdUnit host;
    public final String placementId;
    public final AppRequest playbackState;
    public final AdContainerImpl sessionStore;
    public final OmidVideoTracker trackerSession;

    public ImpressionController(AdUnit host, String placementId, AbstractOptions adConfig, AdContainerImpl sessionStore, AdContainerImpl adSession, AppRequest playbackState, LazyRef callbacks, OmidVideoTracker trackerSession, ValueTransformer delegate) {
        // Every argument except sessionStore and adSession is null-checked here.
        host.getClass();
        placementId.getClass();
        adConfig.getClass();
        playbackState.getClass();
        callbacks.getClass();
        trackerSession.getClass();
        delegate.getClass();
        this.host = host;
        this.placementId = placementId;
        this.adConfig = adConfig;
        this.sessionStore = sessionStore;
        this.adSession = adSession;
        this.playbackState = playbackState;
        this.callbacks = callbacks;
        this.trackerSession = trackerSession;
        this.delegate = delegate;
    }

    @Override // app.ads2.Listener
    public final void onStart2() {
    }

    @Override // app.ads2.ValueTransformer
    public final TrackingEvent applyDefaults(TrackingEvent create) {
        create.getClass();
        return this.delegate.applyDefaults(create);
    }

    @Override // app.ads2.ValueTransformer
    public final void report(TrackingEvent event) {
        event.getClass();
        this.delegate.report(event);
    }

    @Override // app.ads2.ValueTransformer
    public final void reportKeyValue(String key, String value) {
        key.getClass();
        value.getClass();
        this.delegate.reportKeyValue(key, value);
    }

    @Override // app.ads2.ValueTransformer
    public final TrackingEvent applyFinish(TrackingEvent event) {
        event.getClass();
        return this.delegate.applyFinish(event);
    }

    @Override // app.ads2.ValueTransformer
    public final EventPayload applyImport(EventPayload payload) {
        payload.getClass();
        return this.delegate.applyImport(payload);
    }

    @Override // app.ads2.ValueTransformer
    public final TrackingEvent applyPackage(TrackingEvent event) {
        event.getClass();
        return this.delegate.applyPackage(event);
    }

    /**
     * Sets the controller's state to NONE and clears its downloader, then unlinks the controller
     * and message listener from the ad session and empties the callbacks. The null guards make it
     * a no-op on the controller when none is attached, so calling it twice does no harm to the
     * controller.
     */
    public final void removeImpression() {
        AdLog.error("Removing impression", (Throwable) null);
        ViewState impressionState = ViewState.NONE;
        impressionState.getClass();
        AdContainerImpl adContainerImpl = this.adSession;
        DelegatingController delegatingController = adContainerImpl.controller;
        if (delegatingController != null) {
            delegatingController.loadState = impressionState;
        }
        if (delegatingController != null) {
            delegatingController.state.getDownloader().clear();
        }
        adContainerImpl.controller = null;
        adContainerImpl.messageListener = null;
        this.callbacks.clear();
    }

    @Override // app.ads2.ValueTransformer
    public final TrackingConfig applyThrow(TrackingConfig config) {
        config.getClass();
        return this.delegate.applyThrow(config);
    }

    @Override // app.ads2.Listener
    public final void onComplete() {
        // The ad id is handed to the session store's message listener, if one is set, before the
        // tracker view is released.
        String id = this.host.getAdId();
        AdContainerImpl adContainerImpl = this.sessionStore;
        StringListener stringListener = adContainerImpl.messageListener;
        if (stringListener != null) {
            stringListener.onMessage(id);
        }
        OmidVideoTracker omidVideoTracker = adContainerImpl.videoTracker;
        PreDrawAttachment view = omidVideoTracker.trackerHolder;
        if (view != null) {
            view.release();
        }
        // The holder is nulled even when it was already null, so a later release cannot run twice
        // on the same view.
        omidVideoTracker.trackerHolder = null;
    }

    @Override // app.ads2.Listener
    public final void onResult(ViewState impressionState) {
        impressionState.getClass();
        // The player state is reset to NORMAL for every incoming state, before the switch runs.
        this.trackerSession.notifyStateChanged(PlayerState.NORMAL);
        switch (ViewStateMapping.$SwitchMap$app$ads2$ViewState[impressionState.ordinal()]) {
            case 1:
                AdLog.error("Dismissing impression", (Throwable) null);
                // DISMISSING is set first, but removeImpression immediately overwrites it with
                // NONE.
                ViewState impressionState2 = ViewState.DISMISSING;
                impressionState2.getClass();
                AdContainerImpl adContainerImpl = this.adSession;
                DelegatingController delegatingController = adContainerImpl.controller;
                if (delegatingController != null) {
                    delegatingController.loadState = impressionState2;
                }
                removeImpression();
                break;
            case 2:
                removeImpression();
                // A close-before-template-show event is built and passed through
                // delegate.applyDefaults; the returned event is not used. States not mapped to
                // case 1 or case 2 skip the switch and get only the reset below.
                TrackingEvent create = new TrackingEvent(ErrorType.CLOSE_BEFORE_TEMPLATE_SHOW_ERROR, "onClose with state Loaded", this.adConfig.name, this.placementId, null, 48, 1);
                this.delegate.applyDefaults(create);
                break;
        }
        AppRequest request = this.playbackState;
        request.getClass();
        // Each close, whatever its state, marks the show untracked and unlinks the request from
        // its ad unit.
        request.isTrackedShow = false;
        request.adUnit = null;
        OmidVideoTracker omidVideoTracker = this.sessionStore.videoTracker;
        PreDrawAttachment view = omidVideoTracker.trackerHolder;
        if (view != null) {
            view.release();
        }
        omidVideoTracker.trackerHolder = null;
    }
}

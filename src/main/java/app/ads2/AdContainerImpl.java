package app.ads2;

import android.content.Context;

import app.ads.AdPlacement;
import app.tasks.SdkInfo;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The ad unit renderer: it holds the shown impression (its controller, the loader's message listener, the
 * clicked-URL state holder) and hands the template's video commands to the OM video tracker.
 */
public class AdContainerImpl implements Marker5 {
    public final Context context;
    public final AdOwnerFragment analytics;
    public final AdResponse2 sessionStore;
    public final AdCacheBridge videoRepository;
    public final BandUuids bandUuids;
    public final DelegatingShowHandler showHandler;
    public final OmidVideoTracker videoTracker;
    public final AdDependencies dependencies;
    public final AdPlacement placement;
    public final AdHost adHost;
    public final ForwardingInterceptor interceptor;
    public final CoroutineDispatcher dispatcher;
    public final ValueTransformer session;
    public final AppConfig config;
    /** The shown impression's controller; null once it is removed. */
    public DelegatingController controller;
    public StringListener messageListener;
    public AdStateHolder stateHolder;
    /** The mediation the impressions are reported under; null without one. */
    public SdkInfo impressionAdType;
    public VideoPlayerState playerState = VideoPlayerState.NONE;

    public AdContainerImpl(Context context, AdOwnerFragment analytics, AdResponse2 sessionStore, AdCacheBridge videoRepository, BandUuids bandUuids, DelegatingShowHandler showHandler, OmidVideoTracker videoTracker, AdDependencies dependencies, AdPlacement placement, AdHost adHost, ForwardingInterceptor interceptor, CoroutineDispatcher dispatcher, ValueTransformer session, AppConfig config) {
        this.context = context;
        this.analytics = analytics;
        this.sessionStore = sessionStore;
        this.videoRepository = videoRepository;
        this.bandUuids = bandUuids;
        this.showHandler = showHandler;
        this.videoTracker = videoTracker;
        this.dependencies = dependencies;
        this.placement = placement;
        this.adHost = adHost;
        this.interceptor = interceptor;
        this.dispatcher = dispatcher;
        this.session = session;
        this.config = config;
    }

    public final void setPlayerState(VideoPlayerState state) {
        this.playerState = state;
    }

    /** Reports a video event of the template to the OM tracker; events it has no call for are only logged. */
    public final void sendCommand(VideoEvent event) {
        switch (event) {
            case PAUSE:
                videoTracker.notifyVideoPaused();
                break;
            case RESUME:
                videoTracker.notifyVideoResumed();
                break;
            case BUFFER_START:
                videoTracker.notifyVideoBuffer(true);
                break;
            case BUFFER_END:
                videoTracker.notifyVideoBuffer(false);
                break;
            case QUARTILE1:
                videoTracker.notifyVideoProgress(SlotPosition.FIRST);
                break;
            case MIDPOINT:
                videoTracker.notifyVideoProgress(SlotPosition.MIDDLE);
                break;
            case QUARTILE3:
                videoTracker.notifyVideoProgress(SlotPosition.THIRD);
                break;
            case COMPLETED:
                videoTracker.notifyVideoComplete();
                break;
            default:
                AdLog.debug("Video event " + event + " is not tracked", null);
        }
    }

    /** A VAST tracking event named by the template: sent as the video event of that name, if there is one. */
    public final void trackEvent(String event) {
        for (VideoEvent videoEvent : VideoEvent.values()) {
            if (videoEvent.name().equalsIgnoreCase(event)) {
                sendCommand(videoEvent);
                return;
            }
        }
        AdLog.debug("JS->Native Track VAST event message: " + event, null);
    }

    /** Reports a click-through of the shown ad (success or failure, with its message) to the tracker. */
    public final void trackClick(ValueProvider event, String message) {
        session.applyDefaults(new TrackingEvent(event, message, ImpressionEventKeys.describeEvent(null, placement), placement.getLocation(), impressionAdType, new EventPayload("", 251), 0));
    }

    /** The visibility check found the shown ad's view visible (aux_2's visibility case): the impression counts as shown, through its controller. */
    public final void onVisible(android.view.View adView) {
        if (controller != null) {
            controller.onShown();
        }
    }
}

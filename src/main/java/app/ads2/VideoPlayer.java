package app.ads2;

import app.tasks.SdkInfo;

/**
 * An impression's view protocol (ImpressionDependency.viewProtocol, TimeoutRequest.timeoutSource):
 * the ad's type, location and mediation it reports under, its event sink and view binder, whether
 * its page has loaded and when it started loading, the OM tracker of its video, and the video
 * position and length the template last told, which the controller hands on when it tracks the
 * impression's progress.
 */
public class VideoPlayer {
    public String adType;
    public String adUnit;
    public SdkInfo mediation;
    public EventSink eventSink;

    /** The binder of the impression's view to its session (a ViewBinder). */
    public Object viewBinder;

    /** Whether the ad's page has finished loading. */
    public boolean isPageLoaded;

    /** When the ad's page started loading (ms since the epoch), set as the web view starts it. */
    public long startTime;

    /** The OM tracker of the impression's video. */
    public OmidVideoTracker omidTracker;

    /** Runs the page-load timeout on the main thread (TimeoutRequest.start). */
    public ServiceProvider2 scheduler;

    /** The playback position, in seconds; null until the template tells one. */
    public Float primaryValue;

    /** The video's length, in seconds; null until the template tells one. */
    public Float secondaryValue;

    /** The video's volume, 0 (muted) to 1, as the template's mute and unmute commands set it. */
    public float volume = 1.0f;

    /** A video event of this protocol's own player: a volume change goes to the OM tracker. */
    public void sendEvent(VideoEvent event) {
        if (event == VideoEvent.VOLUME_CHANGE && omidTracker != null) {
            omidTracker.notifyVolumeChanged(volume);
        }
    }
}

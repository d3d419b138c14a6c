package app.ads2;

/**
 * An impression's view protocol (ImpressionDependency.viewProtocol, TimeoutRequest.timeoutSource):
 * when its page started loading, the OM tracker of its video, and the video position and length
 * the template last told, which the controller hands on when it tracks the impression's progress.
 */
public class VideoPlayer {
    /** When the ad's page started loading (ms since the epoch), set as the web view starts it. */
    public long startTime;

    /** The OM tracker of the impression's video. */
    public OmidVideoTracker omidTracker;

    /** The playback position, in seconds; null until the template tells one. */
    public Float primaryValue;

    /** The video's length, in seconds; null until the template tells one. */
    public Float secondaryValue;
}

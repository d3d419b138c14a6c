/* Stand-in for a bundled Media3 listener event (renamed package); called members only. */
package analytics;

import video.VideoDimensions;

/** Tells the player's listeners the video size changed. */
public final class VideoSizeEvent {
    public final VideoDimensions videoSize;

    public VideoSizeEvent(VideoDimensions videoSize) {
        this.videoSize = videoSize;
    }
}

/* Stand-in for the ad SDK's video template player (the ExoPlayer-backed view protocol that the video commands and
 * the media-player view's listeners cast to); called members only. No video ad ever loads here, so it holds no player. */
package app.ads2;

/** A video impression's player: plays, closes, and hears the prepared duration and the end of playback. */
public class ExoVideoPlayer extends VideoPlayer implements ScopeProvider {
    /** The video's length (ms) the player told once prepared; 0 until then. */
    public int duration;
    public boolean playing;
    public boolean finished;
    public boolean closed;
    /** The ad view the player shows in (its first pause marks it started). */
    public AdContainerView adContainerView;
    /** The player's transport controls; none while no player is made. */
    public PlayerControls playerControls;
    public final VolumeControl volumeControl = new VolumeControl();

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void play() {
        if (!closed) {
            playing = true;
        }
    }

    public void finish() {
        playing = false;
        finished = true;
    }

    public void close() {
        playing = false;
        closed = true;
    }

    /** A player's transport controls as the video commands call them. */
    public static class PlayerControls {
        public void pause() {
        }

        public void prepare() {
        }

        public void release() {
        }
    }

    /** The player's volume, 0 (muted) to 1. */
    public static class VolumeControl {
        public float volume = 1.0f;

        public void setVolume(float volume) {
            this.volume = volume;
        }
    }
}

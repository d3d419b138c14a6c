/* Stand-in for a bundled ad SDK's video player base (named so in the tree); called members only. */
package app.videoplayer;

import android.net.Uri;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.model.StringValue2;

import callback.PlayerCallback;

import errors.PlayerError;

import session.AdSession;

/** A video player of the ad renderer: its source (uri), who hears it (callback), whether it was released. */
public abstract class VideoPlayerBase {
    public AdSession adSession;
    public final ProgressTracker progressTracker = new ProgressTracker();
    public PlayerCallback callback;
    public Uri uri;
    public final AtomicBoolean released = new AtomicBoolean();
    /** Whether an error ends the ad (handed to the host) rather than only being logged to the session. */
    public boolean autoDismiss;
    /** Set once playback reaches its end. */
    public final AtomicBoolean completed = new AtomicBoolean();
    public boolean ready;
    public boolean playing;
    /** The last volume and position (ms) the player reported. */
    public float reportedVolume = 1f;
    public Long reportedPosition;

    /** Hands a player error to the host that renders this player, if it has one. */
    public void notifyError(StringValue2 error) {
        if (callback != null) {
            callback.host.onPlayerError(new PlayerError(error.value));
        }
    }

    public void onPlaybackReady() {
        ready = true;
    }

    public void resume() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    /** Playback reached its end: the player stops playing and counts as completed. */
    public void complete() {
        playing = false;
        completed.set(true);
    }

    public void setVolume(float volume) {
        reportedVolume = volume;
    }

    public void reportProgress(Long position) {
        reportedPosition = position;
    }

    public abstract void setSource(Uri uri);

    public abstract void prepareMedia();

    public abstract View getView();

    public abstract void startPlayback();

    public abstract void startInternal();

    public abstract void notifyPaused();

    public abstract boolean isPlayingNow();

    public abstract long getDuration();

    public abstract long getPosition();

    public abstract void seekTo(long position);

    public abstract void applyVolume(float volume);

    public abstract float getVolume();

    /** Releases the player. */
    public abstract void replay();
}

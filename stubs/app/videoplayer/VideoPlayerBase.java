/* Stand-in for a bundled ad SDK's video player base (named so in the tree); called members only. */
package app.videoplayer;

import android.net.Uri;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import callback.PlayerCallback;

/** A video player of the ad renderer: its source (uri), who hears it (callback), whether it was released. */
public abstract class VideoPlayerBase {
    public Object adSession;
    public final ProgressTracker progressTracker = new ProgressTracker();
    public PlayerCallback callback;
    public Uri uri;
    public final AtomicBoolean released = new AtomicBoolean();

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

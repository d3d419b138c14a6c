/* Stand-in for a bundled ad SDK's MediaPlayer-backed video player (named so in the tree); called members only. */
package mediaplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

import app.videoplayer.VideoPlayerBase;

/** Plays through the platform MediaPlayer onto a surface view. */
public final class MediaPlayerWrapper extends VideoPlayerBase {
    public final Context context;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final SurfaceView view;
    private float volume = 1f;

    public MediaPlayerWrapper(Context context) {
        this.context = context;
        this.view = new SurfaceView(context);
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mediaPlayer.setDisplay(null);
            }
        });
    }

    @Override
    public void setSource(Uri uri) {
        try {
            mediaPlayer.setDataSource(context, uri);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareMedia() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void startPlayback() {
        mediaPlayer.start();
    }

    @Override
    public void startInternal() {
        mediaPlayer.start();
    }

    @Override
    public void notifyPaused() {
        mediaPlayer.pause();
    }

    @Override
    public boolean isPlayingNow() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public long getPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(long position) {
        mediaPlayer.seekTo((int) position);
    }

    /** Volume is clamped to [0, 1]. */
    @Override
    public void applyVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        mediaPlayer.setVolume(this.volume, this.volume);
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void replay() {
        adSession = null;
        progressTracker.isRunning.set(false);
        if (released.compareAndSet(false, true)) {
            mediaPlayer.release();
        }
    }
}

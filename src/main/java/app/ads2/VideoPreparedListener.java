/*
 * Runs once the player is prepared. It scales the video surface to the video's dimensions and
 * passes the duration to the player scope. It then marks the adapter prepared, derives the
 * playback volume when a size is known, and starts playback if a start was already pending.
 */
package app.ads2;

import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayerAdapter videoView;

    public VideoPreparedListener(MediaPlayerAdapter videoView) {
        this.videoView = videoView;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer player) {
        player.getClass();
        int duration = player.getDuration();
        MediaPlayerAdapter view = this.videoView;
        View videoSurface = view.surface;
        int i = 0;
        // Surface width and height fall back to 0 when no surface is attached.
        int width = videoSurface != null ? videoSurface.getWidth() : 0;
        View videoSurface2 = view.surface;
        if (videoSurface2 != null) {
            i = videoSurface2.getHeight();
        }
        MediaPlayer mediaPlayer = view.mediaPlayer;
        if (mediaPlayer != null) {
            SurfaceView videoSurface3 = view.surface;
            int videoHeight = mediaPlayer.getVideoHeight();
            MediaPlayer mediaPlayer2 = view.mediaPlayer;
            // The video width falls back to 1 if the adapter's player has been cleared.
            ViewFinder.fitVideoToSurface(videoSurface3, mediaPlayer2 != null ? mediaPlayer2.getVideoWidth() : 1, videoHeight, width, i);
        }
        ScopeProvider scopeProvider = view.scope;
        if (scopeProvider != null) {
            ((ExoVideoPlayer) scopeProvider).setDuration(duration);
        }
        // This flag must be set before start() and also gates retries in the error listener.
        view.prepared = true;
        PlaybackController playback = view.playback;
        if (playback != null) {
            long size = playback.duration;
            // The value is computed only when both the stored size and the duration are positive,
            // so none of the divisors is zero.
            if (size > 0 && duration > 0) {
                float f = ((float) size) / 1000000.0f;
                playback.volume = f / 1000.0f / (((float) duration) / 60000.0f * 0.0075f) / (f * 8);
            }
        }
        // A pending start runs here, after prepared has been set.
        if (view.pendingStart) {
            view.start();
        }
    }
}

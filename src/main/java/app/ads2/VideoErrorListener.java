/*
 * Logs each MediaPlayer error with its what and extra codes, and retries playback only when the
 * adapter had already been prepared.
 */
package app.ads2;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaPlayerAdapter videoView;

    public VideoErrorListener(MediaPlayerAdapter videoView) {
        this.videoView = videoView;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AdLog.error("MediaPlayer error: ".concat("error: " + what + " extra: " + extra), (Throwable) null);
        MediaPlayerAdapter view = this.videoView;
        if (view.prepared) {
            view.retry();
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}

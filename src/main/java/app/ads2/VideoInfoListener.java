/*
 * Retries playback when MediaPlayer reports info code 804 or 805 together with extra -1004. All
 * other info events are ignored, yet still reported as handled.
 */
package app.ads2;

import android.media.MediaPlayer;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final MediaPlayerAdapter videoView;

    public VideoInfoListener(MediaPlayerAdapter videoView) {
        this.videoView = videoView;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if ((what == 805 || what == 804) && extra == -1004) {
            this.videoView.retry();
        }
        return true;
    }
}

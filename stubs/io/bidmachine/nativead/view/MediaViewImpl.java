/* Stand-in for the BidMachine SDK's native ad media view (the SDK and its video player are not in the
 * app); the members that ViewTask, ControlClickListener and VideoLoadCallback call. It keeps
 * the state those set and read; no player is made here (no ad fills), so playback never starts. */
package io.bidmachine.nativead.view;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Timer;

import io.bidmachine.nativead.NativeMediaData;

public class MediaViewImpl extends MediaContainerLayout {
    public NativeMediaData nativeMediaData;
    public MediaPlayer mediaPlayer;
    public Timer progressTimer;
    public boolean userStarted;
    public boolean completed;
    public boolean videoLoading;
    public boolean muted;
    public boolean cancelTimerOnPause;
    public PlaybackState2 state = PlaybackState2.Image;

    public MediaViewImpl(Context context) {
        super(context);
    }

    public NativeMediaData getNativeMediaData() {
        return nativeMediaData;
    }

    public void setState(PlaybackState2 state) {
        this.state = state;
    }

    /** True once a player is there to play the video. */
    public boolean isPlayerReady() {
        return mediaPlayer != null;
    }

    public void startPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            setState(PlaybackState2.Playing);
        }
    }

    public void pausePlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setState(PlaybackState2.Paused);
        }
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** The video file is there: loading is over. */
    public void onVideoLoaded() {
        videoLoading = false;
    }

    /** The stand-in shows no mute button, so there is nothing to redraw. */
    public void updateMuteButton() {
    }
}

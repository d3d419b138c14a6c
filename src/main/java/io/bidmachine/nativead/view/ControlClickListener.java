/*
 * Handles a click on a media view control: action 0 marks playback as user-started and starts it,
 * and any other action toggles the player's sound. The mute toggle flips both the player volume
 * and the view's muted flag, then refreshes the mute button to match.
 */
package io.bidmachine.nativead.view;

import android.media.MediaPlayer;
import android.view.View;

public final class ControlClickListener implements View.OnClickListener {

    public final int action;
    public final MediaViewImpl mediaView;

    public ControlClickListener(MediaViewImpl mediaView, int action) {
        this.action = action;
        this.mediaView = mediaView;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the start branch, so an unexpected action value acts as the mute toggle.
        switch (action) {
            case 0:
                MediaViewImpl mediaViewImpl = mediaView;
                mediaViewImpl.userStarted = true;
                mediaViewImpl.startPlayback();
                break;
            default:
                // Toggle the sound of the player
                MediaViewImpl mediaViewImpl2 = mediaView;
                // While the player is not ready the click does nothing, and muted keeps its value.
                if (mediaViewImpl2.isPlayerReady()) {
                    if (mediaViewImpl2.muted) {
                        MediaPlayer mediaPlayer = mediaViewImpl2.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(1.0f, 1.0f);
                        }
                        // The flag flips even when mediaPlayer is null, so the button can change
                        // without any volume change.
                        mediaViewImpl2.muted = false;
                    } else {
                        MediaPlayer mediaPlayer2 = mediaViewImpl2.mediaPlayer;
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.setVolume(0.0f, 0.0f);
                        }
                        mediaViewImpl2.muted = true;
                    }
                    // Called after the flag flip so the button shows the new state.
                    mediaViewImpl2.updateMuteButton();
                    break;
                }
                break;
        }
    }
}

/*
 * Runnable whose job is picked by type: 0 refreshes the video layout when playback is ready, 1 is
 * the tracking loop that samples the MediaPlayer and feeds three progress listeners, and any other
 * value applies a VastPlayerHolder's pendingState. Each case casts target to the class it expects,
 * so type and target must be paired at construction.
 */
package com.ralrero.iab.vast.activity;

import app.vast.VastLogger;

public final class ProgressTicker implements Runnable {
    // 0: refresh video layout, 1: playback tracking loop, otherwise: apply holder state
    public final int type;
    public final Object target;

    public ProgressTicker(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                VastPlayerController player = (VastPlayerController) target;
                if (player.isPlaybackReady()) {
                    player.updateVideoLayout();
                }
                return;
            }
            case 1: {
                VastPlayerController player = (VastPlayerController) target;
                String logTag = player.logTag;
                try {
                    if (player.isPlaybackReady() && player.mediaPlayer.isPlaying()) {
                        int duration = player.mediaPlayer.getDuration();
                        int currentPosition = player.mediaPlayer.getCurrentPosition();
                        // A position of 0 is skipped, so nothing is reported before playback has
                        // actually advanced.
                        if (currentPosition > 0) {
                            // For example, position 7500 ms of a 30000 ms video gives 25.0; all
                            // three listeners get the same values in the order skip, quartile,
                            // playback progress.
                            float percent = currentPosition * 100.0F / duration;
                            player.skipProgressListener.onProgress(duration, currentPosition, percent);
                            player.quartileProgressListener.onProgress(duration, currentPosition, percent);
                            player.playbackProgressListener.onProgress(duration, currentPosition, percent);
                            // Above 105 percent the reported position has run well past the
                            // duration, which is treated as a hang and routed to handleComplete.
                            if (percent > 105.0F) {
                                VastLogger.logError(logTag, "Playback tracking: video hang detected");
                                VastPlayerController.handleComplete(player);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while querying the player is logged and swallowed, so the loop
                    // keeps running.
                    VastLogger.logError(logTag, "Playback tracking exception: %s", e.getMessage());
                }
                // reschedule the next tracking tick
                player.postDelayed(this, 16L);
                // The tick reposts even when playback is not ready or not playing, so the loop
                // continues until removeCallbacks is called on it; 16 ms gives about 60 checks a
                // second.
                return;
            }
            default: {
                VastPlayerHolder holder = (VastPlayerHolder) target;
                holder.applyState(holder.pendingState);
                return;
            }
        }
    }
}

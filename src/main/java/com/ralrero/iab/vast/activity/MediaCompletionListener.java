/*
 * Completion callback for the Android MediaPlayer that logs the event and hands the controller to
 * VastPlayerController.handleComplete, the same path ProgressTicker takes when progress passes 105
 * percent.
 */
package com.ralrero.iab.vast.activity;

import android.media.MediaPlayer;

import app.vast.VastLogger;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VastPlayerController player;

    public MediaCompletionListener(VastPlayerController player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VastPlayerController player = this.player;
        VastLogger.logDebug(player.logTag, "MediaPlayer - onCompletion");
        VastPlayerController.handleComplete(player);
    }
}

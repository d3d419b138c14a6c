/*
 * Stores the width and height the MediaPlayer reports in the controller's videoWidth and
 * videoHeight, then calls updateVideoLayout to resize the view for the new dimensions.
 */
package com.ralrero.iab.vast.activity;

import android.media.MediaPlayer;

import app.vast.VastLogger;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
   public final VastPlayerController player;

   public VideoSizeListener(VastPlayerController player) {
      this.player = player;
   }

   @Override
   public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
      VastPlayerController player = this.player;
      VastLogger.logDebug(player.logTag, "onVideoSizeChanged");
      player.videoWidth = width;
      player.videoHeight = height;
      // This is the same refresh ProgressTicker type 0 runs, but here without the playback-ready
      // check.
      player.updateVideoLayout();
   }
}

/*
 * Error callback for the Android MediaPlayer that builds a LoadResult message from the what and
 * extra codes and passes it to the controller's handlePlaybackError.
 */
package com.ralrero.iab.vast.activity;

import android.media.MediaPlayer;

import load.LoadResult;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
   public final VastPlayerController player;

   public MediaErrorListener(VastPlayerController player) {
      this.player = player;
   }

   @Override
   public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
      LoadResult error = LoadResult.fromMessage("MediaPlayer - onError: what - " + what + ", extra - " + extra);
      this.player.handlePlaybackError(error);
      // Returning true tells MediaPlayer the error is handled, so it does not also call the
      // completion listener.
      return true;
   }
}

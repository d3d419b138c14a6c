/*
 * Runs once the MediaPlayer has prepared the ad video. Unless the player state is already
 * finished, it sends the creativeView and fullscreen tracking events, hides the loading view and
 * marks the controller prepared. When playback is not paused, it starts playback and the progress
 * tracking loop. It then restores a saved seek position and sends the impression URLs the first
 * time.
 */
package com.ralrero.iab.vast.activity;

import android.media.MediaPlayer;

import app.vast.TaggedSession;
import app.vast.TrackingEvent;
import app.vast.VastLogger;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
   public final VastPlayerController player;

   public MediaPreparedListener(VastPlayerController player) {
      this.player = player;
   }

   @Override
   public final void onPrepared(MediaPlayer mediaPlayer) {
      VastPlayerController controller = player;
      String logTag = controller.logTag;
      VastLogger.logDebug(logTag, "MediaPlayer - onPrepared");
      if(!controller.state.finished) {
         controller.trackEvent(TrackingEvent.creativeView);
         controller.trackEvent(TrackingEvent.fullscreen);
         if(controller.hasMediaFile()) {
            controller.updateMuteState();
         }

         VastPlayerController.hideLoading(controller);
         controller.prepared = true;
         if(!controller.state.paused) {
            mediaPlayer.start();
            // Progress history, hang count and best percent are reset so the stall detection in
            // VastPlayerListener starts fresh for this playback.
            controller.progressPositions.clear();
            controller.hangCount = 0;
            controller.lastProgressPercent = 0.0F;
            ProgressTicker tracker = controller.playbackTracker;
            // Removing any pending tick before running it keeps a single tracking loop, since each
            // run reposts itself every 16 ms.
            controller.removeCallbacks(tracker);
            tracker.run();
         }

         controller.updateControls();
         int seekPosition = controller.state.seekPosition;
         // A positive seekPosition means playback is resuming, so the resume event is sent; a
         // restart zeroes it to skip this.
         if(seekPosition > 0) {
            mediaPlayer.seekTo(seekPosition);
            controller.trackEvent(TrackingEvent.resume);
         }

         if(!controller.state.muted) {
            controller.updateVolume();
         }

         if(!controller.state.impressionsSent) {
            VastLogger.logDebug(logTag, "handleImpressions");
            TaggedSession session = controller.session;
            if(session != null) {
               // The flag is set before the URLs are sent, so later prepares (such as after a
               // restart) do not repeat impressions; with no session it stays false.
               controller.state.impressionsSent = true;
               controller.trackUrls(session.vastAd.getImpressionUrlList());
            }

            // A session with finishOnStart ends playback as soon as the impressions are handled.
            if(session != null && session.finishOnStart) {
               controller.finishPlayback(false);
            }
         }
      }
   }
}

/*
 * One click handler serves several player controls, with type choosing the action on the
 * VastPlayerController: 0 updates the mute state once playback is ready or finished, 1 tries a
 * click-through and otherwise closes the player or shows the companion, 2 restarts the media from
 * the beginning, 4 runs the call-to-action handler, and 3 or any other value opens the
 * click-through.
 */
package com.ralrero.iab.vast.activity;

import android.view.View;

import app.vast.TaggedSession;

public final class ControlClickListener implements View.OnClickListener {
   // selects which player control this listener handles
   public final int type;
   public final VastPlayerController player;

   public ControlClickListener(VastPlayerController player, int type) {
      this.type = type;
      this.player = player;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0: {
         VastPlayerController player = this.player;
         if(player.isPlaybackReady() || player.state.finished) {
            player.updateMuteState();
         }
         return;
      }
      case 1: {
         VastPlayerController player = this.player;
         TaggedSession session = player.session;
         // The condition short-circuits, so performClickThrough is attempted only when a session
         // exists, click-through is enabled and none was made yet; the companion branch runs if
         // any check fails or the click-through returns false.
         if(session == null || !session.clickThroughEnabled || player.state.clickedThrough || !player.performClickThrough()) {
            // With the companion already showing, this tap closes the player; otherwise the
            // companion is shown first.
            if(player.companionShown) {
               player.closePlayer();
            } else {
               player.showCompanion();
            }
         }
         return;
      }
      case 2: {
         VastPlayerController player = this.player;
         if(player.hasMediaFile()) {
            VastView$PlayerState state = player.state;
            // Clearing finished and seekPosition before startPlayback makes the restart begin at
            // 0, because MediaPreparedListener seeks and tracks resume only when seekPosition is
            // positive.
            state.finished = false;
            state.seekPosition = 0;
            player.stopPlayback();
            // The ad's extension settings are reapplied before playback starts again.
            player.applyAppodealExtension(player.session.vastAd.getAppodealExtension());
            player.startPlayback("restartPlayback");
         }
         return;
      }
      case 3: {
         this.player.performClickThrough();
         return;
      }
      case 4:
         VastPlayerController.handleCtaClick(this.player);
         return;
      default: {
         this.player.performClickThrough();
         return;
      }
      }
   }
}

/*
 * Click handler that forwards a view click to the VastPlayerController stored in the holder's
 * callback field. The type fixed at construction decides whether the click-through is followed by
 * closing the player or happens alone.
 */
package com.ralrero.iab.vast.activity;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
   // 0: click through and close, otherwise: click through only
   public final int type;
   public final VastPlayerHolder holder;

   public ButtonClickListener(VastPlayerHolder holder, int type) {
      this.type = type;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      VastPlayerHolder holder = this.holder;
      switch(type) {
      case 0: {
         // The cast assumes holder.callback is a VastPlayerController; closePlayer runs after
         // performClickThrough, so the click-through is attempted even when the player is then
         // closed.
         VastPlayerController player = (VastPlayerController) holder.callback;
         player.performClickThrough();
         player.closePlayer();
         return;
      }
      default: {
         VastPlayerController player = (VastPlayerController) holder.callback;
         player.performClickThrough();
         return;
      }
      }
   }
}

/*
 * Holds one final reference to a VastPlayerController and has no behaviour of its own.
 */
package com.ralrero.iab.vast.activity;

public final class PlayerRef {
   public final VastPlayerController player;

   public PlayerRef(VastPlayerController player) {
      this.player = player;
   }
}

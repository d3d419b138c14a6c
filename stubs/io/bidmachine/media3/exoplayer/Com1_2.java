/* Stand-in for the ad SDK's copy of Media3's noisy-audio receiver (AudioBecomingNoisyManager's receiver) under its minified name; called members only. */
package io.bidmachine.media3.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Hears that audio is about to become noisy (headphones unplugged): while its manager (extends_) has it
 * registered, the player (throws_.final_) stops playing when ready, with reason 3.
 */
public final class Com1_2 extends BroadcastReceiver {
    public final Manager extends_;
    public final Listener throws_;

    public Com1_2(Manager manager, Listener listener) {
        this.extends_ = manager;
        this.throws_ = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && extends_.final_) {
            throws_.final_.c(3, false);
        }
    }

    /** Whether the receiver is registered (final_). */
    public static final class Manager {
        public boolean final_;
    }

    /** The player the receiver acts on (final_). */
    public static final class Listener {
        public final lpt4 final_;

        public Listener(lpt4 player) {
            this.final_ = player;
        }
    }
}

/* Stand-in for the ad SDK's copy of Media3's player listener (Player.Listener), renamed in the tree as the ad SDK's dispatcher calls it; called members only. */
package config;

import io.bidmachine.media3.exoplayer.ExoPlaybackException;

/** Hears a player's events; each one does nothing unless overridden. */
public interface ConfigConsumer {
    /** The events that happened in one turn of the player, together. */
    default void accept(ConfigAdapter events) {
    }

    default void onError(ExoPlaybackException error) {
    }

    default void onRenderedFirstFrame() {
    }
}

/* Stand-in for the ad SDK's copy of Media3's player listener (Player.Listener), renamed in the tree as MultiCallback's cases call it; called members only. */
package app.config;

import app.configevent.ConfigEvent;

/** Hears a player's events; every event is optional, so each one does nothing unless overridden. */
public interface ConfigConsumer {
    default void onResult(ParseResult metadata) {
    }

    default void onUpdate(ConfigUpdate update) {
    }

    default void onEvent(ConfigEvent event) {
    }

    default void onSnapshot(ConfigSnapshot snapshot) {
    }
}

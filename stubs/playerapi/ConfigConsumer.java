/* Stand-in for the ad SDK's copy of Media3's player listener (Player.Listener / AnalyticsListener), renamed in the tree as its audio, volume and surface events call it; called members only. */
package playerapi;

/** Hears a player's audio, volume and surface events; each one does nothing unless overridden. */
public interface ConfigConsumer {
    default void onAudioChanged(int audioSessionId) {
    }

    default void onStreamVolumeChanged(VolumeController streamVolumeManager, int volume) {
    }

    default void onVolumeChanged(float volume) {
    }

    default void onSurfaceSizeChanged(int width, int height) {
    }
}

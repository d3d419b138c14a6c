/* Stand-in for the ad SDK's copy of Media3's player events (Player.Events), renamed in the tree; called members only. */
package config;

/** The events of one turn of the player, as the flags they were sent with (source). */
public final class ConfigAdapter {
    public final ConfigSource source;

    public ConfigAdapter(ConfigSource source) {
        this.source = source;
    }
}

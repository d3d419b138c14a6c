/* Stand-in for the ad SDK's copy of Media3's flag set (FlagSet), renamed in the tree; called members only. */
package config;

import java.util.BitSet;

/** The event flags sent in one turn of the player. */
public final class ConfigSource {
    public final BitSet flags = new BitSet();
}

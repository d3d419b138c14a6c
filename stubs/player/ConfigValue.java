/* Stand-in for a bundled ad SDK's copy of Media3's timeline (Timeline), renamed in the tree; no member of it is called. */
package player;

public class ConfigValue {
}

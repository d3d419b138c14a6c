/* Stand-in for a bundled ad SDK's copy of Media3's gapless info (GaplessInfoHolder), renamed in the tree; called members only. */
package player;

/** The encoder delay (timeout) and padding (cap) read from the media, -1 when none was read. */
public final class Config {
    public int timeout = -1;
    public int cap = -1;
}

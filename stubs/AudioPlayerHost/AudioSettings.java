/* Stand-in for Media3's audio attributes (AudioAttributes), named so in the tree; called members only. */
package AudioPlayerHost;

/** The audio attributes a player builder starts with. */
public final class AudioSettings {

    /** The default attributes. */
    public static final AudioSettings DEFAULT = new AudioSettings();
}

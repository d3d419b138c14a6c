/* Stand-in for a bundled Media3 internal (the ad SDK's copy of AudioAttributes; machine-made name); called members
   only. */
package playerapi;

/** The audio attributes a player builder starts with. */
public final class AudioDefaults {

    /** The default attributes. */
    public static final AudioDefaults DEFAULT = new AudioDefaults();
}

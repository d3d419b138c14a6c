/* Stand-in for a bundled Media3 internal (the player's clock, Clock; machine-made name); called members only. */
package mediacore;

/** The clock a player builder starts with. */
public class TimeSource {

    /** The system clock. */
    public static final TimeSource DEFAULT = new TimeSource();
}

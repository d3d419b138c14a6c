/* Stand-in for a bundled Media3 internal (the ad SDK's copy of the player's clock, Clock; machine-made name); called
   members only. */
package mediautil;

/** The clock a player builder starts with. */
public class Ticker {

    /** The system clock. */
    public static final Ticker DEFAULT = new Ticker();
}

/* Stand-in for a bundled BidMachine Media3 internal (renamed package); called members only. */
package listeners;

import io.bidmachine.media3.exoplayer.com9_2;

/** The player's own listener of its video output: the player component it belongs to (owner). */
public class PlayerListener {
    public final com9_2 owner;

    public PlayerListener(com9_2 owner) {
        this.owner = owner;
    }
}

/* Stand-in for a bundled BidMachine Media3 internal (the audio focus manager) (machine-made name); called members only.
 * The player is not in the app, so the calls do nothing. */
package io.bidmachine.media3.exoplayer;

public class com2_2 {
    /** No player runs (the renderer is not in the app), so the focus steps have nothing to act on. */
    public void default_(int playerCommand) {
    }

    public void extends_(int focusState) {
    }

    public void throws_() {
    }
}

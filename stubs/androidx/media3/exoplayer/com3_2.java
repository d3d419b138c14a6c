/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The player's audio focus manager: the focus state it is in and the player it tells (extends_). */
package androidx.media3.exoplayer;

public final class com3_2 {
    public c_2 extends_;
    /** 0 no focus, 1 lost, 2 held, 3 lost for a while, 4 lost for a while but may duck. */
    public int state;

    public void default_(int state) {
        this.state = state;
    }

    /** Gives the focus up: the stand-in asked the system for none, so only the state goes back. */
    public void throws_() {
        this.state = 0;
    }
}

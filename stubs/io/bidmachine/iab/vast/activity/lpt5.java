/* Stand-in for the ad SDK's VAST player controller under its minified name: throws_ closes the player. */
package io.bidmachine.iab.vast.activity;

public final class lpt5 {
    public boolean closed;

    public void throws_() {
        closed = true;
    }

    /** Stops the controller's timer (the skip check a VAST session holds). */
    public boolean stopped;

    public void break_() {
        stopped = true;
    }
}

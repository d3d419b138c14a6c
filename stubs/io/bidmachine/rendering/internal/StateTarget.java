/* Stand-in for a bundled BidMachine renderer internal (the renderer's core is not in the app); called
 * members only: what ControllerDispatchTask's modes 0 and 1 ask of their receiver. */
package io.bidmachine.rendering.internal;

public interface StateTarget {
    /** Lays the ad out in the given state. */
    void layout(int state);

    /** Moves the ad's playback to the given position. */
    void seekTo(int position);
}

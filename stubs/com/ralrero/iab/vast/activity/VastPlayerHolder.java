/* Stand-in for the bundled VAST library's holder of a player and its pending state; called members only. */
package com.ralrero.iab.vast.activity;

public class VastPlayerHolder {
    public Object callback;
    public VastView$PlayerState pendingState;

    /** No VAST player is shown in the app (its ads never fill), so there is nothing to apply the state to. */
    public void applyState(VastView$PlayerState state) {
    }
}

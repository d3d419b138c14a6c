/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import kotlinx.coroutines.flow.StateFlow;

/** A VAST ad with its screen state (e) and whether its top slot shows (f). */
public abstract class lpt9_2 extends e_2 {
    public final StateFlow e;
    public final StateFlow f;

    protected lpt9_2(StateFlow state, StateFlow topSlotVisible) {
        this.e = state;
        this.f = topSlotVisible;
    }
}

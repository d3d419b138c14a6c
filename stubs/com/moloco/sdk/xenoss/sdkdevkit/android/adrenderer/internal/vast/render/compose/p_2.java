/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

/** What recomposes the VAST screen: its arguments as first given. */
public final class p_2 {
    public final Object[] arguments;

    public p_2(Object ad, Object modifier, long backgroundColor, Object content, Object firstAction, Object secondAction, Object topSlot, Object config, Object overlay, Object controls, Object bottomSlot, Object tracker, int changed, int defaults) {
        this.arguments = new Object[] {ad, modifier, backgroundColor, content, firstAction, secondAction, topSlot, config, overlay, controls, bottomSlot, tracker, changed, defaults};
    }
}

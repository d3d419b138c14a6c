/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

/** The VAST screen's content for its state: what it is built from (nothing is drawn here). */
public final class s_2 {
    public final Object[] parts;

    public s_2(Object config, Object content, Object overlay, Object controls, Object bottomSlot, Object tracker, Object ad) {
        this.parts = new Object[] {config, content, overlay, controls, bottomSlot, tracker, ad};
    }
}

/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

/** The box's content: what it is laid out with (nothing is drawn here). */
public final class d0_2 {
    public final Object alignment;
    public final Object padding;
    public final long contentColor;

    public d0_2(Object alignment, Object padding, long contentColor) {
        this.alignment = alignment;
        this.padding = padding;
        this.contentColor = contentColor;
    }
}

/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

/** The icon button's content: what it is drawn with (nothing is drawn here). */
public final class b0_2 {
    public final Object alignment;
    public final Object padding;
    public final Object firstIcon;
    public final Object secondIcon;
    public final long contentColor;
    public final long primaryColor;
    public final long secondaryColor;
    public final Object shape;
    public final long backgroundColor;

    public b0_2(Object alignment, Object padding, Object firstIcon, Object secondIcon, long contentColor, long primaryColor, long secondaryColor, Object shape, long backgroundColor) {
        this.alignment = alignment;
        this.padding = padding;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.contentColor = contentColor;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
    }
}

/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import kotlin.jvm.functions.Function0;

/** The ad button's content: its click and look (nothing is drawn here). */
public final class nul {
    public final Function0<?> onClick;
    public final boolean enabled;
    public final long color;
    public final long size;
    public final long backgroundColor;

    public nul(Function0<?> onClick, boolean enabled, long color, long size, long backgroundColor) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.color = color;
        this.size = size;
        this.backgroundColor = backgroundColor;
    }
}

/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils;

/** The ad buttons' defaults: colour (extends_), background (finally_), shape (super_) and inset in dp (throws_). */
public final class Com1_2 {
    public static final long extends_ = 0xFFFFFFFFL << 32;
    public static final long finally_ = 0x80000000L << 32;
    public static final Object super_ = new Object();
    public static final float throws_ = 8f;

    private Com1_2() {
    }
}

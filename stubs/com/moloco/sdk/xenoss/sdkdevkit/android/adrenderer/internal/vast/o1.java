/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

/** Hands out the VAST event tracker, one for the process. */
public final class o1 {
    private static final n1_2 TRACKER = new n1_2();

    private o1() {
    }

    public static n1_2 throws_() {
        return TRACKER;
    }
}

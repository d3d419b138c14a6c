/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import kotlin.jvm.functions.Function0;

/** What recomposes the ad button: its arguments as first given. */
public final class lpt9_2 {
    public final Object[] arguments;

    public lpt9_2(con_2 state, androidx.compose.ui.prn_2 modifier, Function0<?> onClick, boolean enabled, long color, long size, long backgroundColor, com.moloco.sdk.internal.ortb.model.c_2 countdown, int changed) {
        this.arguments = new Object[] {state, modifier, onClick, enabled, color, size, backgroundColor, countdown, changed};
    }
}

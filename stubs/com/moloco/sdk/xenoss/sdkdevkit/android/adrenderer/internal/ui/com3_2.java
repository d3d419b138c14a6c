/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import kotlin.jvm.functions.Function1;

/** The privacy button's content: where it sits and what a click opens (nothing is drawn here). */
public final class com3_2 {
    public final androidx.compose.ui.prn_2 modifier;
    public final Function1<?, ?> onClick;

    public com3_2(androidx.compose.ui.prn_2 modifier, Function1<?, ?> onClick) {
        this.modifier = modifier;
        this.onClick = onClick;
    }
}

/* Stand-in for a bundled Moloco SDK internal (a VAST companion's renderer state, machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com7;

/** The companion's rendered size in dp (i), set once it is laid out. */
public final class com9_2 extends lpt4 {
    public com7 i;
}

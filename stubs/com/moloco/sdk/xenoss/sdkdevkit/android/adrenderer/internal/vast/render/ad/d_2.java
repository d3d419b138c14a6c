/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** A VAST ad's screen state. */
public class d_2 {
}

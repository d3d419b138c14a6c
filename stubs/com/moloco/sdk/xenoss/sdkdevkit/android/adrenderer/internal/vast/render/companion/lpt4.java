/* Stand-in for a bundled Moloco SDK internal (a VAST companion's state, machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public class lpt4 {
}

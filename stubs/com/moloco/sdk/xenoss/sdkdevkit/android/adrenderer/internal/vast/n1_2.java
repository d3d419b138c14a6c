/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

/** Tracks a VAST ad's events. */
public final class n1_2 {
}

/* Stand-in for the Moloco SDK's VAST parser (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

/** The VAST document parser (nothing is parsed here). */
public final class VastParser {
    public VastParser() {
    }
}

/* Stand-in for a bundled Moloco internal (machine-made name); called members only.
 * Opens a link of the ad; the SDK is not in the app and no ad is ever shown, so it opens nothing. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class i1 {
    public void throws_(String url) {
    }
}

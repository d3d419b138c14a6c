/* Stand-in for a class of the PubMatic SDK (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the click does nothing. */
package com.pubmatic.sdk.common.ctaoverlay;

import android.view.View;

public class POBCTAOverlayHandler {
    public static void throws_(POBCTAOverlayHandler handler, View view) {
    }

    /** The overlay's images were got (by URL): nothing is shown, so they are not used. */
    public static void extends_(String url, POBCTAOverlayHandler handler, java.util.Map images) {
    }
}

/* Stand-in for a bundled HyBid internal (machine-made member name); called members only. */
package net.pubnative.lite.sdk.mraid.nativefeature;

import android.util.Log;

/** The MRAID native features (storing pictures, calendar, calls); none is offered here. */
public class MRAIDNativeFeatureProvider {
    /** A feature request for the url: refused, and logged. */
    public static void default_(MRAIDNativeFeatureProvider provider, String url) {
        Log.i("MRAID", "native feature not offered: " + url);
    }
}

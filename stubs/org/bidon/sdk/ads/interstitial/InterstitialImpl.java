/* Stand-in for a bundled ad SDK's interstitial (named so in the tree); called members only. Ads never fill. */
package org.bidon.sdk.ads.interstitial;

import android.app.Activity;
import android.util.Log;

public class InterstitialImpl {
    /** Shows the interstitial on the activity: with no ad loaded nothing is shown. */
    public static void default_(InterstitialImpl ad, Activity activity) {
        Log.i("Interstitial", "no ad to show");
    }
}

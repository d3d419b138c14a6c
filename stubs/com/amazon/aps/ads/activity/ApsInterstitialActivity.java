/* Stand-in for a bundled Amazon APS SDK internal (machine-made member name); called members only. */
package com.amazon.aps.ads.activity;

import android.app.Activity;

/** The interstitial screen of the APS SDK: no ad is ever shown, so its queued step has nothing to do. */
public class ApsInterstitialActivity extends Activity {
    public static void default_(ApsInterstitialActivity activity) {
    }
}

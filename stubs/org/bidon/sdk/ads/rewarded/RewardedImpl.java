/* Stand-in for a bundled ad SDK's rewarded ad (named so in the tree); called members only. Ads never fill. */
package org.bidon.sdk.ads.rewarded;

import android.app.Activity;
import android.util.Log;

public class RewardedImpl {
    /** Shows the rewarded ad on the activity: with no ad loaded nothing is shown and nothing is rewarded. */
    public static void throws_(RewardedImpl ad, Activity activity) {
        Log.i("Rewarded", "no ad to show");
    }
}

/* Stand-in for the Appodeal AdMob rewarded adapter (not in the tree): an earned reward ends the ad for Appodeal. */
package com.appodeal.ads.adapters.admob.rewarded_video;

import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class UnifiedAdmobRewarded {
    private UnifiedAdmobRewarded() {
    }

    public static void private__2(UnifiedRewardedCallback callback, RewardItem rewardItem) {
        callback.onAdFinished();
    }
}

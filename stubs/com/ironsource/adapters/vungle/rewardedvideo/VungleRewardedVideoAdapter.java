/* Stand-in for a class of an ironSource mediation adapter (the SDK is not in the app); called members only. */
package com.ironsource.adapters.vungle.rewardedvideo;

import com.vungle.ads.RewardedAd;

/** The Vungle rewarded video adapter. */
public class VungleRewardedVideoAdapter {
    /** Shows the rewarded video when it can be played (a Vungle ad never loads here). */
    public static void throws_(RewardedAd ad) {
        if (ad.canPlayAd()) {
            ad.play();
        }
    }
}

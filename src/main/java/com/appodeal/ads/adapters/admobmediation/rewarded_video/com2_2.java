/*
 * Supplies the rewarded load callback to the AdMob rewarded adapter: its factory builds a Com1_2
 * at selector 0, wiring the adapter's callback and ad container together.
 */
package com.appodeal.ads.adapters.admobmediation.rewarded_video;

import com.appodeal.ads.adapters.admob.rewarded_video.AdmobRewarded;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdContainer;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class com2_2 extends AdmobRewarded {

    @Override
    public final RewardedAdLoadCallback createLoadListener(UnifiedRewardedCallback callback, UnifiedAdContainer container) {
        return new Com1_2(callback, container);
    }
}

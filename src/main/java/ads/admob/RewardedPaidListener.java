/*
 * Forwards GAM paid events for a rewarded ad to its wrapper as an AdCallbackTask with code 4,
 * which reports the converted price.
 */
package ads.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class RewardedPaidListener implements OnPaidEventListener {
    public final RewardedAdWrapper rewarded;

    public RewardedPaidListener(RewardedAdWrapper gamRewardedAd) {
        this.rewarded = gamRewardedAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Posted through the wrapper rather than reported inline on the calling thread.
        AdCallbackTask task = new AdCallbackTask(4, this, adValue);
        rewarded.post(task);
    }
}

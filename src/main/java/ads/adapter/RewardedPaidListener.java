/*
 * Forwards revenue events from a rewarded ad to its RewardedAdapter. It wraps the AdValue and this
 * listener in a MainTask and passes it to the adapter's post method.
 */
package ads.adapter;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class RewardedPaidListener implements OnPaidEventListener {
    public final RewardedAdapter rewarded;

    public RewardedPaidListener(RewardedAdapter rewardedAdapter) {
        this.rewarded = rewardedAdapter;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        this.rewarded.post(new MainTask(5, this, adValue));
    }
}

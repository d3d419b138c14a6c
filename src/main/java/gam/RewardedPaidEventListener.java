/*
 * Receives paid-event callbacks for a GamRewardedAd and forwards each AdValue through that
 * rewarded ad's post method, wrapped in a MainTask together with this listener.
 */
package gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads.adapter.MainTask;

public final class RewardedPaidEventListener implements OnPaidEventListener {

    public final GamRewardedAd rewarded;

    public RewardedPaidEventListener(GamRewardedAd rewarded) {
        this.rewarded = rewarded;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        MainTask task = new MainTask(14, this, adValue);
        rewarded.post(task);
    }
}

/*
 * Receives paid-impression callbacks for one banner and posts each AdValue to that banner as task
 * kind 28, carrying this listener along.
 */
package ads.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads.adapter.MainTask;

public final class PaidEventListener implements OnPaidEventListener {
    public final AdMobBannerAd banner;

    @Override
    public final void onPaidEvent( final AdValue adValue) {
        this.banner.post(new MainTask(28, this, adValue));
    }

    public PaidEventListener(AdMobBannerAd banner) {
        this.banner = banner;
    }
}

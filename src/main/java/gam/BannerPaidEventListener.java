/*
 * Receives paid-event callbacks for a GamBannerAd and hands each AdValue to that banner's post
 * method, wrapped in a MainTask together with this listener.
 */
package gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads.adapter.MainTask;

public final class BannerPaidEventListener implements OnPaidEventListener {

    public final GamBannerAd banner;

    public BannerPaidEventListener(GamBannerAd banner) {
        this.banner = banner;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        MainTask task = new MainTask(8, this, adValue);
        banner.post(task);
    }
}

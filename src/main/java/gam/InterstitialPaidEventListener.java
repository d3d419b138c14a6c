/*
 * Receives paid-event callbacks for a GamInterstitialAd and forwards each AdValue through that
 * interstitial's post method, wrapped in a MainTask together with this listener.
 */
package gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads.adapter.MainTask;

public final class InterstitialPaidEventListener implements OnPaidEventListener {

    public final GamInterstitialAd interstitial;

    public InterstitialPaidEventListener(GamInterstitialAd interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        MainTask task = new MainTask(11, this, adValue);
        interstitial.post(task);
    }
}

/*
 * Forwards GAM paid events for an interstitial to its wrapper as an AdCallbackTask with code 1,
 * which reports the converted price.
 */
package ads.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class InterstitialPaidListener implements OnPaidEventListener {
    public final InterstitialAdWrapper interstitial;

    public InterstitialPaidListener(InterstitialAdWrapper gamInterstitialAd) {
        this.interstitial = gamInterstitialAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // The report is posted through the wrapper rather than run inline on the calling thread.
        AdCallbackTask task = new AdCallbackTask(1, this, adValue);
        this.interstitial.post(task);
    }
}

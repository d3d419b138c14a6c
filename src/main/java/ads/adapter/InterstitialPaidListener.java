/*
 * Forwards revenue events from an interstitial to its InterstitialAdapter. It wraps the AdValue
 * and this listener in a MainTask and passes it to the adapter's post method.
 */
package ads.adapter;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class InterstitialPaidListener implements OnPaidEventListener {
    public final InterstitialAdapter interstitial;

    public InterstitialPaidListener(InterstitialAdapter interstitialAdapter) {
        this.interstitial = interstitialAdapter;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        this.interstitial.post(new MainTask(2, this, adValue));
    }
}

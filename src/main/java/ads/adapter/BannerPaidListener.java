/*
 * Forwards revenue events from a banner view to its BannerAdapter. It wraps the AdValue and this
 * listener in a DispatchRunnable and hands it to the adapter's post method, doing no other work
 * inside the SDK callback.
 */
package ads.adapter;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.callbacks2.DispatchRunnable;

public final class BannerPaidListener implements OnPaidEventListener {
    public final BannerAdapter banner;

    public BannerPaidListener(BannerAdapter bannerAdapter) {
        this.banner = bannerAdapter;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        this.banner.post(new DispatchRunnable(29, this, adValue));
    }
}

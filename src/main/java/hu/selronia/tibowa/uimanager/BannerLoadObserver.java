/*
 * Watches a fragment's ad LiveData. Once it reports true while the owning AdMobHandler still has a
 * fragment, it stops observing and schedules a DispatchTask with the AdView and request builder on
 * the fragment's view.
 */
package hu.selronia.tibowa.uimanager;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.dispatch2.DispatchTask;
import hu.selronia.tibowa.ui.AdFragment;

public final class BannerLoadObserver implements Observer<Boolean> {
    public final AdMobHandler owner;
    public final AdView adView;
    public final AdRequest.Builder requestBuilder;

    public BannerLoadObserver(AdMobHandler owner, AdView adView, AdRequest.Builder requestBuilder) {
        this.owner = owner;
        this.adView = adView;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public final void onChanged(Boolean isLoaded) {
        AdFragment safeFragment = owner.getFragment();

        // A false value or a null fragment leaves the observer attached, so it fires again on the
        // next change.
        if (isLoaded && safeFragment != null) {
            // Removed before scheduling so later changes no longer reach this observer.
            safeFragment.adLiveData.removeObserver(this);
            if (safeFragment.isViewActive()) {
                // The delay is 700 ms when listHelper exists and its c field is false, otherwise
                // 0; for example, a null listHelper gives 0.
                long delay = (safeFragment.listHelper != null && !safeFragment.listHelper.c)
                        ? 700 : 0;
                safeFragment.getView().postDelayed(
                        new DispatchTask(
                                safeFragment, adView, owner, requestBuilder
                        ), delay
                );
            }
        }
    }
}

/*
 * Waits for a true value on the fragment's adLiveData and then posts an AppodealBannerTask on the
 * fragment's view. It removes itself on the first true value with a fragment present, so at most
 * one task is posted per observer. The delay is 700 ms when listHelper exists and its c is false,
 * otherwise 0.
 */
package hu.selronia.tibowa.uimanager;

import androidx.lifecycle.Observer;

import com.appodeal.ads.BannerView;

import hu.selronia.tibowa.ui.AdFragment;

public final class BannerObserver implements Observer<Boolean> {

    public final AppodealAd owner;

    public final BannerView banner;

    public final String placementId;

    public final boolean showOnLoad;

    public BannerObserver(
            AppodealAd owner,
            BannerView banner,
            String placementId,
            boolean showOnLoad) {
        this.owner = owner;
        this.banner = banner;
        this.placementId = placementId;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public final void onChanged(Boolean ready) {
        AdFragment fragment = owner.getFragment();
        // A false value, or no fragment, leaves the observer registered for later changes.
        if (ready && fragment != null) {
            // Removed before the activity check, so when the view is inactive the banner is never
            // posted by this observer.
            fragment.adLiveData.removeObserver(this);
            if (fragment.isViewActive()) {
                fragment.getView().postDelayed(
                        new AppodealBannerTask(fragment, banner, placementId),
                        fragment.listHelper != null && !fragment.listHelper.c ? 700 : 0);
            }
        }
    }
}

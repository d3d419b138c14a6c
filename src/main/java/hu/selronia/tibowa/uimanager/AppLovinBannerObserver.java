package hu.selronia.tibowa.uimanager;

import android.view.View;

import androidx.lifecycle.Observer;

import com.applovin.mediation.ads.MaxAdView;

import hu.selronia.tibowa.ui.AdFragment;

/**
 * One-shot observer for an AppLovin banner: when adLiveData reports true and the fragment exists,
 * it unsubscribes and loads the banner once the fragment's view is ready (after 700 ms while the
 * list helper is still settling), as BannerLoadObserver does for AdMob.
 */
public final class AppLovinBannerObserver implements Observer<Boolean> {
    public final AdAppLovin owner;
    public final MaxAdView adView;

    public AppLovinBannerObserver(AdAppLovin owner, MaxAdView adView) {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public final void onChanged(Boolean ready) {
        AdFragment fragment = owner.getFragment();
        if (ready && fragment != null) {
            fragment.adLiveData.removeObserver(this);
            if (fragment.isViewActive()) {
                long delay = fragment.listHelper != null && !fragment.listHelper.c ? 700 : 0;
                fragment.getView().postDelayed(() -> {
                    if (fragment.isViewActive()) {
                        adView.setVisibility(View.VISIBLE);
                        adView.loadAd();
                    }
                }, delay);
            }
        }
    }
}

/*
 * Listens to a MAX banner on behalf of an AdAppLovin and acts only on load failure. Every other
 * callback is a no-op.
 */
package hu.selronia.tibowa.uimanager;

import app.device.AppContext;

import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import hu.selronia.tibowa.ui.AdFragment;

public final class AppLovinBannerListener implements MaxAdViewAdListener {

    public final AdAppLovin manager;

    public AppLovinBannerListener(AdAppLovin manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    /**
     * A failure reaches handleBannerFailed only while the manager still has both a fragment and a
     * container. Otherwise an IllegalStateException is logged, not thrown, and the failure is not
     * handled further. Exceptions from the handler itself are also caught and logged.
     */
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        try {
            final AdFragment fragment_ = this.manager.getFragment();
            final ViewGroup viewContainer_ = this.manager.getContainer();
            if (fragment_ != null && viewContainer_ != null) {
                this.manager.handleBannerFailed();
            } else {
                AppContext.instance.logError("AdAppLovin.onAdLoadFailed() fragment: " + fragment_ + ", viewContainer: " + viewContainer_, new IllegalStateException("AdAppLovin.onAdLoadFailed()fragment: " + fragment_ + ", viewContainer: " + viewContainer_));
            }
        } catch (Exception e) {
            AppContext.instance.logError("AdAppLovin.createBanner() onAdLoadFailed() ", e);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }
}

/*
 * Receives AdMob banner events and sends each one to a target chosen by a selector fixed at
 * construction. Selectors 0 and 1 forward to unified banner or MREC callbacks, 2 to an app-side
 * AdMob handler, 3 to a BannerAdContext, and 4 or higher to a BannerAdHandlerHolder. For selector
 * 3 and above, a failure detaches the AdView from its container before the code and message are
 * reported. Selector 2 skips every base-class call and only reports impressions and load failures.
 */
package com.appodeal.ads.adapters.admobnative.banner;

import android.view.ViewGroup;

import app.device.AppContext;

import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.uimanager.AdsHolder;
import hu.selronia.tibowa.uimanager.AdNetwork;
import hu.selronia.tibowa.uimanager.AdMobHandler;
import hu.selronia.tibowa.uimanager.AdFormat;

import ads.banner.BannerAdHandlerHolder;
import ads.banner.BannerAdWrapper;

import scar.ads.BannerAdContext;
import scar.ads.BannerAdLoader2;

public final class Com1_2 extends AdListener {
    // Selects which kind of target d holds
    public final int final_;
    public final Object d;

    public Com1_2(UnifiedBannerCallback callback) {
        final_ = 0;
        d = callback;
    }

    public Com1_2(UnifiedMrecCallback callback) {
        final_ = 1;
        d = callback;
    }

    /**
     * The type picks the branch each callback takes, and d must match the cast in that branch;
     * type 3, for example, needs a BannerAdContext.
     */
    public Com1_2(Object target, int type) {
        final_ = type;
        d = target;
    }

    private final void default_() {}

    private final void extends_() {}

    private final void finally_() {}

    private final void throws_() {}

    /**
     * Empty for every selector, so a successful load is never reported from this listener.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (final_) {
            case 0: {
                // Unified path: prints the raw message and code, then reports the error mapped by
                // UnifiedAdmobNetwork.
                super.onAdFailedToLoad(error);
                UnifiedAdCallback callback = (UnifiedBannerCallback) this.d;
                callback.printError(error.getMessage(), error.getCode());
                callback.onAdLoadFailed(UnifiedAdmobNetwork.mapError(error));
                break;
            }
            case 1: {
                super.onAdFailedToLoad(error);
                UnifiedAdCallback callback = (UnifiedMrecCallback) this.d;
                callback.printError(error.getMessage(), error.getCode());
                callback.onAdLoadFailed(UnifiedAdmobNetwork.mapError(error));
                break;
            }
            case 2: {
                // The whole branch is wrapped, so any exception from the handler lookups is logged
                // and does not propagate out of this callback.
                try {
                    AdFragment adFragment = ((AdMobHandler) this.d).getFragment();
                    ViewGroup viewContainer = ((AdMobHandler) this.d).getContainer();
                    // The failure is forwarded only when both the fragment and the container
                    // exist; otherwise an IllegalStateException is built only to carry both values
                    // into the error log.
                    if (adFragment != null && viewContainer != null) {
                        ((AdMobHandler) this.d).handleBannerFailed();
                    } else {
                        Exception exception = new IllegalStateException("AdAdMob.onAdLoadFailed() fragment: " + adFragment + ", viewContainer: " + viewContainer);
                        AppContext.INSTANCE.logError("AdAdMob.createBanner onAdLoadFailed() fragment: " + adFragment + ", viewContainer: " + viewContainer, exception);
                    }
                } catch (Exception e) {
                    AppContext.INSTANCE.logError("AdAdMob.createBanner() onAdLoadFailed() ", e);
                }
                break;
            }
            case 3: {
                super.onAdFailedToLoad(error);

                BannerAdContext adContext = (BannerAdContext) this.d;
                BannerAdLoader2 bannerAdLoader = adContext.owner;
                ViewGroup view = bannerAdLoader.container;
                // The AdView is removed only when both the container and the view exist, so a
                // failed banner does not stay attached; the handler is told the code and message
                // either way.
                if (view != null) {
                    AdView adView = bannerAdLoader.adView;
                    if (adView != null) {
                        view.removeView(adView);
                    }
                }

                adContext.handler.onAdFailedToLoad(error.getCode(), error.getMessage());
                break;
            }
            default: {
                super.onAdFailedToLoad(error);

                // Reached by selector 4 and any higher value, so d must be a BannerAdHandlerHolder
                // for all of them.
                BannerAdHandlerHolder adHandlerHolder = (BannerAdHandlerHolder) this.d;
                BannerAdWrapper bannerAdWrapper = adHandlerHolder.bannerAdWrapper;
                ViewGroup view = bannerAdWrapper.adContainer;
                if (view != null) {
                    AdView adView = bannerAdWrapper.adView;
                    if (adView != null) {
                        view.removeView(adView);
                    }
                }

                adHandlerHolder.handler.onAdFailedToLoad(error.getCode(), error.getMessage());
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
        // Only selectors 2 to 4 pass impressions on. Selector 2 tells the app-wide manager that an
        // AdMob banner was shown and makes no base call, while 0, 1 and anything above 4 only make
        // the base call.
        switch (final_) {
            case 2: {
                AdsHolder.manager.onAdShown(AdNetwork.AD_MOB, AdFormat.BANNER);
                return;
            }
            case 3: {
                super.onAdImpression();

                ((BannerAdContext) this.d).handler.onAdImpression();
                return;
            }
            case 4: {
                super.onAdImpression();

                ((BannerAdHandlerHolder) this.d).handler.onAdImpression();
                break;
            }
            default: {
                super.onAdImpression();
                return;
            }
        }
    }

    @Override
    public void onAdSwipeGestureClicked() {
        // Selector 2 skips the base call; every other selector only makes it.
        switch (final_) {
            case 2: {
                return;
            }
            default: {
                super.onAdSwipeGestureClicked();
                break;
            }
        }
    }

    @Override
    public void onAdClosed() {
        // As with impressions, only selectors 3 and 4 forward a close to a handler; selectors
        // above 4 only make the base call here, even though they reach the holder on failure, open
        // and click.
        switch (final_) {
            case 2: {
                return;
            }
            case 3: {
                super.onAdClosed();

                ((BannerAdContext) this.d).handler.onAdClosed();
                return;
            }
            case 4: {
                super.onAdClosed();

                ((BannerAdHandlerHolder) this.d).handler.onAdClosed();
                break;
            }
            default: {
                super.onAdClosed();
                break;
            }
        }
    }

    @Override
    public final void onAdOpened() {
        // Selectors 0 and 1 report an open as a click, the same call onAdClicked makes, so an ad
        // that both opens and clicks gives the unified callback two click reports.
        switch (final_) {
            case 0: {
                super.onAdOpened();

                ((UnifiedBannerCallback) this.d).onAdClicked();
                return;
            }
            case 1: {
                super.onAdOpened();

                ((UnifiedMrecCallback) this.d).onAdClicked();
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                super.onAdOpened();

                ((BannerAdContext) this.d).handler.onAdOpened();
                return;
            }
            default: {
                super.onAdOpened();

                ((BannerAdHandlerHolder) this.d).handler.onAdOpened();
                break;
            }
        }
    }

    @Override
    public final void onAdClicked() {
        switch (final_) {
            case 0: {
                super.onAdClicked();

                ((UnifiedBannerCallback) this.d).onAdClicked();
                return;
            }
            case 1: {
                super.onAdClicked();

                ((UnifiedMrecCallback) this.d).onAdClicked();
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                super.onAdClicked();

                ((BannerAdContext) this.d).handler.onAdClicked();
                return;
            }
            default: {
                super.onAdClicked();

                ((BannerAdHandlerHolder) this.d).handler.onAdClicked();
                break;
            }
        }
    }
}

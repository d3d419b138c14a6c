/*
 * Wraps AppLovin MAX ads for one screen host (a fragment with its container, an activity, or a
 * UiHost) and fills in the AdBannerHost hooks for this network. onAdLoaded shows the interstitial,
 * onNativeReady routes a native ad into showNative, and release tears down views and ads. Native
 * ads are rendered and destroyed through one of two loaders from AdsHolder.manager, picked by
 * whether the ad's unit id equals the R.string._superid resource. destroyAd and showNative make
 * that same choice, so an ad is destroyed by the loader that rendered it.
 */
package hu.selronia.tibowa.uimanager;

import app.device.AppContext;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.android.material.loadingindicator.LoadingIndicator;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

public final class AdAppLovin extends AdBannerHost {

    /**
     * Banner view returned by createAdView; release clears its listeners, destroys it and drops
     * the reference.
     */
    public MaxAdView adView;

    /**
     * Native ad currently on screen; showNative destroys the previous one when a different ad
     * replaces it, and release destroys it.
     */
    public MaxAd nativeAd;

    /**
     * Rebuilt on every showNative call; release detaches it from its parent and clears it.
     */
    public MaxNativeAdView nativeAdView;

    /**
     * Returned by getAdObject and shown by onAdLoaded; release only drops the reference.
     */
    public MaxInterstitialAd interstitialAd;

    public MaxRewardedAd rewardedInterstitialAd;

    public MaxRewardedAd rewardedAd;

    /**
     * release clears this only when it points to this object, and only in the branch where a
     * native view exists.
     */
    public static AdAppLovin instance;

    /**
     * Reads the resource through AppContext.instance rather than a fragment, so it works after the
     * fragment is gone. A null unit id fails the equals check and goes to the false loader; a null
     * ad throws.
     */
    public static void destroyAd(MaxAd ad) {
        String superAdPlacementId = AppContext.instance.getString(R.string._superid);
        if (superAdPlacementId.equals(ad.getAdUnitId())) {
            AdsHolder.manager.getAppLovinNativeLoader(true).destroy(ad);
        } else {
            AdsHolder.manager.getAppLovinNativeLoader(false).destroy(ad);
        }
    }

    public AdAppLovin(AdFormat adFormat, boolean cacheOnly, AdFragment fragment, ViewGroup viewContainer) {
        super(adFormat, cacheOnly, fragment, viewContainer);
    }

    public AdAppLovin(BaseActivityAbstract activity, AdFormat adFormat, boolean cacheOnly) {
        super(activity, adFormat, cacheOnly);
    }

    public AdAppLovin(AdFormat adFormat, boolean cacheOnly, UiHost viewModel) {
        super(adFormat, cacheOnly, viewModel);
    }

    @Override
    public final AdNetwork getAdRequest() {
        return AdNetwork.APP_LOVIN;
    }

    @Override
    public final Object getAdObject() {
        return interstitialAd;
    }

    @Override
    public final Object getNativeAd() {
        return nativeAd;
    }

    @Override
    public final ViewGroup createAdView() {
        return adView;
    }

    /**
     * Any exception from showing is logged, not thrown; with no interstitial only an error line is
     * logged.
     */
    @Override
    public final void onAdLoaded() {
        if (interstitialAd != null) {
            try {
                // The revenue listener is attached before showAd so that revenue from this showing
                // reaches AdRevenueListener.
                interstitialAd.setRevenueListener(new AdRevenueListener(this, 0));
                BaseActivityAbstract activity = getActivity();
                if (activity != null) {
                    // Showing needs both an attached activity and a ready ad; otherwise nothing is
                    // shown and nothing is retried here.
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd(activity);
                    }
                }
            } catch (Exception e) {
                AppContext.instance.logError("AdAppLovin.showInterstitial()", e);
            }
        } else {
            Log.e("TiBoWa", "AdAppLovin.showInterstitial() getInterstitial() = null");
        }
    }

    @Override
    public final void onNativeReady(Object nativeAd) {
        showNative((MaxAd) nativeAd);
    }

    /**
     * Puts a native ad into the fragment's container, replacing any ad already there. An expired
     * ad, or a null or blank unit id, returns without showing, storing or destroying it.
     */
    public final void showNative(MaxAd ad) {
        String unitId = ad.getAdUnitId();
        if (ad.getNativeAd().isExpired()) return;
        if (unitId != null) {
            int unitLength = unitId.length();
            // Only show the ad when its unit id is not blank
            for (int offset = 0; offset < unitLength; ) {
                // codePointAt with charCount steps over surrogate pairs whole. For "  ab" offsets
                // 0 and 1 are whitespace and offset 2 ('a') enters the body, which always returns,
                // so the body runs at most once.
                int codePoint = unitId.codePointAt(offset);
                if (!Character.isWhitespace(codePoint)) {
                    AdFragment fragment = getFragment();
                    ViewGroup viewContainer = getContainer();
                    if (fragment != null && viewContainer != null) {
                        // A view already exists but the fragment's view is no longer active:
                        // everything this host holds is released and the incoming ad is destroyed
                        // instead of shown.
                        if (nativeAdView != null && !fragment.isViewActive()) {
                            release();
                            destroyAd(ad);
                            return;
                        }
                        // Layout is suppressed on API 29+ while the old view is removed and the
                        // new one added, and is turned back on after the add.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            viewContainer.suppressLayout(true);
                        }
                        // The old view is only detached here; the new view replaces the reference
                        // below.
                        if (nativeAdView != null) {
                            viewContainer.removeView(nativeAdView);
                        }
                        // The identity check keeps the incoming ad from being destroyed when the
                        // same ad object is shown again.
                        if (nativeAd != null && nativeAd != ad) {
                            destroyAd(nativeAd);
                        }
                        nativeAd = ad;
                        ((LoadingIndicator) viewContainer.findViewById(R.id.native_loader)).setVisibility(View.GONE);
                        // Create the MaxNativeAdView and bind all native ads views
                        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ad_native_app_lovin)
                                .setTitleTextViewId(R.id.banner_title)
                                .setBodyTextViewId(R.id.banner_description)
                                .setAdvertiserTextViewId(R.id.banner_advertiser)
                                .setIconImageViewId(R.id.banner_icon)
                                .setMediaContentViewGroupId(R.id.video_block)
                                .setOptionsContentViewGroupId(R.id.ad_options)
                                .setCallToActionButtonId(R.id.native_cta)
                                .build();
                        // Uses the fragment's context and the binder's layout, so each call
                        // inflates a fresh view.
                        nativeAdView = new MaxNativeAdView(binder, fragment.getContext());
                        // Set star rating on view
                        RatingBar ratingBar = nativeAdView.findViewById(R.id.banner_rating);
                        // The rating bar is shown only when the ad has a star rating; otherwise it
                        // is hidden, so no rating from an earlier ad remains.
                        if (ratingBar != null) {
                            if (ad.getNativeAd() != null && ad.getNativeAd().getStarRating() != null) {
                                ratingBar.setRating(ad.getNativeAd().getStarRating().floatValue());
                                ratingBar.setVisibility(View.VISIBLE);
                            } else {
                                ratingBar.setVisibility(View.GONE);
                            }
                        }
                        // Add it to the view hierarchy
                        viewContainer.addView(nativeAdView);
                        nativeAdView.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            viewContainer.suppressLayout(false);
                        }
                        // Render with the loader that belongs to the ad unit
                        String superAdPlacementId = fragment.getString(R.string._superid);
                        // Same resource and same loader choice as destroyAd, read here through the
                        // fragment.
                        if (superAdPlacementId.equals(unitId)) {
                            AdsHolder.manager.getAppLovinNativeLoader(true).render(nativeAdView, ad);
                        } else {
                            AdsHolder.manager.getAppLovinNativeLoader(false).render(nativeAdView, ad);
                        }
                        // Reported only after the view is attached and rendered.
                        AdsHolder.manager.onAdShown(AdNetwork.APP_LOVIN, AdFormat.NATIVE);
                    } else {
                        // No fragment or no container: the state is logged with an
                        // IllegalStateException for a stack trace, and the ad is handed to
                        // Interpolators.interpolator.store keyed by this class.
                        AppContext.instance.logError(
                                "AdAppLovin.showNative() fragment: "
                                        + fragment
                                        + ", viewContainer: "
                                        + viewContainer,
                                new IllegalStateException(
                                        "AdAppLovin.showNative() fragment: "
                                                + fragment
                                                + ", viewContainer: "
                                                + viewContainer));
                        AdNetwork network = AdNetwork.AD_MOB;
                        Interpolators.interpolator.store(getClass(), ad);
                    }
                    return;
                }
                offset += Character.charCount(codePoint);
            }
        }
    }

    /**
     * Each part is checked for null first, so a second call does nothing more. super.release runs
     * before the local teardown. The interstitial and rewarded ads are only dereferenced. Any
     * exception is logged, not thrown.
     */
    @Override
    public final void release() {
        try {
            super.release();
            if (adView != null) {
                // Listeners are cleared before destroy so the destroyed view sends no further
                // callbacks to this host.
                adView.setListener(null);
                adView.setRevenueListener(null);
                adView.destroy();
                adView = null;
            }
            if (nativeAdView != null) {
                nativeAdView.removeAllViews();
                // The view is removed from whatever parent holds it, not only from the container.
                ViewGroup nativeAdParent = (ViewGroup) nativeAdView.getParent();
                if (nativeAdParent != null) {
                    nativeAdParent.removeView(nativeAdView);
                }
                nativeAdView = null;
                if (this == instance) {
                    instance = null;
                }
            }
            if (nativeAd != null) {
                // Goes through destroyAd so the loader that rendered the ad also destroys it.
                destroyAd(nativeAd);
                nativeAd = null;
            }
            if (interstitialAd != null) {
                interstitialAd = null;
            }
            if (rewardedAd != null) {
                rewardedAd = null;
            }
            if (rewardedInterstitialAd != null) {
                rewardedInterstitialAd = null;
            }
        } catch (Exception e) {
            AppContext.instance.logError("AdAppLovin.destroy()", e);
        }
    }
}

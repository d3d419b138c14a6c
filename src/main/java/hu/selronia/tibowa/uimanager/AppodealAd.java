/*
 * Appodeal counterpart of the AppLovin host, built on the AdBannerHost hooks. Showing goes through
 * Appodeal's static API, with placement strings chosen by cacheOnly: the "super" resources when
 * true, the plain ones when false. Static current* fields record which instance last took each
 * format; release clears one only when it still points to this object. Native ads are inflated
 * into a NativeAdView, registered with a placement tag, and destroyed when replaced or released.
 */
package hu.selronia.tibowa.uimanager;

import app.device.AppContext;

import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.nativead.NativeAdView;
import com.appodeal.ads.nativead.Position;
import com.google.android.material.loadingindicator.LoadingIndicator;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

public final class AppodealAd extends AdBannerHost {

    public BannerView banner;

    public NativeAd nativeAd;

    public NativeAdView nativeAdView;

    /**
     * Shared across all instances: release on another instance leaves these untouched.
     */
    public static AppodealAd currentBanner;

    public static AppodealAd currentNative;

    /**
     * Typed Object: onAdLoaded only checks it for null, and the actual show goes through
     * Appodeal.show.
     */
    public Object interstitialAd;

    public static AppodealAd currentInterstitial;

    public Object rewardedAd;

    public static AppodealAd currentRewarded;

    public AppodealAd(BaseActivityAbstract activity, AdFormat format, boolean cacheOnly) {
        super(activity, format, cacheOnly);
    }

    public AppodealAd(AdFormat format, boolean cacheOnly, AdFragment fragment, ViewGroup viewContainer) {
        super(format, cacheOnly, fragment, viewContainer);
    }

    public AppodealAd(AdFormat format, boolean cacheOnly, UiHost viewModel) {
        super(format, cacheOnly, viewModel);
    }

    @Override
    public final AdNetwork getAdRequest() {
        return AdNetwork.APPODEAL;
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
        return banner;
    }

    /**
     * Needs an activity and a loaded interstitial. With cacheOnly true it tries
     * appodeal_superfullid and falls back to appodeal_fullid; for example, canShow false on the
     * first and true on the second shows on appodeal_fullid. With cacheOnly false only
     * appodeal_fullid is tried. Exceptions are logged, not thrown.
     */
    @Override
    public final void onAdLoaded() {
        if (interstitialAd != null) {
            try {
                BaseActivityAbstract activity = getActivity();
                if (activity != null && Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                    // Recorded before the canShow checks, so it is set even when neither placement
                    // can show.
                    currentInterstitial = this;
                    int placementId = cacheOnly ? R.string.appodeal_superfullid : R.string.appodeal_fullid;
                    if (Appodeal.canShow(Appodeal.INTERSTITIAL, activity.getString(placementId))) {
                        Appodeal.show(activity, Appodeal.INTERSTITIAL, activity.getString(placementId));
                    } else if (cacheOnly && Appodeal.canShow(Appodeal.INTERSTITIAL, activity.getString(R.string.appodeal_fullid))) {
                        Appodeal.show(activity, Appodeal.INTERSTITIAL, activity.getString(R.string.appodeal_fullid));
                    }
                }
            } catch (Exception e) {
                AppContext.instance.logError("AdAppodeal.showInterstitial()", e);
            }
        } else {
            Log.e("TiBoWa", "AdAppodeal.showInterstitial() getInterstitial() = null");
        }
    }

    /** A cached rewarded ad is about to be shown: its load is stamped and reported. */
    public final void prepareRewardedShow() {
        syncAfterLoad();
    }

    /** As prepareRewardedShow, for the rewarded interstitial. */
    public final void prepareRewardedInterShow() {
        syncAfterLoad();
    }

    @Override
    public final void onNativeReady(Object nativeAd) {
        renderNative((NativeAd) nativeAd);
    }

    /**
     * Unlike the AppLovin host there is no unit id check: any ad reaching here is either shown,
     * destroyed, or passed to Interpolators.interpolator.store.
     */
    public final void renderNative(NativeAd ad) {
        AdFragment fragment = getFragment();
        ViewGroup viewContainer = getContainer();
        if (fragment != null && viewContainer != null) {
            // The fragment's view is gone while an old native view exists: this host is released
            // and the incoming ad destroyed.
            if (nativeAdView != null && !fragment.isViewActive()) {
                release();
                ad.destroy();
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                viewContainer.suppressLayout(true);
            }
            // The old view is both detached and destroyed before being replaced.
            if (nativeAdView != null) {
                viewContainer.removeView(nativeAdView);
                nativeAdView.destroy();
            }
            // The identity check keeps the incoming ad alive when the same object is shown again.
            if (nativeAd != null && nativeAd != ad) {
                nativeAd.destroy();
            }
            nativeAd = ad;
            ((LoadingIndicator) getContainer().findViewById(R.id.native_loader)).setVisibility(View.GONE);
            nativeAdView = new NativeAdView(fragment.getContext());
            // Inflated with attachToRoot false and then added by hand, so the layout's root
            // becomes the single child of nativeAdView.
            View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.ad_native_appodeal, nativeAdView, false);
            nativeAdView.addView(view);
            getContainer().addView(nativeAdView);
            // Every sub-view is set before registerView, which binds the ad to the views found so
            // far.
            nativeAdView.setAdChoicesPosition(Position.END_TOP);
            nativeAdView.setMediaView(nativeAdView.findViewById(R.id.video_block));
            nativeAdView.setTitleView(nativeAdView.findViewById(R.id.banner_title));
            nativeAdView.setDescriptionView(nativeAdView.findViewById(R.id.banner_description));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.native_cta));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.banner_icon));
            nativeAdView.setRatingView(nativeAdView.findViewById(R.id.banner_rating));
            nativeAdView.setAdAttributionView(nativeAdView.findViewById(R.id.ad_consent_button));
            // cacheOnly picks appodeal_supernativeid, otherwise appodeal_nativeid, the same split
            // as the interstitial placement.
            String placementTag = fragment.getString(cacheOnly ? R.string.appodeal_supernativeid : R.string.appodeal_nativeid);
            nativeAdView.registerView(ad, placementTag);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                viewContainer.suppressLayout(false);
            }
        } else {
            // Missing fragment or container: logged with an IllegalStateException for the stack
            // trace, then the ad is handed to Interpolators.interpolator.store keyed by this
            // class.
            AppContext.instance.logError("AdAppodeal.showNative() fragment: " + fragment + ", viewContainer: " + viewContainer, new IllegalStateException("AdAppodeal.showNative() fragment: " + fragment + ", viewContainer: " + viewContainer));
            AdNetwork network = AdNetwork.AD_MOB;
            Interpolators.interpolator.store(getClass(), ad);
        }
    }

    /**
     * Each field is checked for null, so repeated calls are harmless. The banner is only
     * dereferenced, the native view and ad are destroyed, and each static pointer is cleared only
     * if it is this object.
     */
    @Override
    public final void release() {
        try {
            super.release();
            if (banner != null) {
                banner = null;
                if (this == currentBanner) {
                    currentBanner = null;
                }
            }
            if (nativeAdView != null) {
                nativeAdView.removeAllViews();
                ViewGroup nativeAdParent = (ViewGroup) nativeAdView.getParent();
                if (nativeAdParent != null) {
                    nativeAdParent.removeView(nativeAdView);
                }
                nativeAdView.destroy();
                nativeAdView = null;
                if (this == currentNative) {
                    currentNative = null;
                }
            }
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
            if (interstitialAd != null) {
                if (this == currentInterstitial) {
                    currentInterstitial = null;
                }
                interstitialAd = null;
            }
            if (rewardedAd != null) {
                if (this == currentRewarded) {
                    currentRewarded = null;
                }
                rewardedAd = null;
            }
        } catch (Exception e) {
            AppContext.instance.logError("AdAppodeal.destroy()", e);
        }
    }
}

/*
 * Shows ads from the Google Mobile Ads SDK inside an AdBannerHost. It builds and fills a native ad
 * view, shows a loaded interstitial on the host activity, and hands the banner and interstitial
 * objects back through the base-class hooks. The ad fields are public. Apart from nativeAd and
 * nativeAdView, which bindNativeAd sets, they are only read and cleared here, so they must be
 * filled before onAdLoaded, createAdView or getAdObject can show anything. release tears
 * everything down: it detaches listeners, destroys SDK objects and clears the fields. bindNativeAd
 * also calls it when the fragment's view is no longer active.
 */
package hu.selronia.tibowa.uimanager;

import app.device.AppContext;

import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.material.loadingindicator.LoadingIndicator;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

public final class AdMobHandler
extends AdBannerHost {
    public AdView bannerAd;
    public NativeAdView nativeAdView;
    public RewardedInterstitialAd rewardedInterstitialAd;

    public InterstitialAd interstitialAd;

    public RewardedAd rewardedAd;
    public NativeAd nativeAd;

    /**
     * Static handle shared by all handlers. release clears it only when it points at this handler
     * and a native view was present, so another handler's reference is left in place.
     */
    public static AdMobHandler instance;

    public AdMobHandler(BaseActivityAbstract activity, AdFormat adFormat, boolean cacheOnly) {
        super(activity, adFormat, cacheOnly);
    }

    public AdMobHandler(AdFormat adFormat, boolean cacheOnly, AdFragment origin, ViewGroup viewContainer) {
        super(adFormat, cacheOnly, origin, viewContainer);
    }

    public AdMobHandler(AdFormat adFormat, boolean cacheOnly, UiHost uiHost) {
        super(adFormat, cacheOnly, uiHost);
    }

    /**
     * Tells the base class which network this handler serves; it is always AD_MOB.
     */
    @Override
    public final AdNetwork getAdRequest() {
        return AdNetwork.AD_MOB;
    }

    @Override
    public final Object getNativeAd() {
        return this.nativeAd;
    }

    /**
     * Hands the banner to the base class as its view. It is null until bannerAd is set from
     * outside, and null again after release.
     */
    @Override
    public final ViewGroup createAdView() {
        return this.bannerAd;
    }

    /**
     * Shows the stored interstitial. The full-screen callback and a paid listener with code 2 are
     * attached before show, so events from the show are delivered to them. Without a live activity
     * nothing is shown and only a log line is written. Any exception from the SDK is logged, not
     * thrown.
     */
    @Override
    public final void onAdLoaded() {
        final InterstitialAd interstitial;
        if ((interstitial = this.interstitialAd) != null) {
            try {
                interstitial.setFullScreenContentCallback(new InterstitialImpressionCallback());
                this.interstitialAd.setOnPaidEventListener(new AdPaidEventListener(this, 2));
                final BaseActivityAbstract activity;
                if ((activity = getActivity()) != null) {
                    this.interstitialAd.show(activity);
                } else {
                    Log.e("TiBoWa", "AdAdMob.showInterstitial() activityWeak = null");
                }
            } catch (Exception e) {
                AppContext.instance.logError("AdAdMob.showInterstitial()", e);
            }
        } else {
            Log.e("TiBoWa", "AdAdMob.showInterstitial() getInterstitial() = null");
        }
    }

    /**
     * Entry point for a loaded native ad. The object must be a NativeAd or the cast throws
     * ClassCastException.
     */
    @Override
    public final void onNativeReady(Object object) {
        this.bindNativeAd((NativeAd) object);
    }

    /**
     * Calls the base release first, then frees each SDK object. Banner listeners are cleared
     * before pause and destroy so the banner stops calling back into this handler. All steps share
     * one try, so an exception in one step is logged and the remaining steps are skipped.
     */
    @Override
    public final void release() {
        try {
            super.release();
            final BaseAdView bannerAd_ = this.bannerAd;
            if (bannerAd_ != null) {
                bannerAd_.setAdListener(null);
                this.bannerAd.setOnPaidEventListener(null);
                bannerAd_.pause();
                bannerAd_.destroy();
                this.bannerAd = null;
            }
            final NativeAdView nativeAdView_ = this.nativeAdView;
            if (nativeAdView_ != null) {
                // The native view is emptied and destroyed before being detached from its parent,
                // whatever container that parent is.
                nativeAdView_.removeAllViews();
                this.nativeAdView.destroy();
                final ViewGroup viewParent_ = (ViewGroup) this.nativeAdView.getParent();
                if (viewParent_ != null) {
                    viewParent_.removeView(this.nativeAdView);
                }
                this.nativeAdView = null;
                if (this == instance) {
                    instance = null;
                }
            }
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
                this.nativeAd = null;
            }
            // Full-screen ads get no destroy call here; their references are only dropped.
            if (this.interstitialAd != null) {
                this.interstitialAd = null;
            }
            if (this.rewardedAd != null) {
                this.rewardedAd = null;
            }
            if (this.rewardedInterstitialAd != null) {
                this.rewardedInterstitialAd = null;
            }
        } catch (Exception e) {
            AppContext.instance.logError("AdAdMob.destroy()", e);
        }
    }

    /**
     * Builds a fresh NativeAdView for nativeAd_ inside the host container and replaces any earlier
     * one. It needs both a fragment and a container. Without them it logs an IllegalStateException
     * and passes the ad to Interpolators.interpolator.store under this class instead of showing
     * it.
     */
    public final void bindNativeAd(final NativeAd nativeAd_) {
        final AdFragment fragment_ = this.getFragment();
        final ViewGroup viewContainer_ = this.getContainer();
        if (fragment_ != null && viewContainer_ != null) {
            // If a view already exists but the fragment's view is no longer active, the incoming
            // ad is destroyed and the whole handler released instead of rebinding.
            if (this.nativeAdView != null && !fragment_.isViewActive()) {
                nativeAd_.destroy();
                this.release();
                return;
            }
            final int sdkVersion_;
            // On API 29 and up, layout is suppressed while views are swapped and filled, and
            // switched back on after setNativeAd. This way the container does not relayout after
            // each single change.
            if ((sdkVersion_ = Build.VERSION.SDK_INT) >= Build.VERSION_CODES.Q) {
                viewContainer_.suppressLayout(true);
            }

            if (this.nativeAdView != null) {
                viewContainer_.removeView(this.nativeAdView);
                this.nativeAdView.destroy();
            }
            // The previous ad is destroyed only when it is a different object, so rebinding the
            // same ad keeps it alive.
            if (this.nativeAd != null && this.nativeAd != nativeAd_) {
                this.nativeAd.destroy();
            }
            this.nativeAd = nativeAd_;
            ((LoadingIndicator) viewContainer_.findViewById(R.id.ad_loading_indicator)).setVisibility(View.GONE);
            (this.nativeAdView = new NativeAdView(fragment_.getContext()))
                    .addView(LayoutInflater.from(fragment_.getContext()).inflate(R.layout.ad_native_ad_mob, this.nativeAdView, false));
            // The layout is inflated with attachToRoot false and added to the NativeAdView
            // explicitly. The new view then goes into the container after the loading indicator
            // has been hidden.
            viewContainer_.addView(this.nativeAdView);
            ((View) this.nativeAdView).setVisibility(View.VISIBLE);
            this.nativeAd.setOnPaidEventListener(new AdPaidEventListener(this, 1));
            // Each child from ad_native_ad_mob is registered with the NativeAdView as the holder
            // of one asset. The later getXxxView calls return these same children.
            this.nativeAdView.setMediaView((MediaView) this.nativeAdView.findViewById(R.id.ad_media));
            this.nativeAdView.setHeadlineView(this.nativeAdView.findViewById(R.id.ad_headline));
            this.nativeAdView.setBodyView(this.nativeAdView.findViewById(R.id.ad_body));
            this.nativeAdView.setCallToActionView(this.nativeAdView.findViewById(R.id.ad_call_to_action));
            this.nativeAdView.setIconView(this.nativeAdView.findViewById(R.id.ad_app_icon));
            this.nativeAdView.setPriceView(this.nativeAdView.findViewById(R.id.ad_price));
            this.nativeAdView.setStarRatingView(this.nativeAdView.findViewById(R.id.ad_stars));
            this.nativeAdView.setStoreView(this.nativeAdView.findViewById(R.id.ad_store));
            this.nativeAdView.setAdvertiserView(this.nativeAdView.findViewById(R.id.ad_advertiser));
            ((TextView) this.nativeAdView.getHeadlineView()).setText(nativeAd_.getHeadline());

            // video ads need a minimum media height
            if (nativeAd_.getMediaContent() != null && nativeAd_.getMediaContent().hasVideoContent() && this.nativeAdView.getMediaView() != null) {
                // Height is only ever raised, never lowered. The dp value for 175 is rounded up
                // with ceil, so 459.375 becomes 460. A WRAP_CONTENT or MATCH_PARENT height is
                // negative, so it is always below this value and gets replaced.
                final int val_ = (int) Math.ceil(ImageDecodeHelper.dpToPx(175.0F, nativeAdView.getContext()));
                final ViewGroup.LayoutParams params_;
                if ((params_ = ((View) this.nativeAdView.getMediaView()).getLayoutParams()) != null && params_.height < val_) {
                    params_.height = val_;
                    this.nativeAdView.getMediaView().setLayoutParams(params_);
                }
            }

            this.nativeAdView.getMediaView().setMediaContent(nativeAd_.getMediaContent());

            // For missing optional assets, body, call to action, price and advertiser turn
            // INVISIBLE and keep their space. Icon, store and star rating turn GONE and collapse.
            if (nativeAd_.getBody() == null) {
                this.nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                this.nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) this.nativeAdView.getBodyView()).setText(nativeAd_.getBody());
            }

            if (nativeAd_.getCallToAction() == null) {
                this.nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                this.nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) this.nativeAdView.getCallToActionView()).setText(nativeAd_.getCallToAction());
            }

            if (nativeAd_.getIcon() == null) {
                this.nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) this.nativeAdView.getIconView()).setImageDrawable(nativeAd_.getIcon().getDrawable());
                this.nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd_.getPrice() == null) {
                this.nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                this.nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) this.nativeAdView.getPriceView()).setText(nativeAd_.getPrice());
            }

            if (nativeAd_.getStore() == null) {
                this.nativeAdView.getStoreView().setVisibility(View.GONE);
            } else {
                this.nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) this.nativeAdView.getStoreView()).setText(nativeAd_.getStore());
            }

            if (nativeAd_.getStarRating() == null) {
                this.nativeAdView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) this.nativeAdView.getStarRatingView()).setRating(nativeAd_.getStarRating().floatValue());
                this.nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd_.getAdvertiser() == null) {
                this.nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) this.nativeAdView.getAdvertiserView()).setText(nativeAd_.getAdvertiser());
                this.nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // The ad is attached only after every asset view is registered and filled, and layout
            // suppression is lifted after that.
            this.nativeAdView.setNativeAd(nativeAd_);
            if (sdkVersion_ >= Build.VERSION_CODES.Q) {
                viewContainer_.suppressLayout(false);
            }
        } else {
            AppContext.instance.logError("AdAdMob.showNative() fragment: " + fragment_ + ", viewContainer: " + viewContainer_, new IllegalStateException("AdAdMob.showNative() fragment: " + fragment_ + ", viewContainer: " + viewContainer_));
            Interpolators.interpolator.store(getClass(), nativeAd_);
        }
    }

    /**
     * Returns the interstitial as the base class's ad object. It is null when none is set and
     * after release.
     */
    @Override
    public final Object getAdObject() {
        return this.interstitialAd;
    }
}

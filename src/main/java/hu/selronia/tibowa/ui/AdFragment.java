/*
 * Base fragment for screens that show ads and share navigation and container transitions. onStart
 * reads safe mode from the app state and, for each format a subclass turns on through the three
 * abstract flags, calls loadNative, loadBanner and the activity's interstitial loader. The two
 * load methods ask AdManager which network is active, build that network's handler around the ad
 * container, and keep it in bannerAd or nativeAd, so a reload within 10 seconds can reuse it and
 * onPause, onResume and onDestroyView can act on it. setupView must run first with latterActions
 * true: it creates the adLiveData that the banner branches observe, and it picks the transitions
 * and registers the lifecycle observers.
 */
package hu.selronia.tibowa.ui;


import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.Transition;
import androidx.window.layout.WindowMetricsCalculator;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallbackDispatcher;
import app.common.DispatchHolder;
import app.device.AppContext;
import app.device.AppPreferences;
import app.device.AppState;
import app.device.ByteArrayUtils;
import app.dnd.DndClickHandler;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.elevation.SurfaceColors;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.transition.Hold;
import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.android.material.transition.MaterialElevationScale;
import com.google.android.material.transition.MaterialFadeThrough;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.ui.watch_face.SharedElementListener;
import hu.selronia.tibowa.ui.watch_face.WatchFileType;
import hu.selronia.tibowa.uimanager.AdBannerHost;
import hu.selronia.tibowa.uimanager.AdFormat;
import hu.selronia.tibowa.uimanager.AdManager;
import hu.selronia.tibowa.uimanager.AdMobHandler;
import hu.selronia.tibowa.uimanager.AdNetwork;
import hu.selronia.tibowa.uimanager.AdPaidEventListener;
import hu.selronia.tibowa.uimanager.AdRevenueListener;
import hu.selronia.tibowa.uimanager.AdsHolder;
import hu.selronia.tibowa.uimanager.AdAppLovin;
import hu.selronia.tibowa.uimanager.AppLovinBannerObserver;
import hu.selronia.tibowa.uimanager.AppodealAd;
import hu.selronia.tibowa.uimanager.AppLovinBannerListener;
import hu.selronia.tibowa.uimanager.BannerLoadObserver;
import hu.selronia.tibowa.uimanager.BannerObserver;
import hu.selronia.tibowa.uimanager.Interpolators;
import hu.selronia.tibowa.uimanager.SharedInstance;
import hu.selronia.tibowa.uimanager.TransitionUtils;
import hu.selronia.tibowa.uimanager.UiHost;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Future;


/**
 * Registered by setupView as an observer of the view lifecycle, but every owner callback it
 * overrides is empty, so the real work is in the Fragment overrides. UiHost is served by
 * getMainActivity and setActive.
 */
public abstract class AdFragment extends Fragment implements DefaultLifecycleObserver, UiHost {
    /**
     * Handler for the current banner. loadBanner sets it after markLoadTime, and its lastLoadTime
     * drives the 10-second reuse check. A reload or onDestroyView releases it and sets it to null;
     * handleBack releases it but leaves the field set.
     */
    @Nullable
    public AdBannerHost bannerAd;
    /**
     * Created by setupView holding 0L, only on the latterActions path, so it stays null otherwise.
     */
    @Nullable
    public MutableLiveData timeState;
    /**
     * Created empty by setupView on the latterActions path. loadBanner attaches banner observers
     * to it, bound to the view lifecycle; animateFab posts TRUE to it; onDestroyView removes those
     * observers. Banner branches dereference it, so it must exist before loadBanner runs.
     */
    @Nullable
    public MutableLiveData adLiveData;
    /**
     * App bar offset listener built in setupView when the layout has a collapsing toolbar image.
     * onDestroyView unregisters it and clears its two weak references.
     */
    @Nullable
    public ToolbarOffsetListener offsetListener;
    /**
     * Handler for the current native ad. It follows the same lifecycle as bannerAd, but the reuse
     * check also needs getNativeAd() to be non-null.
     */
    @Nullable
    public AdBannerHost nativeAd;
    /**
     * Created by setupView only when hasListHelper is true. attachRecyclerView feeds lists to it,
     * setupTransitions hooks it to the shared element transition, and onDestroyView tears it down
     * and sets it to null.
     */
    @Nullable
    public androidx.media3.exoplayer.lpt1 listHelper;
    /**
     * Tells onStart whether an interstitial was already requested for this view. onCreateView
     * resets it to false, setActive forces it to true, and onStart stores the loader's result in
     * it.
     */
    public boolean adRequested;
    /**
     * Starts true and becomes false in onPause. Nothing in this class sets it back, so after the
     * first pause onStart no longer asks for an interstitial.
     */
    public boolean isActive = true;

    /**
     * Posting TRUE first lets the observers that loadBanner registered on adLiveData react. This
     * requires adLiveData to exist, so setupView must have run with latterActions true. The FAB
     * animation then runs 100 ms later, mode 0 for an extended FAB and 1 for a plain one. Any
     * other view type, or no fab, gets no animation.
     */
    public static void animateFab(@NonNull AdFragment currentFragment) {
        currentFragment.adLiveData.setValue(Boolean.TRUE);
        if (currentFragment.isViewActive()) {
            View fab = currentFragment.getView().findViewById(R.id.fab);
            if (fab != null) {
                if (fab instanceof ExtendedFloatingActionButton) {
                    currentFragment.getView().postDelayed(new ShowFabRunnable(currentFragment, fab, 0), 100L);
                } else if (fab instanceof FloatingActionButton) {
                    currentFragment.getView().postDelayed(new ShowFabRunnable(currentFragment, fab, 1), 100L);
                }
            }
        }
    }

    /**
     * Forward Z-axis shared motion for the exit of this screen.
     */
    public final void setupExitTransition() {
        setExitTransition(TransitionUtils.createSharedAxisZ(getContext(), true));
    }

    public abstract boolean isNativeEnabled();

    public abstract boolean isBannerEnabled();

    public abstract boolean isInterstitialEnabled();

    /**
     * safeModeEnabled or an uninitialised SDK skips everything. launchLocationAlways asks for the
     * "super" ad unit, subject to the 90-second cooldown below. customContainer, when given,
     * replaces the layout's ad_holder.
     */
    public final void loadBanner(boolean safeModeEnabled, boolean launchLocationAlways, @Nullable ViewGroup customContainer) {
        if (safeModeEnabled || !AdsHolder.manager.sdkInitialized.get()) return;
        ViewGroup adContainer = customContainer;
        if (adContainer == null) {
            // On first use an ad_holder ViewStub is inflated, and the inflated layout becomes the
            // container; a plain view is cast directly. With no holder at all the method returns.
            View adHolder = getView().findViewById(R.id.ad_holder);
            if (adHolder instanceof ViewStub adViewStub) {
                adContainer = (ViewGroup) adViewStub.inflate();
            } else {
                adContainer = (ViewGroup) adHolder;
            }
        }
        if (adContainer == null) return;

        long currentTime = System.currentTimeMillis();
        // Example: lastLoadTime 1000 and now 9000 gives 11000 > 9000, so the old banner stays. The
        // second test also keeps it when lastLoadTime lies in the future, for instance after the
        // clock moved back.
        if (bannerAd != null && bannerAd.getContainer() != null && bannerAd.getFragment() != null) {
            // Keep a banner that was loaded less than 10 seconds ago
            if (bannerAd.lastLoadTime + 10000L > currentTime || bannerAd.lastLoadTime > currentTime)
                return;
        }
        if (bannerAd != null) {
            // Iterates backwards because removeView shifts later indices. The loading indicator,
            // consent button and label survive; AdMob and MAX views are destroyed before they are
            // removed so their SDK resources are freed.
            for (int i = adContainer.getChildCount() - 1; i >= 0; i--) {
                View subview = adContainer.getChildAt(i);
                if (subview.getId() != R.id.ad_loading_indicator && subview.getId() != R.id.ad_consent_button && subview.getId() != R.id.ad_label) {
                    if (subview instanceof AdView) {
                        ((AdView) subview).destroy();
                    } else if (subview instanceof MaxAdView) {
                        ((MaxAdView) subview).destroy();
                    }
                    adContainer.removeView(subview);
                }
            }
            bannerAd.release();
            bannerAd = null;
        }
        // The consent button and spinner are shown while the new banner loads; the network
        // handlers take over from here.
        View consentButton = adContainer.findViewById(R.id.ad_consent_button);
        if (consentButton != null) {
            consentButton.setVisibility(View.VISIBLE);
        }
        LoadingIndicator progress = adContainer.findViewById(R.id.ad_loading_indicator);
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        AdManager adManager = AdsHolder.manager;
        // Example: lastSwitchTime = now − 30000 gives now + 60000 ≥ now, so the flag drops to
        // false and the regular unit is used. At now − 95000 the sum is now − 5000 < now, so the
        // super unit stays.
        if (launchLocationAlways) {
            // The first ad unit is used at most once in 90 seconds
            long now = System.currentTimeMillis();
            if (adManager.lastSwitchTime + 90000L >= now) {
                launchLocationAlways = false;
            }
        }
        AdFormat adFormat = AdFormat.BANNER;
        AdBannerHost banner;
        // Each network branch builds its own handler, attaches the SDK view to adContainer and
        // leaves the actual request to an observer on adLiveData. Only the default branch returns
        // without a new bannerAd.
        switch (adManager.getActiveNetwork(adFormat)) {
            case AD_MOB: {
                Context context = getContext();
                AdMobHandler handler = new AdMobHandler(adFormat, launchLocationAlways, this, adContainer);
                banner = handler;
                int adUnitId = launchLocationAlways ? R.string.ad_mob_banner_super : R.string.ad_mob_banner;
                int screenWidth;
                float density;
                // From API 30 on, the current window bounds come from WindowMetricsCalculator.
                // Older releases read the default display's metrics, which needs the host to be a
                // MainActivity.
                if (Build.VERSION.SDK_INT >= 30) {
                    screenWidth = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity()).getBounds().width();
                    density = context.getResources().getDisplayMetrics().density;
                } else {
                    Display display = ((MainActivity) getActivity()).getWindowManager().getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    display.getMetrics(metrics);
                    screenWidth = metrics.widthPixels;
                    density = metrics.density;
                }
                int adWidth = adContainer.getWidth();
                float widthPixels;
                // Converts the usable width to dp for the adaptive size. Not laid out yet: screen
                // 1080 px minus parent margins 16+16 gives 1048, minus padding 12+12 gives 1024;
                // at density 2.625 that is 390 dp. Laid out at 1000 px with padding 20+20: 960 /
                // 2.5 gives 384 dp.
                if (adWidth == 0) {
                    if (adWidth <= 0) {
                        // Not laid out yet: use the screen width minus the margins and padding
                        ViewGroup.MarginLayoutParams parentParams = (ViewGroup.MarginLayoutParams) ((ViewGroup) adContainer.getParent())
                                .getLayoutParams();
                        if (parentParams != null) {
                            int marginStart = parentParams.getMarginStart();
                            screenWidth -= parentParams.getMarginEnd() + marginStart;
                        }
                        int paddingStart = adContainer.getPaddingStart();
                        widthPixels = screenWidth - (adContainer.getPaddingEnd() + paddingStart);
                        adWidth = (int) (widthPixels / density);
                    }
                } else {
                    widthPixels = adWidth - adContainer.getPaddingStart() - adContainer.getPaddingEnd();
                    adWidth = (int) (widthPixels / density);
                }
                AdView adView = new AdView(context);
                adView.setAdUnitId(context.getString(adUnitId));
                handler.bannerAd = adView;
                adContainer.addView(adView);
                // The cast needs the container to hand out FrameLayout params, as a FrameLayout or
                // MaterialCardView does. Gravity 17 is Gravity.CENTER, so the banner is centred in
                // the container.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
                layoutParams.gravity = 17;
                adView.setLayoutParams(layoutParams);
                // Orientation 2 is landscape, read from the system Resources. In portrait, an
                // anchored adaptive size fits adWidth, and a card container reserves that height
                // plus its vertical content padding before the ad arrives. Landscape uses the
                // fixed FULL_BANNER size.
                if (Resources.getSystem().getConfiguration().orientation != 2) {
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
                    if (adContainer instanceof MaterialCardView) {
                        MaterialCardView card = (MaterialCardView) adContainer;
                        int contentPaddingTop = card.getContentPaddingTop();
                        int verticalPadding = card.getContentPaddingBottom() + contentPaddingTop;
                        adContainer.setMinimumHeight(adSize.getHeightInPixels(context) + verticalPadding);
                    }
                    adView.setAdSize(adSize);
                } else {
                    adView.setAdSize(AdSize.FULL_BANNER);
                }
                adView.setAdListener(new com.appodeal.ads.adapters.admobnative.banner.Com1_2(banner, 2));
                adView.setOnPaidEventListener(new AdPaidEventListener(handler, 0));
                // Mediated AppLovin ads start muted, and every AdMob request gets a 12-second HTTP
                // timeout.
                Bundle appLovinExtras = new AppLovinExtras.Builder().setMuteAudio(true).build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder()
                        .addNetworkExtrasBundle(ApplovinAdapter.class, appLovinExtras).setHttpTimeoutMillis(12000);
                // The counter is static, so it is shared by every fragment. With interval 3 and
                // counter 0, requests move it to 1, 2, 3; the fourth request sees 3 ≥ 3, asks for
                // a bottom-collapsible banner and resets to 0. A negative counter jumps to
                // interval + 1, so the next portrait request is collapsible. Landscape leaves the
                // counter alone.
                if (Resources.getSystem().getConfiguration().orientation != 2) {
                    // In portrait, every few requests ask for a collapsible banner
                    if (AdManager.collapsibleBannerCounter >= AdManager.collapsibleBannerInterval) {
                        AdManager.collapsibleBannerCounter = 0L;
                        Bundle adMobExtras = new Bundle();
                        adMobExtras.putString("collapsible", "bottom");
                        requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, adMobExtras);
                    } else {
                        if (AdManager.collapsibleBannerCounter < 0L) {
                            AdManager.collapsibleBannerCounter = AdManager.collapsibleBannerInterval;
                        }
                        AdManager.collapsibleBannerCounter += 1L;
                    }
                }
                // No request is sent here. The builder goes to an observer bound to the view
                // lifecycle, which stops with the view.
                adLiveData.observe(getViewLifecycleOwner(), new BannerLoadObserver(handler, adView, requestBuilder));
                break;
            }
            case APP_LOVIN: {
                Context context = getContext();
                AdAppLovin handler = new AdAppLovin(adFormat, launchLocationAlways, this, adContainer);
                banner = handler;
                int adUnitId = launchLocationAlways ? R.string.ad_app_lovin_banner_super : R.string.ad_app_lovin_banner;
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity()).getBounds().width();
                    float density = context.getResources().getDisplayMetrics().density;
                } else {
                    ((MainActivity) getActivity()).getWindowManager().getDefaultDisplay()
                            .getMetrics(new DisplayMetrics());
                }
                int adWidth = adContainer.getWidth();
                if (adWidth == 0) {
                    if (adWidth <= 0) {
                        ViewGroup.MarginLayoutParams parentParams = (ViewGroup.MarginLayoutParams) ((ViewGroup) adContainer.getParent())
                                .getLayoutParams();
                        if (parentParams != null) {
                            parentParams.getMarginStart();
                            parentParams.getMarginEnd();
                        }
                        adContainer.getPaddingStart();
                        adContainer.getPaddingEnd();
                    }
                } else {
                    adContainer.getPaddingStart();
                    adContainer.getPaddingEnd();
                }
                // Tablets get a 90 dp leaderboard and phones a 50 dp banner. The pixel height sets
                // both the MATCH_PARENT-wide layout params and the card's minimum height.
                boolean tablet = AppLovinSdkUtils.isTablet(context);
                MaxAdFormat maxFormat = tablet ? MaxAdFormat.LEADER : MaxAdFormat.BANNER;
                int adHeight = AppLovinSdkUtils.dpToPx(context, tablet ? 90 : 50);
                MaxAdView adView = new MaxAdView(context.getString(adUnitId), maxFormat);
                // Video creatives start muted.
                adView.setExtraParameter("video_muted", "true");
                handler.adView = adView;
                adContainer.addView(adView);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, adHeight);
                params.gravity = 17;
                adView.setLayoutParams(params);
                if (Resources.getSystem().getConfiguration().orientation != 2
                        && adContainer instanceof MaterialCardView) {
                    MaterialCardView card = (MaterialCardView) adContainer;
                    int contentPaddingTop = card.getContentPaddingTop();
                    adContainer.setMinimumHeight(card.getContentPaddingBottom() + contentPaddingTop + adHeight);
                }
                // Ad events and revenue go to the handler, and the load itself waits for an
                // observer on adLiveData, as in the AdMob branch.
                adView.setListener(new AppLovinBannerListener(handler));
                adView.setRevenueListener(new AdRevenueListener(handler, 1));
                adLiveData.observe(getViewLifecycleOwner(), new AppLovinBannerObserver(handler, adView));
                break;
            }
            case APPODEAL: {
                Context context = getContext();
                AppodealAd handler = new AppodealAd(adFormat, launchLocationAlways, this, adContainer);
                banner = handler;
                // launchLocationAlways picks the "super" placement string; the observer gets it
                // together with the flag.
                String placement = getString(launchLocationAlways ? R.string.appodeal_superbannerid : R.string.appodeal_bannerid);
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity()).getBounds().width();
                    float density = context.getResources().getDisplayMetrics().density;
                } else {
                    ((MainActivity) getActivity()).getWindowManager().getDefaultDisplay()
                            .getMetrics(new DisplayMetrics());
                }
                int adWidth = adContainer.getWidth();
                if (adWidth == 0) {
                    if (adWidth <= 0) {
                        ViewGroup.MarginLayoutParams parentParams = (ViewGroup.MarginLayoutParams) ((ViewGroup) adContainer.getParent())
                                .getLayoutParams();
                        if (parentParams != null) {
                            parentParams.getMarginStart();
                            parentParams.getMarginEnd();
                        }
                        adContainer.getPaddingStart();
                        adContainer.getPaddingEnd();
                    }
                } else {
                    adContainer.getPaddingStart();
                    adContainer.getPaddingEnd();
                }
                // The SDK's banner view is added hidden and centred. Auto-caching for type 64 is
                // switched on here and switched off in onDestroyView when the banner being
                // released is an Appodeal one.
                BannerView bannerView = Appodeal.getBannerView(getContext());
                handler.banner = bannerView;
                bannerView.setVisibility(View.GONE);
                adContainer.addView(bannerView);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
                layoutParams.gravity = 17;
                bannerView.setLayoutParams(layoutParams);
                Appodeal.setAutoCache(64, true);
                // The static currentBanner points at the newest Appodeal banner handler.
                AppodealAd.currentBanner = handler;
                adLiveData.observe(getViewLifecycleOwner(), new BannerObserver(handler, bannerView, placement, launchLocationAlways));
                break;
            }
            default:
                // An unexpected network is reported with this message, and the method returns with
                // bannerAd still null if an older banner was cleared above.
                androidx.fragment.app.e_2.catch_(adManager.getActiveNetwork(adFormat),
                        "AdManager.createBanner() networkActive: ");
                return;
        }
        // Stamping the time before storing the handler lets the next call's 10-second check see
        // this load.
        banner.markLoadTime();
        bannerAd = banner;
    }

    /**
     * Same flow as loadBanner for native ads: the layout's stub is tried first, then
     * ad_native_holder. pickRandomNft selects the first loader or placement, subject to a
     * 70-second cooldown.
     */
    public final void loadNative(boolean safeModeEnabled, boolean pickRandomNft, @Nullable ViewGroup customContainer) {
        if (safeModeEnabled || !AdsHolder.manager.sdkInitialized.get()) return;
        ViewGroup nativeContainer = customContainer;
        if (nativeContainer == null) {
            View adHolder = getView().findViewById(R.id.stub);
            if (adHolder == null) adHolder = getView().findViewById(R.id.ad_native_holder);
            if (adHolder instanceof ViewStub adViewStub) {
                nativeContainer = (ViewGroup) adViewStub.inflate();
            } else {
                nativeContainer = (ViewGroup) adHolder;
            }
        }
        if (nativeContainer == null) return;

        long currentTime = System.currentTimeMillis();
        if (nativeAd != null && nativeAd.getNativeAd() != null && nativeAd.getContainer() != null && nativeAd.getFragment() != null) {
            // Keep a native ad that was loaded less than 10 seconds ago
            if (nativeAd.lastLoadTime + 10000L > currentTime || nativeAd.lastLoadTime > currentTime)
                return;
        }
        if (nativeAd != null) {
            for (int i = nativeContainer.getChildCount() - 1; i >= 0; i--) {
                View subview = nativeContainer.getChildAt(i);
                if (subview.getId() != R.id.ad_loading_indicator && subview.getId() != R.id.ad_consent_button && subview.getId() != R.id.ad_label) {
                    if (subview instanceof NativeAdView) {
                        ((NativeAdView) subview).destroy();
                    }
                    nativeContainer.removeView(subview);
                }
            }
            nativeAd.release();
            nativeAd = null;
        }
        // The container may have been hidden earlier, so it is made visible again before the
        // spinner is shown.
        nativeContainer.setVisibility(View.VISIBLE);
        LoadingIndicator progress = nativeContainer.findViewById(R.id.ad_loading_indicator);
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        AdManager adManager = AdsHolder.manager;
        if (pickRandomNft) {
            // The first ad unit is used at most once in 70 seconds
            long now = System.currentTimeMillis();
            // Example: lastNativeLoadTime = now − 50000 gives now + 20000 ≥ now, so the regular
            // loader is used; at now − 80000 the first loader is kept.
            if (adManager.lastNativeLoadTime + 70000L >= now) {
                pickRandomNft = false;
            }
        }
        AdFormat adFormat = AdFormat.NATIVE;
        AdBannerHost host;
        switch (adManager.getActiveNetwork(adFormat)) {
            case AD_MOB: {
                AdMobHandler handler = new AdMobHandler(adFormat, pickRandomNft, this, nativeContainer);
                handler.nativeAd = null;
                // The static instance points at the newest AdMob native handler, and the shared
                // dispatcher cache is polled first for a NativeAd.
                AdMobHandler.instance = handler;
                AdCallbackDispatcher cache = Interpolators.interpolator;
                NativeAd ad = (NativeAd) cache.poll(NativeAd.class);
                if (ad != null) {
                    handler.onNativeReady(ad);
                }
                // A cached ad is shown at once; more ads are only requested while the cache is not full
                if (ad == null || !cache.isFull()) {
                    Bundle appLovinExtras = new AppLovinExtras.Builder().setMuteAudio(true).build();
                    AdRequest.Builder requestBuilder = new AdRequest.Builder()
                            .addNetworkExtrasBundle(ApplovinAdapter.class, appLovinExtras)
                            .setHttpTimeoutMillis(12000);
                    AdLoader loader = adManager.getAdMobNativeLoader(pickRandomNft);
                    if (loader != null) {
                        // With pickRandomNft, both the first loader and the regular fallback
                        // loader are started if idle. Otherwise an idle regular loader gets one
                        // request, plus a second one in the same call when nothing was cached.
                        // isLoading is checked only once, before the first of those two.
                        if (pickRandomNft) {
                            if (!loader.isLoading()) {
                                loader.loadAd(requestBuilder.build());
                            }
                            AdLoader fallbackLoader = adManager.getAdMobNativeLoader(false);
                            if (fallbackLoader != null && !fallbackLoader.isLoading()) {
                                fallbackLoader.loadAd(requestBuilder.build());
                            }
                        } else if (!loader.isLoading()) {
                            loader.loadAd(requestBuilder.build());
                            if (ad == null) {
                                loader.loadAd(requestBuilder.build());
                            }
                        }
                    }
                }
                host = handler;
                break;
            }
            case APP_LOVIN: {
                AdAppLovin handler = new AdAppLovin(adFormat, pickRandomNft, this, nativeContainer);
                handler.nativeAd = null;
                AdAppLovin.instance = handler;
                AdCallbackDispatcher cache = Interpolators.interpolator;
                MaxAd ad = (MaxAd) cache.poll(MaxAd.class);
                // A refill is assumed when nothing was cached. After showing a cached ad, the
                // cache's own needsRefill answer, read under its lock, decides.
                boolean needsRefill = true;
                if (ad != null) {
                    handler.onNativeReady(ad);
                    synchronized (cache) {
                        needsRefill = cache.needsRefill();
                    }
                }
                if (needsRefill) {
                    MaxNativeAdLoader loader = adManager.getAppLovinNativeLoader(pickRandomNft);
                    if (loader != null) {
                        // Unlike the AdMob branch, the MAX loaders are started without an
                        // isLoading check.
                        if (pickRandomNft) {
                            loader.loadAd();
                            MaxNativeAdLoader fallbackLoader = adManager.getAppLovinNativeLoader(false);
                            if (fallbackLoader != null) {
                                fallbackLoader.loadAd();
                            }
                        } else {
                            loader.loadAd();
                        }
                    }
                }
                host = handler;
                break;
            }
            case APPODEAL: {
                AppodealAd handler = new AppodealAd(adFormat, pickRandomNft, this, nativeContainer);
                // host is set before anything else here, so every path through this branch ends
                // with a stored handler.
                host = handler;
                handler.nativeAd = null;
                String placement = getString(pickRandomNft ? R.string.appodeal_supernativeid : R.string.appodeal_nativeid);
                AppodealAd.currentNative = handler;
                AdCallbackDispatcher cache = Interpolators.interpolator;
                com.appodeal.ads.NativeAd ad = (com.appodeal.ads.NativeAd) cache.poll(com.appodeal.ads.NativeAd.class);
                // Falls back to the SDK's own loaded native ads when the dispatcher cache is
                // empty, taking at most one.
                if (ad == null && Appodeal.isLoaded(512)
                        && Appodeal.getAvailableNativeAdsCount() >= 1) {
                    List<com.appodeal.ads.NativeAd> nativeAds = Appodeal.getNativeAds(1);
                    if (!nativeAds.isEmpty()) {
                        ad = nativeAds.get(0);
                    }
                }
                // An ad that cannot be shown in this placement goes back into the shared cache
                // under the AppodealAd key instead of being dropped.
                if (ad != null) {
                    if (ad.canShow(getContext(), placement)) {
                        handler.onNativeReady(ad);
                    } else {
                        AdNetwork network = AdNetwork.AD_MOB;
                        cache.store(AppodealAd.class, ad);
                    }
                }
                // When the SDK has no native ad left, one more is requested for the next call.
                if (Appodeal.getAvailableNativeAdsCount() == 0) {
                    Appodeal.cache(getActivity(), 512, 1);
                }
                break;
            }
            default:
                androidx.fragment.app.e_2.catch_(adManager.getActiveNetwork(adFormat),
                        "AdManager.createNative() networkActive: ");
                return;
        }
        host.markLoadTime();
        nativeAd = host;
    }

    /**
     * Runs only while the fragment is at least STARTED. navigateUp is tried, then popBackStack,
     * and if both fail the activity finishes. The banner is released only after a handled
     * navigation, and only on screens that enable banners.
     */
    public void handleBack() {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            NavController navController = NavHostFragment.findNavController(this);
            boolean navHandled = navController.navigateUp();
            if (!navHandled) {
                navHandled = navController.popBackStack();
                if (!navHandled) {
                    requireActivity().finish();
                }
            }
            if (navHandled && isBannerEnabled()) {
                if (bannerAd != null) {
                    bannerAd.release();
                }
            }
        }
    }

    /**
     * Skipped in safe mode or before the SDK is initialised. Otherwise AdManager.createRewardedAd
     * is called with this fragment and true.
     */
    public final void requestInterstitial(boolean inSafeMode) {
        if (!inSafeMode) {
            AdManager adManager = AdsHolder.manager;
            if (adManager.sdkInitialized.get()) {
                adManager.createRewardedAd(this, true);
            }
        }
    }

    /**
     * A child fragment without its own helper uses its parent AdFragment's helper. With neither,
     * the list is left unattached.
     */
    public final void attachRecyclerView(@NonNull RecyclerView listView) {
        if (listHelper != null) {
            listHelper.while_(listView);
        } else {
            if (getParentFragment() instanceof AdFragment) {
                AdFragment parentFragment = (AdFragment) getParentFragment();
                if (parentFragment.listHelper != null) {
                    parentFragment.listHelper.while_(listView);
                }
            }
        }
    }

    /**
     * A paged list's first non-empty page is in (the page loaders call this on the page's fragment):
     * the list joins the transition helper, as attachRecyclerView does.
     */
    public void onFirstPageLoaded(@NonNull RecyclerView listView) {
        attachRecyclerView(listView);
    }

    /**
     * Clears the plain enter transition so that only the container transform animates this screen
     * in. The transform uses the long duration, no scrim (colour 0), arc motion and no elevation
     * shadow. getSharedPrefs must not be null here, so the fragment must be attached.
     */
    public final void setupTransitions() {
        setEnterTransition(null);
        int duration = TransitionUtils.getLongDuration2(getContext());
        MaterialContainerTransform containerTransform = new MaterialContainerTransform();
        containerTransform.setDuration(duration);
        containerTransform.setScrimColor(0);
        containerTransform.setPathMotion(new MaterialArcMotion());
        containerTransform.setElevationShadowEnabled(false);
        Context context = getContext();
        String windowBackground = getSharedPrefs().getString("pref_theme_window_background", null);
        // The window background preference holds the "#AARRGGBB" text the colour picker stored.
        // Without it, the theme's colorSurface is used, or 0 if that is unresolved.
        int windowSurfaceColor = windowBackground != null ? android.graphics.Color.parseColor(windowBackground) : MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // The end container colour matches the window background, so the morph ends on the colour
        // the screen shows.
        containerTransform.setEndContainerColor(windowSurfaceColor);
        setSharedElementEnterTransition(containerTransform);

        // The helper's d reference is read as a weak reference to an AdFragment. A
        // SharedElementListener in mode 2 is added to that fragment's shared element enter
        // transition, which the override below has already given a timing listener.
        if (listHelper != null && getSharedElementEnterTransition() != null) {
            androidx.media3.exoplayer.lpt1 helper = listHelper;
            Reference fragmentRef = (WeakReference) helper.d;
            if (fragmentRef.get() != null) {
                Transition enterTransition = (Transition) ((AdFragment) fragmentRef.get()).getSharedElementEnterTransition();
                if (enterTransition != null) {
                    enterTransition.addListener(new SharedElementListener(helper, 2));
                }
            }
        }
    }

    /**
     * Returns null when detached. Otherwise the host must be a BaseActivityAbstract, whose
     * preferences field is returned.
     */
    public final SharedPreferences getSharedPrefs() {
        BaseActivityAbstract activity = (BaseActivityAbstract) getActivity();
        if (activity == null) return null;
        return activity.preferences;
    }

    @Override
    public final MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    /**
     * True only while the view exists and the fragment is added and not being removed. animateFab
     * and onDestroyView use it before touching the view.
     */
    public final boolean isViewActive() {
        return getView() != null && isAdded() && !isRemoving();
    }

    /**
     * Sets Y-axis exit and reenter transitions and records "ANIMATION_EXIT" = "AXIS_Y" on
     * whichever back stack entry is current at the call. setupView reads this key and, when it
     * finds it, hooks FragmentTransitionListener to the reenter transition instead of choosing new
     * transitions.
     */
    public final void animateNavigation(NavController navController) {
        setExitTransition(TransitionUtils.createSharedAxisY(getContext(), true));
        setReenterTransition(TransitionUtils.createSharedAxisY(getContext(), false));
        navController = navController == null ? NavHostFragment.findNavController(this) : navController;
        navController.getCurrentBackStackEntry().getSavedStateHandle().set("ANIMATION_EXIT", "AXIS_Y");
    }

    /**
     * The argument is ignored. Setting adRequested stops onStart from requesting an interstitial
     * for the current view.
     */
    @Override
    public void setActive(boolean active) {
        adRequested = true;
    }

    /**
     * The activity is only used for the null check; the returned store is the app-wide one from
     * AppContext.
     */
    @Nullable
    public final AppPreferences getAdConfig() {
        BaseActivityAbstract activity = (BaseActivityAbstract) getActivity();
        if (activity == null) return null;
        return AppContext.instance.getPreferences();
    }

    /**
     * Calls super.onViewCreated itself, so onViewCreated routes here. latterActions gates the
     * toolbar, transition, LiveData, list helper and lifecycle setup. slideDirection −1 means
     * elevation scale, 0 the X axis and 1 the Y axis; any other value sets no single-pane
     * transition. The app bar listener, background and analytics run on every path.
     */
    public final void setupView(View view, @Nullable Bundle savedInstanceState, boolean latterActions, int slideDirection, boolean hasListHelper) {
        super.onViewCreated(view, savedInstanceState);
        getViewLifecycleOwner().getLifecycle().addObserver(this);
        // Skips this setup on a finishing or destroyed activity; requireActivity must be a
        // MainActivity.
        if (latterActions && !((MainActivity) requireActivity()).isFinishing() && !((MainActivity) requireActivity()).isDestroyed()) {
            MainActivity parentActivity = (MainActivity) requireActivity();
            // "label" holds a string resource id, and 0 means no title. getArguments must not be
            // null on this path.
            int currentLabel = getArguments().getInt("label");
            CollapsingToolbarLayout collapsingToolbar = view.findViewById(R.id.collapsing_toolbar);
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            boolean isReturning = false;
            // A collapsing toolbar takes the title and is expanded without animation. Only without
            // one does the plain toolbar take the title. Either way the toolbar becomes the
            // support action bar.
            if (collapsingToolbar != null) {
                parentActivity.setSupportActionBar(toolbar);
                if (currentLabel != 0) {
                    collapsingToolbar.setTitle(parentActivity.getString(currentLabel));
                }
                AppBarLayout toolbarAppBar = view.findViewById(R.id.appBarLayout);
                if (toolbarAppBar != null) {
                    toolbarAppBar.setExpanded(true, false);
                }
            } else if (toolbar != null) {
                parentActivity.setSupportActionBar(toolbar);
                if (currentLabel != 0) {
                    toolbar.setTitle(parentActivity.getString(currentLabel));
                }
            }

            // In single-pane mode the toolbar gets the activity's navigation icon and click
            // handler; two-pane layouts leave it alone.
            if (!parentActivity.isTwoPane() && toolbar != null) {
                toolbar.setNavigationIcon(parentActivity.navigationIcon);
                toolbar.setNavigationOnClickListener(new DndClickHandler(parentActivity, 2));
            }

            // The enter transition waits for startPostponedEnterTransition. For screens other than
            // MainFragment, a one-shot pre-draw listener gets the creation time, this fragment and
            // the view.
            postponeEnterTransition();

            if (!(((Fragment) this) instanceof MainFragment)) {
                long onViewCreatedTime = System.currentTimeMillis();
                OneShotPreDrawListener.add(view, new WatchFileType(onViewCreatedTime, this, view));
            }

            // The activity's NavController is preferred; the lookup is only a fallback.
            NavController navController = ((MainActivity) getActivity()).navController != null ? ((MainActivity) getActivity()).navController : NavHostFragment.findNavController(this);
            String animationType = null;
            if (navController != null) {
                animationType = (String) navController.getCurrentBackStackEntry().getSavedStateHandle().get("ANIMATION_EXIT");
            }
            // With no recorded exit animation: two-pane screens fade through in and out and use
            // Z-axis return and reenter. Single-pane screens choose by slideDirection, and −1 uses
            // the same elevation-scale instance for enter and exit.
            if (animationType == null) {
                if (((MainActivity) requireActivity()).isTwoPane()) {
                    setEnterTransition(TransitionUtils.createFadeThrough(getContext()));
                    Context context = getContext();
                    int duration = TransitionUtils.getLongDuration2(context);
                    TimeInterpolator emphasizedInterpolator = TransitionUtils.getEmphasizedInterpolator(context);
                    Transition enterExitTransition = new MaterialFadeThrough();
                    enterExitTransition.setDuration(duration);
                    if (emphasizedInterpolator != null) {
                        enterExitTransition.setInterpolator(emphasizedInterpolator);
                    }
                    setExitTransition(enterExitTransition);
                    setReturnTransition(TransitionUtils.createSharedAxisZ(getContext(), false));
                    setReenterTransition(TransitionUtils.createSharedAxisZ(getContext(), false));
                } else {
                    if (slideDirection == -1) {
                        Context context = getContext();
                        int duration = TransitionUtils.getLongDuration2(context);
                        TimeInterpolator emphasizedInterpolator = TransitionUtils.getEmphasizedInterpolator(context);
                        Transition enterExitTransition = new MaterialElevationScale(true);
                        enterExitTransition.setDuration(duration);
                        if (emphasizedInterpolator != null) {
                            enterExitTransition.setInterpolator(emphasizedInterpolator);
                        }
                        setEnterTransition(enterExitTransition);
                        setExitTransition(enterExitTransition);
                    } else if (slideDirection == 0) {
                        setEnterTransition(TransitionUtils.createSharedAxisX(getContext(), true));
                        setReturnTransition(TransitionUtils.createSharedAxisX(getContext(), false));
                    } else if (slideDirection == 1) {
                        setEnterTransition(TransitionUtils.createSharedAxisY(getContext(), true));
                        setReturnTransition(TransitionUtils.createSharedAxisY(getContext(), false));
                    }
                }
            } else if ("AXIS_Y".equals(animationType)) {
                if (getReenterTransition() != null) {
                    ((Transition) getReenterTransition()).addListener(new FragmentTransitionListener(this, slideDirection));
                }
            }

            // These are created only on this path, so loadBanner's network branches and animateFab
            // depend on it.
            timeState = new MutableLiveData(0L);
            adLiveData = new MutableLiveData();

            Transition enterTransition = (Transition) getEnterTransition();
            Transition reenterTransition = (Transition) getReenterTransition();
            // A screen with no transitions of its own borrows its parent's. Then getParentFragment
            // is dereferenced unless it is a NavHostFragment, so such a fragment must be nested.
            if (enterTransition == null && reenterTransition == null) {
                if (!(getParentFragment() instanceof NavHostFragment)) {
                    enterTransition = (Transition) getParentFragment().getEnterTransition();
                    reenterTransition = (Transition) getParentFragment().getReenterTransition();
                }
            }
            if (enterTransition != null || reenterTransition != null) {
                TransitionTimingListener listener = new TransitionTimingListener(this, 0);
                // When enter and reenter are the same object, the listener is added once so its
                // callbacks don't fire twice.
                if (enterTransition == reenterTransition) {
                    enterTransition.addListener(listener);
                } else {
                    if (enterTransition != null) {
                        enterTransition.addListener(listener);
                    }
                    if (reenterTransition != null) {
                        reenterTransition.addListener(listener);
                    }
                }
                // Any transition marks the screen as animating. The ViewLifecycleObserver is then
                // added only when restoring saved state.
                isReturning = true;
            }
            if (hasListHelper) {
                listHelper = new androidx.media3.exoplayer.lpt1(this);
            }
            if (savedInstanceState != null || !isReturning) {
                getViewLifecycleOwner().getLifecycle().addObserver(new ViewLifecycleObserver(this));
            }
        }

        // Only app bars with a collapsing toolbar image get the offset listener. The collapsing
        // toolbar is passed too only when section_slot3 is present.
        AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);
        if (appBarLayout != null) {
            AppCompatImageView mainToolbarImg = appBarLayout.findViewById(R.id.collapsing_toolbar_image);
            if (mainToolbarImg != null) {
                if (appBarLayout.findViewById(R.id.section_slot3) != null) {
                    CollapsingToolbarLayout collapsingToolbarLayout = appBarLayout.findViewById(R.id.collapsing_toolbar);
                    offsetListener = new ToolbarOffsetListener(mainToolbarImg, collapsingToolbarLayout);
                } else {
                    offsetListener = new ToolbarOffsetListener(mainToolbarImg, null);
                }
                appBarLayout.addOnOffsetChangedListener(offsetListener);
            }
        }

        if (!((MainActivity) requireActivity()).isTwoPane()) {
            Context context = getContext();
            View fragmentView = getView();
            // The surface color is resolved once and cached
            if (SharedInstance.surfaceColor == 0) {
                SharedInstance.surfaceColor = SurfaceColors.SURFACE_1.getColor(context);
            }
            fragmentView.setBackgroundColor(SharedInstance.surfaceColor);
        }

        // Logs a screen_view event with the class's simple name. For a resource-id display name
        // such as "<package>:id/settings", screen_name becomes "settings".
        Bundle bundle = new Bundle();
        String className = AdFragment.this.getClass().getSimpleName();
        bundle.putString("screen_class", className);
        if (((MainActivity) getActivity()).navController != null) {
            NavDestination currentDestination = ((MainActivity) getActivity()).navController.getCurrentDestination();
            if (currentDestination != null) {
                String currentDestinationName = currentDestination.getDisplayName();
                if (currentDestinationName != null) {
                    bundle.putString("screen_name", currentDestinationName.replace(getContext().getPackageName(), "").replace(":id/", ""));
                }
            }
        }
        AppContext.instance.getAnalytics().logEvent("screen_view", bundle);
    }

    /**
     * latterActions is false, so adLiveData, timeState, the transitions and the list helper stay
     * unset; only the app bar listener, background and analytics run.
     */
    public final void setupViewWithoutTransition(View view, @Nullable Bundle savedInstanceState) {
        setupView(view, savedInstanceState, false, -1, false);
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view may request one interstitial again from onStart.
        adRequested = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Clears all four transitions after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        setEnterTransition(null);
        setExitTransition(null);
        setReturnTransition(null);
        setReenterTransition(null);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroyView() {
        // Ads are released before super.onDestroyView while the view still exists. An Appodeal
        // banner also turns off the auto-caching that loadBanner switched on.
        if (nativeAd != null) {
            nativeAd.release();
            nativeAd = null;
        }
        if (bannerAd != null) {
            if (bannerAd instanceof AppodealAd) {
                Appodeal.setAutoCache(64, false);
            }
            bannerAd.release();
            bannerAd = null;
        }
        super.onDestroyView();
        // isViewActive guards the lookup after super returns, so the listener is only unregistered
        // while the view is still reachable.
        if (offsetListener != null && isViewActive()) {
            AppBarLayout appBarLayout = getView().findViewById(R.id.appBarLayout);
            if (appBarLayout != null) {
                appBarLayout.removeOnOffsetChangedListener(offsetListener);
                if (offsetListener.imageRef != null) {
                    offsetListener.imageRef.clear();
                }
                if (offsetListener.toolbarRef != null) {
                    offsetListener.toolbarRef.clear();
                }
                offsetListener = null;
            }
        }
        if (((MainActivity) getActivity()) != null && getView() != null) {
            ((MainActivity) getActivity()).destroyToolbar(getView());
        }
        // Sets the helper's c flag, cancels its pending task g if still running, clears its e and
        // d weak references and drops it.
        if (listHelper != null) {
            androidx.media3.exoplayer.lpt1 ah = listHelper;
            ah.c = true;
            Future pendingTask = (Future) ah.g;
            if (pendingTask != null && !pendingTask.isDone()) {
                ((Future) ah.g).cancel(true);
                ah.g = null;
            }
            Reference viewRef = (WeakReference) ah.e;
            if (viewRef != null) {
                viewRef.clear();
            }
            Reference fragmentRef = (WeakReference) ah.d;
            if (fragmentRef != null) {
                fragmentRef.clear();
            }
            listHelper = null;
        }
        // Removes the banner observers that loadBanner bound to this view's lifecycle owner.
        if (adLiveData != null) {
            adLiveData.removeObservers(getViewLifecycleOwner());
        }
    }

    @Override
    public void onPause() {
        // Only AdMob banners are paused; isActive then blocks later interstitial requests from
        // onStart.
        if (bannerAd != null && bannerAd.createAdView() instanceof AdView) {
            ((AdView) bannerAd.createAdView()).pause();
        }
        super.onPause();
        isActive = false;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only an AdMob banner, after super.onResume.
        if (bannerAd != null && bannerAd.createAdView() instanceof AdView) {
            ((AdView) bannerAd.createAdView()).resume();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStart() {
        // Safe mode is read from the app state only when a format needs it, and at most once per
        // call. Native loads first, then the banner, both asking for the first ad unit subject to
        // their cooldowns.
        AppState appState = ByteArrayUtils.NUL_SEQUENCE;
        super.onStart();

        Boolean resolvedSafeMode = null;
        if (isNativeEnabled()) {
            resolvedSafeMode = appState.settings.safeMode;
            loadNative(resolvedSafeMode, true, null);
        }
        if (isBannerEnabled()) {
            if (resolvedSafeMode == null) {
                resolvedSafeMode = appState.settings.safeMode;
            }
            loadBanner(resolvedSafeMode, true, null);
        }
        // The interstitial is requested only if none was requested for this view and the fragment
        // has not paused. adRequested takes the loader's result, so false allows another try on
        // the next start.
        if (isInterstitialEnabled() && !adRequested && isActive) {
            if (resolvedSafeMode == null) {
                resolvedSafeMode = appState.settings.safeMode;
            }
            adRequested = ((BaseActivityAbstract) getActivity()).loadInterstitialAd(resolvedSafeMode, true);
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }

    /**
     * Every non-null shared element transition set through this method gets a
     * TransitionTimingListener in mode 1; setupView's enter and reenter listeners use mode 0.
     */
    @Override
    public final void setSharedElementEnterTransition(@Nullable Object transition) {
        super.setSharedElementEnterTransition(transition);
        if (transition != null) {
            Transition enterTransition = (Transition) getSharedElementEnterTransition();
            if (enterTransition != null) {
                enterTransition.addListener(new TransitionTimingListener(this, 1));
            }
        }
    }

    /**
     * A Hold exit keeps this screen in place, with the long duration, while the next screen's
     * container transform runs over it.
     */
    public final void setupHoldTransition() {
        int duration = TransitionUtils.getLongDuration2(getContext());
        Hold transition = new Hold();
        transition.setDuration(duration);
        setExitTransition(transition);
    }

    /**
     * Default screen setup: full latterActions path, elevation-scale transitions in single pane,
     * and no list helper. Screens that need the helper call setupView directly.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupView(view, savedInstanceState, true, -1, false);
    }

    /** The app's settings store as AppContext hands it out (the name the screens' listeners call). */
    public final AppPreferences getPrefs() {
        return AppContext.instance.getPreferences();
    }
}

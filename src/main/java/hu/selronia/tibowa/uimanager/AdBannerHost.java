/*
 * Keeps weak references to the UI host that asked for an ad, and turns ad load callbacks into host
 * updates and reports to the shared AdsHolder.manager. Each constructor fills one kind of host and
 * leaves the other references null, so the getters return null for the unused kinds. Success
 * handlers stamp lastLoadTime and call onAdLoaded. Failure handlers either release and ask the
 * host to load again when cacheOnly is set, or report onAdLoadFailed. Every handler first checks
 * that its host is still reachable, and fragment handlers also check the view and lifecycle before
 * touching views.
 */
package hu.selronia.tibowa.uimanager;

import app.device.AppContext;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.loadingindicator.LoadingIndicator;

import ads.AdCallbackDispatcher;
import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;

/**
 * Shared base for ad callbacks bound to an activity, a fragment with its ad container, or a
 * rewarded host. Hosts are held weakly and cleared by {@link #release()}.
 */
public abstract class AdBannerHost {

    /* =========================
     * Hosts (weak to avoid leaks)
     * ========================= */

    public final WeakReference<BaseActivityAbstract> activityRef;
    /**
     * Set only by the fragment constructor, together with containerRef; null for the other host
     * kinds.
     */
    public final WeakReference<AdFragment> fragmentRef;
    /**
     * The view group that holds the fragment's ad; release removes the subclass's ad view from it.
     */
    public final WeakReference<ViewGroup> containerRef;
    /**
     * Set only by the UiHost constructor and read by the rewarded and rewarded-interstitial
     * handlers.
     */
    public final WeakReference<UiHost> rewardedRef;

    /* =========================
     * Common state
     * ========================= */

    public final AdFormat placement;
    /**
     * When true, a failed load releases this callback and asks the host to load again; otherwise
     * the failure is reported to the ad manager.
     */
    public final boolean cacheOnly;
    /**
     * Wall-clock milliseconds of the last successful load, or 0 after release or after a banner
     * failure when cacheOnly is false.
     */
    public long lastLoadTime = 0L;

    /**
     * Activity-hosted form, used by loadInterstitial; the fragment, container and rewarded
     * references stay null.
     */
    public AdBannerHost(BaseActivityAbstract activity, AdFormat placement, boolean cacheOnly) {
        this.placement = placement;
        this.cacheOnly = cacheOnly;

        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = null;
        this.containerRef = null;
        rewardedRef = null;
    }

    /**
     * Fragment form for banner and native ads; the fragment and its container must both still be
     * reachable for those handlers to act.
     */
    public AdBannerHost(AdFormat placement, boolean cacheOnly, AdFragment fragment, ViewGroup container) {
        this.placement = placement;
        this.cacheOnly = cacheOnly;

        this.activityRef = null;
        this.fragmentRef = new WeakReference<>(fragment);
        this.containerRef = new WeakReference<>(container);
        rewardedRef = null;
    }

    /**
     * Form for rewarded and rewarded-interstitial ads hosted by a UiHost.
     */
    public AdBannerHost(AdFormat placement, boolean cacheOnly, UiHost rewarded) {
        this.placement = placement;
        this.cacheOnly = cacheOnly;

        this.activityRef = null;
        this.fragmentRef = null;
        this.containerRef = null;

        rewardedRef = new WeakReference<>(rewarded);
    }

    /* =========================
     * Abstract integration hooks for subclasses
     * ========================= */

    @Nullable
    public abstract Object getAdObject();

    /**
     * The view that release removes from the container; when this returns null nothing is removed.
     */
    @Nullable
    public abstract ViewGroup createAdView();

    /**
     * handleNativeFailed checks this on the fragment's current host: a non-null value means an ad
     * is already there, and the failure is ignored.
     */
    @Nullable
    public abstract Object getNativeAd();

    /**
     * Receives the ad to display, either from handleNativeLoaded when the fragment can show it or
     * from handleNativeFailed with an ad held by the dispatcher.
     */
    public abstract void onNativeReady(Object nativeAd);

    public abstract void onAdLoaded();

    /**
     * Passed together with placement in every success and failure report to the manager.
     */
    public abstract AdNetwork getAdRequest();
    
    /* =========================
     * Common lifecycle helpers
     * ========================= */

    public final void markLoadTime() {
        lastLoadTime = System.currentTimeMillis();
    }

    /**
     * Marks the load time and reports the successful load to the ad manager.
     */
    public final void syncAfterLoad() {
        markLoadTime();
        AdsHolder.manager.onAdLoaded(getAdRequest(), placement);
    }

    /**
     * Same steps as syncAfterLoad; handleNativeLoaded uses this one.
     */
    public final void refreshAfterLoad() {
        markLoadTime();
        AdsHolder.manager.onAdLoaded(getAdRequest(), placement);
    }

    /**
     * Writes the timestamp inline instead of calling markLoadTime, with the same effect.
     */
    public final void markLoadTimeAndSync() {
        lastLoadTime = System.currentTimeMillis();
        AdsHolder.manager.onAdLoaded(getAdRequest(), placement);
    }

    /**
     * Clears the host references and removes the ad view from its container.
     */
    public void release() {
        // Resetting to 0 means a released callback carries no load time.
        lastLoadTime = 0L;

        if(activityRef!=null) {
            activityRef.clear();
        }

        if(fragmentRef!=null) {
            fragmentRef.clear();
        }

        if(fragmentRef!=null) {
            fragmentRef.clear();
        }

        if(rewardedRef!=null) {
            rewardedRef.clear();
        }

        // The container reference is cleared only while the view group is still reachable; a
        // collected one leaves the reference, which is already empty.
        if(containerRef != null){
            ViewGroup vg = containerRef.get();
            if (vg != null) {
                // ViewGroup.removeView only removes an actual child, so this has an effect only if
                // createAdView yields the view attached to this container.
                if(createAdView() != null) vg.removeView(createAdView());
                containerRef.clear();
            }
        }
    }

    /* =========================
     * Host access helpers
     * ========================= */

    @Nullable
    public final AdFragment getFragment() {
        return fragmentRef == null ? null : fragmentRef.get();
    }

    /**
     * Runs when a native ad arrives for a fragment host. If the fragment or the container is gone,
     * the event is only logged and is not reported.
     */
    public final void handleNativeLoaded(Object nativeAd) {
        final AdFragment fragment = getFragment();
        final ViewGroup container = getContainer();
        if (fragment == null || container == null) {
            AppContext.instance.logError("AdInterface.onNativeLoaded() fragment: " + fragment + ", viewContainer: " + container, 
                                         new IllegalStateException("AdInterface.onNativeLoaded() fragment: " + fragment + ", viewContainer: " + container));
            return;
        }
        // The load is reported before the visibility check, so the manager sees it even when the
        // ad is kept for later.
        refreshAfterLoad();
        // The ad is shown now only if the fragment's view is active and its lifecycle has reached
        // CREATED.
        if (fragment.isViewActive() && fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            onNativeReady(nativeAd);
        } else {
            // Otherwise the ad goes into the shared dispatcher under this subclass's class;
            // handleNativeFailed queries the dispatcher with the same class key.
            AdCallbackDispatcher cache = Interpolators.interpolator;
            getAdRequest();
            cache.store(getClass(), nativeAd);
        }
    }

    /**
     * Handles a failed rewarded load for a UiHost host; a collected host is only logged.
     */
    public final void handleRewardedFailed() {
        UiHost fragment = getRewardedFragment();
        if (fragment==null) {
            AppContext.instance.logError("AdInterface.onRewardedLoadFailed() fragment: " + fragment, 
                                         new IllegalStateException("AdInterface.onRewardedLoadFailed() fragment: " + fragment));
            return;
        }
        // Below CREATED nothing is shown or reported, and the callback is just released.
        if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            // With cacheOnly set, this callback is dropped and a fresh rewarded ad is requested
            // for the same host.
            if (cacheOnly) {
                release();
                AdsHolder.manager.createRewardedAd(fragment, false);
            } else {
                // The Snackbar call is wrapped so that an exception while showing it does not stop
                // the report below.
                try {
                    com.google.android.material.snackbar.Snackbar.make(fragment.getView(), R.string.ad_rewarded_load_failed, 0).show();
                } catch (Exception e) {
                    AppContext.instance.logError("AdInterface.onRewardedLoadFailed() ", e);
                }
                AdsHolder.manager.onAdLoadFailed(fragment.getMainActivity(), getAdRequest(), placement, cacheOnly);
                // A reward of -1 makes onRewardEarned call setActive(false) on the host. It must
                // run before release, which clears rewardedRef and would make onRewardEarned
                // return early.
                onRewardEarned(-1, null);
                release();
            }
        } else {
            release();
        }
    }

    /**
     * Runs when an interstitial load fails, as its log text shows; it needs the activity host to
     * still be reachable.
     */
    public final void loadInterstitial() {
        final BaseActivityAbstract fragment = getActivity();
        if (fragment==null) {
            AppContext.instance.logError("AdInterface.onInterstitialLoadFailed() activity=null",
                    new IllegalStateException("AdInterface.onInterstitialLoadFailed() activity=null"));
            return;
        }
        // With cacheOnly set, the manager's lastNativeLoadTime is reset to 0 and the activity is
        // asked to load a new interstitial at once.
        if (cacheOnly) {
            release();
            AdsHolder.manager.lastNativeLoadTime = 0L;
            fragment.loadInterstitialAd(false, false);
        } else {
            release();
            AdManager manager = AdsHolder.manager;
            // Back-dates the manager's timestamp: at time T the field becomes T - 90000, so the
            // last load appears to have happened 90 seconds ago.
            manager.lastNativeLoadTime = System.currentTimeMillis() - 90000;
            manager.onAdLoadFailed(fragment, getAdRequest(), placement, cacheOnly);
        }
    }

    @Nullable
    public final ViewGroup getContainer() {
        return containerRef == null ? null : containerRef.get();
    }

    @Nullable
    public final BaseActivityAbstract getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    @Nullable
    public final UiHost getRewardedFragment() {
        return rewardedRef == null ? null : rewardedRef.get();
    }

    /**
     * Handles a failed native load. When the fragment's view is inactive or the lifecycle is below
     * CREATED, it does nothing, not even release.
     */
    public final void handleNativeFailed() {
        final AdFragment fragment = getFragment();
        final View container = getContainer();
        if (fragment==null || container==null) {
            AppContext.instance.logError("AdInterface.onNativeLoadFailed() fragment: " + fragment + ", viewContainer: " + container, 
                                         new IllegalStateException("AdInterface.onNativeLoadFailed() fragment: " + fragment + ", viewContainer: " + container));
            return;
        }
        if (fragment.isViewActive() && fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            // fragment.nativeAd may be a different AdBannerHost from this one, and its ad decides
            // whether this failure matters.
            AdBannerHost nativeAd = fragment.nativeAd;
            if (nativeAd != null) {
                // There already is an ad
                if (nativeAd.getNativeAd() != null) {
                    return;
                }
            }
            // Before retrying or reporting, reuse any ad the dispatcher returns for this
            // subclass's class key, which is the key handleNativeLoaded stores under.
            Object useinctAd = Interpolators.interpolator.placeNetwork(getClass());
            if (useinctAd != null) {
                onNativeReady(useinctAd);
                return;
            }
            // With cacheOnly set, the manager's lastNativeLoadTime is stamped with the current
            // time and the fragment is asked for a new native ad.
            if (cacheOnly) {
                release();
                AdsHolder.manager.lastNativeLoadTime = System.currentTimeMillis();
                fragment.loadNative(false, false, null);
            } else {
                // The container is expected to hold a view with id ad_loading_indicator.
                final LoadingIndicator progressBar = container.findViewById(R.id.ad_loading_indicator);
                progressBar.setVisibility(View.GONE);
                // The fragment's activity is cast to MainActivity for the failure report.
                AdsHolder.manager.onAdLoadFailed((MainActivity) fragment.getActivity(), getAdRequest(), placement, cacheOnly);
            }
        }
    }

    /**
     * Handles a failed banner load for a fragment host; nothing happens when the view is inactive
     * or the lifecycle is below CREATED.
     */
    public final void handleBannerFailed() {
        final AdFragment fragment = getFragment();
        final ViewGroup viewContainer = getContainer();
        if (fragment==null || viewContainer==null) {
            AppContext.instance.logError("AdInterface.onBannerLoadFailed() fragment: " + fragment + ", viewContainer: " + viewContainer, 
                                         new IllegalStateException("AdInterface.onBannerLoadFailed() " + fragment + ", viewContainer: " + viewContainer));
            return;
        }
        if (fragment.isViewActive() && fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            // With cacheOnly set, the current time is stored as the manager's lastSwitchTime and a
            // new banner is loaded into the same container.
            if (cacheOnly) {
                release();
                AdsHolder.manager.lastSwitchTime = System.currentTimeMillis();
                fragment.loadBanner(false, false, viewContainer);
                return;
            } else {
                // Otherwise the load time is cleared and the loading indicator hidden before the
                // failure is reported.
                lastLoadTime = 0L;
                ((LoadingIndicator) viewContainer.findViewById(R.id.ad_loading_indicator)).setVisibility(View.GONE);
                // When the report returns true, the callback is released and the banner reloaded
                // with the second flag set; when it returns false, this callback stays bound.
                if(AdsHolder.manager.onAdLoadFailed((MainActivity) fragment.getActivity(), getAdRequest(), placement, cacheOnly)) {
                    release();
                    fragment.loadBanner(false, true, viewContainer);
                    return;
                }
            }
        }
    }

    /**
     * Handles a loaded banner. It stamps lastLoadTime and hides the indicator when the fragment
     * can show views, and it reports the load even when the fragment cannot.
     */
    public final void handleBannerLoaded() {
        final AdFragment fragment = getFragment();
        final View viewContainer = getContainer();
        if (fragment==null || viewContainer==null) {
            AppContext.instance.logError("AdInterface.onBannerLoaded() fragment: " + fragment + ", viewContainer: " + viewContainer, 
                                         new IllegalStateException("AdInterface.onBannerLoaded=) " + fragment + ", viewContainer: " + viewContainer));
            return;
        }
        markLoadTime();
        if (fragment.isViewActive() && fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            ((LoadingIndicator) viewContainer.findViewById(R.id.ad_loading_indicator)).setVisibility(View.GONE);
            View handlerLayout = viewContainer.findViewById(R.id.activity_main_handler);
            // The container may not hold an activity_main_handler view, hence the null check.
            if(handlerLayout != null) handlerLayout.setVisibility(View.GONE);
        }
        AdsHolder.manager.onAdLoaded(getAdRequest(), placement);
    }

    /**
     * Applies a reward to the UiHost host; the failure handlers call it with -1 to mark the host
     * inactive.
     */
    public final void onRewardEarned(int rewardAmount, @Nullable String rewardType) {
        final UiHost fragment = getRewardedFragment();
        // A missing host is logged only for positive amounts, so -1 calls for a collected host
        // stay silent.
        if (fragment==null) {
            if(rewardAmount > 0) {
                AppContext.instance.logError("AdInterface.onAdRewarded() fragment=null, rewardAmount: " + rewardAmount + ", rewardType: " + rewardType, 
                                             new IllegalStateException("AdInterface.onAdRewarded() fragment=null, rewardAmount: " + rewardAmount + ", rewardType: " + rewardType));
            }
            return;
        }
        try {
            // Amounts of 0 or less skip storage and only call setActive(false).
            if (rewardAmount > 0) {
                // Amounts of 10 or more are stored as 3
                rewardAmount = rewardAmount < 10 ? rewardAmount : 3;
                if(rewardType == null || rewardType.isBlank()) rewardType = "watch_face_upload_reward";

                // The key is "pref_" plus the type, for example pref_watch_face_upload_reward when
                // no type is given; a later reward overwrites the stored value.
                AppContext.instance.getPreferences().putInt("pref_" + rewardType, rewardAmount);

                fragment.setActive(true);
            } else {
                fragment.setActive(false);
            }
        } catch (Exception e) {
            AppContext.instance.logError("AdInterface.onAdRewarded() ", e);
        }
    }

    /**
     * Counterpart of handleRewardedFailed for rewarded interstitials, without the Snackbar;
     * cacheOnly requests a new rewarded interstitial instead.
     */
    public final void handleRewardedInterFailed() {
        final UiHost fragment = getRewardedFragment();
        if (fragment==null) {
            AppContext.instance.logError("AdInterface.onRewardedInterLoadFailed() fragment=null", 
                                         new IllegalStateException("AdInterface.onRewardedInterLoadFailed() fragment=null"));
            return;
        }
        if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            if (cacheOnly) {
                release();
                AdsHolder.manager.createRewardedInterstitial(fragment, false);
            } else {
                AdsHolder.manager.onAdLoadFailed(fragment.getMainActivity(), getAdRequest(), placement, cacheOnly);
                // Must run before release, for the same reason as in handleRewardedFailed.
                onRewardEarned(-1, null);
                release();
            }
        } else {
            release();
        }
    }
}

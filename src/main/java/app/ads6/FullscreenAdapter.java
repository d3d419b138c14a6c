/*
 * Serves a fullscreen slot from an ad the waterfall has already put into the shared AdManager.
 * load looks the ad up by NetworkAdUnit, wraps the caller's callback, and keeps the ad as
 * internalAd. show passes the ad to a DispatchRunnable on the main thread once its checks pass.
 * clear releases the ad, and destroy only calls markShown on it. The two load branches differ only
 * in the loader class they accept and the action code they log.
 */
package app.ads6;

import android.app.Activity;

import adnetwork.AbstractFullscreenAdapter;
import adnetwork.AdBase;
import callbacks.AdCallback;
import adnetwork.AdLoadCallback;
import adnetwork.AdParams;
import adnetwork.AdParamsImpl;
import ads3.AdUnitAction;
import ads4.AdError2;
import app.config.AppUtils;
import app.config.HttpFacade;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.s0;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Binds a fullscreen slot to an ad already reserved in the shared AdManager. Variant 0 expects a
 * TimedAdLoader, and any other value expects a SimpleAdLoader.
 */
public final class FullscreenAdapter extends AbstractFullscreenAdapter {
    public final WaterfallNetwork network;
    public AdLoaderBase internalAd;
    /**
     * Set in load and cleared in clear, and show fails while it is null.
     */
    public AdCallbackWrapper listener;
    public final int variant;

    public FullscreenAdapter(DynamicNetwork network, int variant) {
        this.variant = variant;
        this.network = network;
    }

    @Override
    public final void load(ContextProvider contextProvider, AdBase adBase, AdParams adParams, AdLoadCallback adLoadCallback, NetworkAdUnit networkAdUnit) {
        switch (this.variant) {
            case 0: {
                AdCallback adListener = (AdCallback) adBase;
                AdParamsImpl adParamsImpl = (AdParamsImpl) adParams;

                AdCallbackWrapper wrapper = new AdCallbackWrapper(adListener, this);
                this.listener = wrapper;
                DynamicNetwork dynamicNetwork = (DynamicNetwork) this.network;
                // The ad must already be reserved for this NetworkAdUnit. On a miss the load fails
                // with no ad to release.
                GamBaseAd ad = dynamicNetwork.cache.getAdForUnit(networkAdUnit);
                if (ad == null) {
                    HttpFacade.dispatch(dynamicNetwork.logger, new AdUnitAction(networkAdUnit, 4));
                    DynamicNetwork.failLoad(wrapper, null, AdError2.create("Can't find reserved InternalAd by NetworkAdUnit"));
                } else {
                    if (ad instanceof TimedAdLoader) {
                        // The ad holds only a weak reference to the wrapper, and the adapter's
                        // listener field keeps the wrapper reachable.
                        ad.ownerRef = new WeakReference(wrapper);
                        this.internalAd = (TimedAdLoader) ad;
                        ((s0) adListener).extends_();
                        return;
                    }
                    // failLoad releases the mismatched ad before reporting the error.
                    DynamicNetwork.failLoad(wrapper, ad, AdError2.create("InternalAd object has an incompatible ad type"));
                }
                return;
            }
            default: {
                AdCallback adListener = (AdCallback) adBase;
                AdParamsImpl adParamsImpl = (AdParamsImpl) adParams;

                AdCallbackWrapper wrapper = new AdCallbackWrapper(adListener, this);
                this.listener = wrapper;
                DynamicNetwork dynamicNetwork = (DynamicNetwork) this.network;
                GamBaseAd ad = dynamicNetwork.cache.getAdForUnit(networkAdUnit);
                if (ad == null) {
                    HttpFacade.dispatch(dynamicNetwork.logger, new AdUnitAction(networkAdUnit, 6));
                    DynamicNetwork.failLoad(wrapper, null, AdError2.create("Can't find reserved InternalAd by NetworkAdUnit"));
                } else {
                    if (ad instanceof SimpleAdLoader) {
                        ad.ownerRef = new WeakReference(wrapper);
                        this.internalAd = (SimpleAdLoader) ad;
                        ((s0) adListener).extends_();
                        return;
                    }
                    DynamicNetwork.failLoad(wrapper, ad, AdError2.create("InternalAd object has an incompatible ad type"));
                }
                return;
            }
        }
    }

    @Override
    public final void clear() {
        this.listener = null;
        GamBaseAd ad = this.internalAd;
        if (ad != null) {
            AdState adState = ad.state;
            ad.release(adState != null && adState.ordinal() >= AdState.Shown.ordinal());
            this.internalAd = null;
        }
    }

    @Override
    public final void destroy() {
        GamBaseAd ad = this.internalAd;
        if (ad != null) {
            ad.markShown();
        }
    }

    @Override
    public final void show(ContextProvider contextProvider, AdCallback adListener, RendererConfiguration rendererConfiguration) {
        AdCallbackWrapper listenerRef;
        Activity activity = contextProvider.getActivity();
        // Checks run in order: activity, ad present, not Expired, state exactly Loaded, listener
        // present. The first failure is reported to the callback passed to show, not to the stored
        // wrapper.
        if (activity == null) {
            adListener.onAdShowFailed(AdError2.create("Activity is null"));
            return;
        }
        GamBaseAd ad = this.internalAd;
        if (ad == null) {
            adListener.onAdShowFailed(AdError2.create("Fullscreen object is null"));
        } else if (ad.state == AdState.Expired) {
            adListener.onAdShowFailed(AdError2.create("Fullscreen object is expired"));
        } else if (this.internalAd.state != AdState.Loaded) {
            adListener.onAdShowFailed(AdError2.create("Fullscreen object not loaded"));
        } else {

            listenerRef = this.listener;

            if (listenerRef == null) {
                adListener.onAdShowFailed(AdError2.create("Fullscreen listener is null"));
                return;
            }
            AdLoaderBase shownAd = internalAd;
            // The ad, the activity and the stored wrapper go to the runnable, which runs on the
            // main thread.
            AppUtils.runOnMainThread(new DispatchRunnable(shownAd, activity, listenerRef, 1));
        }
    }

    @Override
    public final Map getExtras() {
        GamBaseAd ad = this.internalAd;
        if (ad != null) {
            return ad.extras;
        }
        return null;
    }
}

/*
 * Holds one WaterfallController per ad format, each built from a configuration in the waterfall
 * context, and starts loads on them on demand. Every instance with the same contextKey shares one
 * AdManager through the static networkCache, so ads cached by one instance are visible to the
 * others. Configurations whose format name AdsFormat.byRemoteName cannot resolve are skipped. All
 * controllers of one instance share a single EventConfig and TaskScheduler.
 */
package app.ads6;

import android.content.Context;

import ads4.AdError2;
import ads4.DebugLabel;
import adapter.Adapter;
import core.AdContext;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DynamicNetwork implements WaterfallNetwork {
    public final Adapter adListener;
    public final DebugLabel logger;
    public final AdManager cache;
    public final AtomicBoolean initialized;
    /**
     * Maps each AdsFormat to its WaterfallController, and is filled only in the constructor.
     */
    public final EnumMap loaders;

    public DynamicNetwork(Context context, AdContext adRequest, Waterfall.Context waterfallContext, Adapter adapter) {
        DebugLabel log = new DebugLabel("GAMDynamicNetwork");
        String contextKey = adRequest.contextKey;
        // The lookup under cacheLock ensures only one AdManager is created per contextKey.
        HashMap map = networkCache;
        AdManager adCache;
        synchronized (cacheLock) {
            adCache = (AdManager) map.get(contextKey);
            if (adCache == null) {
                adCache = new AdManager(contextKey);
                map.put(contextKey, adCache);
            }
        }
        this.logger = log;
        this.initialized = new AtomicBoolean(false);
        this.adListener = adapter;
        this.cache = adCache;
        this.loaders = new EnumMap(AdsFormat.class);

        EventConfig eventConfig = new EventConfig(waterfallContext.getEventConfig());
        TaskScheduler taskScheduler = new TaskScheduler();

        List<Waterfall.Configuration> list = waterfallContext.getConfigurationsList();
        // When two configurations resolve to the same format, the later controller replaces the
        // earlier one in the map.
        for (Waterfall.Configuration configuration : list) {
            AdsFormat adsFormat = AdsFormat.byRemoteName(configuration.getFormat());
            if (adsFormat != null) {
                EnumMap enumMap = this.loaders;
                // Every controller receives this network and the shared AdManager, so the
                // controllers and the fullscreen adapters look up ads in the same cache.
                WaterfallController waterfallLoader = new WaterfallController(context, adRequest, adsFormat, configuration, adapter, this, this.cache, eventConfig, taskScheduler);

                enumMap.put(adsFormat, waterfallLoader);
            }
        }
    }

    /**
     * Releases the ad when one is given, passing true if it reached Shown or a later state, and
     * then reports the error through the delegate's callback. The fullscreen adapter passes null
     * when no reserved ad exists.
     */
    public static void failLoad(AdCallbackDelegate adCallbackDelegate, GamBaseAd gamBaseAd, AdError2 adError2) {

        if (gamBaseAd != null) {
            AdState adState = gamBaseAd.state;
            gamBaseAd.release(adState != null && adState.ordinal() >= AdState.Shown.ordinal());
        }
        adCallbackDelegate.callback.onAdLoadFailed(adError2);
    }

    /**
     * Returns false only when no controller exists for the format. A controller already loading is
     * not restarted. With z true and completed false, it is marked as requesting. Otherwise a
     * fresh load starts with completed set and attempt at 0.
     */
    public final boolean loadAd(AdsFormat adsFormat, boolean z) {

        WaterfallController waterfallController = (WaterfallController) this.loaders.get(adsFormat);
        if (waterfallController == null) {
            return false;
        }
        AtomicBoolean atomicBoolean = waterfallController.completed;
        if (!waterfallController.loading.compareAndSet(false, true)) {
            if (z && !atomicBoolean.get()) {
                waterfallController.requesting.set(true);
            }
            return true;
        }
        // This point is reached only by the caller whose compareAndSet flipped loading from false
        // to true.
        atomicBoolean.set(true);
        waterfallController.attempt.set(0);

        WaterfallController controller = waterfallController;


        controller.startLoading();
        return true;
    }
    /**
     * Shared by all instances and read or written only under cacheLock. This class only adds
     * entries to it.
     */
    public static final HashMap networkCache = new HashMap();
    public static final Object cacheLock = new Object();
}

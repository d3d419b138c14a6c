/*
 * Holds the waterfall settings for one ad format, taken from a server Configuration, and starts
 * loading runs with them. applyConfiguration copies the id, sorts the ad units into the shared
 * queue, reads the refresh URL and server params, and fills the numeric limits, using defaults for
 * any that are absent. startLoading builds a new DynamicWaterfallLoader from these values and a
 * new LoadState, then schedules it on the TaskScheduler after a backoff delay. If scheduling
 * fails, it logs the failure, drops the loader and clears the loading flag. logFailure logs a
 * record carrying its message and then calls startLoading.
 */
package app.ads6;

import android.content.Context;
import android.text.TextUtils;

import adapter.Adapter;

import app.config.AppUtils;
import app.config.HttpFacade;
import app.tasks2.GpsRequestContinuation;
import app.tasks2.ItemComparator;

import core.AdContext;

import ads4.DebugLabel;

import com.google.protobuf.StringValue;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt64Value;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall.Configuration;
import io.bidmachine.protobuf.Waterfall.Configuration.AdUnit;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class WaterfallController {
    public final AtomicBoolean completed;
    public String configId;
    public int maxRetryDegree;

    public final LinkedList<AdUnit> adUnits;
    public final TaskScheduler taskScheduler;
    public final AdManager adManager;

    public final Context context;
    public final AdsFormat format;
    public final AdContext adRequest;

    public final Adapter eventSink;
    public final DynamicNetwork timeoutScheduler;
    public final EventConfig eventConfig;
    public DynamicWaterfallLoader loader;

    public final AtomicBoolean loading;
    public final AtomicBoolean requesting;
    public int retryBase;
    public int cacheSize;

    public final DebugLabel logger;
    public StringValue serverParams;
    public final AtomicInteger attempt;
    public static final io.bidmachine.util.taskmanager.coroutine.com3_2 dispatcher = new io.bidmachine.util.taskmanager.coroutine.com3_2();
    public String refreshUrl;
    public long refreshTimeout;


    public WaterfallController(Context context,
                               AdContext adRequest,
                               AdsFormat format,
                               Configuration waterfallConfiguration,
                               Adapter logMessageMarker,
                               DynamicNetwork timeoutScheduler,
                               AdManager adManager,
                               EventConfig eventConfig,
                               TaskScheduler taskScheduler) {
        logger = new DebugLabel("GAMDynamicWaterfallController");
        // The application context is kept so that the controller does not hold on to a
        // shorter-lived Activity.
        this.context = context.getApplicationContext();
        this.adRequest = adRequest;
        this.format = format;
        this.eventSink = logMessageMarker;
        this.timeoutScheduler = timeoutScheduler;
        this.adManager = adManager;
        this.taskScheduler = taskScheduler;
        this.eventConfig = eventConfig;
        adUnits = new LinkedList<>();
        loading = new AtomicBoolean(false);
        completed = new AtomicBoolean(false);
        requesting = new AtomicBoolean(false);
        attempt = new AtomicInteger(0);
        // This must run after adUnits is created, because applyConfiguration clears and refills
        // that list.
        applyConfiguration(waterfallConfiguration);
    }

    public final void logFailure(String str) {
        HttpFacade.dispatch(logger, new io.sentry.android.core.cache.Com1_2(16, this, str));
        startLoading();
    }

    public final void applyConfiguration(Configuration configuration) {

        configId = configuration.getId();
        // Units from an earlier configuration are discarded even when the new list is null or
        // empty.
        adUnits.clear();

        Collection<AdUnit> adUnitList = configuration.getAdUnitsList();
        if (adUnitList != null && !adUnitList.isEmpty()) {
            adUnits.addAll(adUnitList);
            // The queue is sorted in place with ItemComparator(5), so the list passed to loaders
            // is in that order.
            Collections.sort(adUnits, new ItemComparator(5));
        }

        StringValue refreshUrlValue = configuration.hasRefreshUrl() ? configuration.getRefreshUrl() : null;
        if (refreshUrlValue != null) {
            String str = refreshUrlValue.getValue();
            // Only a non-empty value that AppUtils.isHttpUrl accepts is stored; otherwise
            // refreshUrl keeps whatever it held before.
            if (!TextUtils.isEmpty(str)) {
                if (AppUtils.isHttpUrl(str)) {
                    refreshUrl = refreshUrlValue.getValue();
                }
            }
        }

        UInt32Value serverCacheSize = configuration.hasCacheSize() ? configuration.getCacheSize() : null;
        // Absent fields fall back to defaults: cache size 1, retry base 2, maximum retry degree 5
        // and refresh timeout 10000.
        cacheSize = (serverCacheSize == null) ? 1 : serverCacheSize.getValue();

        UInt32Value retryBaseValue = configuration.hasRetryBase() ? configuration.getRetryBase() : null;
        retryBase = retryBaseValue == null ? 2 : retryBaseValue.getValue();
        UInt32Value maxRetryDegreeValue = configuration.hasMaxRetryDegree() ? configuration.getMaxRetryDegree() : null;

        maxRetryDegree =  (maxRetryDegreeValue == null) ? 5 : maxRetryDegreeValue.getValue();

        UInt64Value refreshTimeoutValue = configuration.hasRefreshTimeout() ? configuration.getRefreshTimeout() : null;
        refreshTimeout = (refreshTimeoutValue == null) ? 10000L : refreshTimeoutValue.getValue();

        // serverParams is reset to null when the configuration has none, unlike refreshUrl.
        serverParams = configuration.hasServerParams() ? configuration.getServerParams() : null;
    }

    public final void startLoading() {
        requesting.set(false);
        String networkId = this.configId;
        int maxCacheSize = this.cacheSize;
        // A new LoadState for each run gives each loader its own started flag, which begins unset.
        LoadState loadState = new LoadState(this);
        Context localCtx = context;
        AdContext request = adRequest;
        AdsFormat adType = format;
        Adapter adapterContext = eventSink;
        DynamicNetwork loaderFactory = timeoutScheduler;
        AdManager cacheManager = adManager;
        EventConfig eventConfig = this.eventConfig;
        TaskScheduler taskScheduler = this.taskScheduler;
        LinkedList<AdUnit> adUnitQueue = adUnits;

        loader = new DynamicWaterfallLoader(localCtx, request, adType, adapterContext, loaderFactory, cacheManager, eventConfig, taskScheduler, networkId, adUnitQueue, maxCacheSize, loadState);
        // exponential backoff: retryBase ^ min(attempt, maxRetryDegree) seconds
        int i = Math.min(attempt.get(), maxRetryDegree);
        int i2 = retryBase;
        // For example, retryBase 2 and attempt 3 give 2^3 * 1000 = 8000 ms; attempt 7 is capped at
        // degree 5 and gives 32000 ms; attempt 0 gives 1000 ms.
        long delayMs = (long) (Math.pow(i2, i) * 1000.0);
        HttpFacade.dispatch(logger, new GpsRequestContinuation(this, delayMs,1));
        // scheduleDelayed returns false when the executor throws, and the run is then abandoned
        // after both the failure message and the completion message are logged.
        if (!taskScheduler.scheduleDelayed(loader, delayMs)) {
            HttpFacade.dispatch(logger, new WaterfallLogMessage(this, 0));
            HttpFacade.dispatch(logger, new WaterfallLogMessage(this, 1));
            // Setting loader to null and resetting loading leaves no pending run recorded for this
            // controller.
            loader = null;
            loading.set(false);
        }
    }
}

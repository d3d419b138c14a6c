/*
 * Runs one pass of a waterfall for a single ad format. run() starts the pass once, and
 * loadNextUnit takes ad units from pendingUnits in order and schedules each on the TaskScheduler
 * after its delay. AdUnitResultHandler, which holds this loader, records each unit's outcome
 * through addUnitResult and trackEvent and then calls loadNextUnit. When the queue is empty or
 * scheduling is refused, finishWaterfall closes the pass, updates the controller's LoadState, and
 * posts the collected results plus a snapshot of same-format cached ads to the controller's
 * refreshUrl.
 */
package app.ads6;

import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.StringValue;
import com.google.protobuf.Struct;
import com.google.protobuf.Value;

import io.bidmachine.AdsFormat;
import io.bidmachine.AdsType;
import io.bidmachine.ExtraParamsManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import core.AdContext;
import adapter.Adapter;
import ads.tracking.EventSender;
import ads4.AdError2;
import ads4.DebugLabel;
import ads4.TrackingUtils;
import app.config.AppUtils;
import app.config.HttpFacade;
import app.config.NetworkRequest;
import app.tasks2.GpsRequestContinuation;

public final class DynamicWaterfallLoader implements Runnable {

    public final Context appContext;
    public final AdManager cache;
    public final AdContext params;
    public final AdsFormat adsFormat;
    public final Adapter listener;
    public final WaterfallNetwork network;
    public final AdMarker tracker;
    public final TaskScheduler scheduler;
    public final String waterfallId;
    /**
     * Ad units still to try, in the order of the constructor's list, consumed by loadNextUnit.
     */
    public final ConcurrentLinkedQueue pendingUnits;
    /**
     * Outcomes collected by addUnitResult during the pass and sent in finishWaterfall.
     */
    public final ConcurrentLinkedQueue unitResults;
    /**
     * Maximum number of cached ads of this format, and the point at which AdUnitResultHandler
     * starts replacing a cheaper ad.
     */
    public final int limit;
    /**
     * Shared with AdUnitResultHandler: its started flag records that a unit succeeded, and its
     * controller receives the finish.
     */
    public final LoadState state;
    public final DebugLabel logger;
    /**
     * Lets a pass begin at most once until finishWaterfall clears it.
     */
    public final AtomicBoolean started;

    public DynamicWaterfallLoader(Context context, AdContext adRequest2, AdsFormat adsFormat, Adapter adListener, DynamicNetwork network, AdManager adCache, EventConfig eventConfig, TaskScheduler taskScheduler, String waterfallId, LinkedList adUnits, int i, LoadState state) {
        DebugLabel log =  new DebugLabel("GAMDynamicWaterfallLoader");
        // Only the application context is kept, so an Activity passed in is not retained.
        this.appContext = context.getApplicationContext();
        this.params = adRequest2;
        this.adsFormat = adsFormat;
        this.listener = adListener;
        this.network = network;
        this.cache = adCache;
        this.tracker = eventConfig;
        this.scheduler = taskScheduler;
        this.waterfallId = waterfallId;

        // The units are copied into the queue, so later changes to adUnits do not affect this
        // pass.
        this.pendingUnits = new ConcurrentLinkedQueue(adUnits);
        this.unitResults = new ConcurrentLinkedQueue();
        this.limit = i;
        this.state = state;
        this.logger = log;
        this.started = new AtomicBoolean(false);
    }

    /**
     * j is an extra delay added to the unit's own sleepTimeBefore, and null adds nothing. Example:
     * a sleepTimeBefore of 500 and a j of 200 schedule the unit after 700.
     */
    public final void loadNextUnit(Long j) {
        ConcurrentLinkedQueue concurrentLinkedQueue = this.pendingUnits;
        if (concurrentLinkedQueue.isEmpty()) {
            finishWaterfall();
            return;
        }
        Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit) concurrentLinkedQueue.poll();
        // Another thread may drain the queue between isEmpty and poll, so the method recurses and
        // then finishes the pass on the empty check.
        if (adUnit == null) {
            loadNextUnit(j);
            return;
        }

        long value = adUnit.hasSleepTimeBefore() ? adUnit.getSleepTimeBefore().getValue() : 0;
        if (j != null) {
            value += j.longValue();
        }
        
        HttpFacade.dispatch(this.logger, new GpsRequestContinuation(this, value, 2));
        // When scheduleDelayed returns false, the pass is closed at once and the polled unit is
        // not put back in the queue.
        if (!this.scheduler.scheduleDelayed(new org.bidon.sdk.ads.interstitial.Com1_2(15, this, adUnit), value)) {
            finishWaterfall();
        }
    }

    /**
     * Clears started so run() can begin again. attempt grows only when no unit succeeded since
     * it was last reset. If refreshUrl is empty or invalid, the controller gets logFailure
     * instead of a request.
     */
    public final void finishWaterfall() {

        HttpFacade.dispatch(this.logger, new AdRequest2(this, 1));
        trackEvent(TrackEventType.WaterfallLoadFinish, (Waterfall.Configuration.AdUnit) null, (GamBaseAd) null, (AdError2) null);
        this.started.set(false);
        LoadState loadState = this.state;
        ConcurrentLinkedQueue results = this.unitResults;
        // With completed false, a later loadAd call with z true marks the controller as requesting
        // while it is still loading.
        loadState.controller.completed.set(false);
        if (!loadState.started.get()) {
            loadState.controller.attempt.incrementAndGet();
        }
        WaterfallController controller = loadState.controller;
        HttpFacade.dispatch(controller.logger, new WaterfallLogMessage(controller, 2));
        // Report the results of this waterfall and request the next one
        if (!TextUtils.isEmpty(controller.refreshUrl) && AppUtils.isHttpUrl(controller.refreshUrl)) {
            // The result carries the format's remote name and every unit outcome collected in this
            // pass.
            Waterfall.Result.Builder builder = Waterfall.Result.newBuilder()
                    .setFormat(StringValue.newBuilder().setValue(controller.format.getRemoteName()).build())
                    .addAllAdUnitResults(results);
            String resultWaterfallId = controller.configId;
            if (resultWaterfallId != null) {
                builder.setWaterfallId(resultWaterfallId);
            }
            AdManager adManager = controller.adManager;
            AdsFormat format = controller.format;
            ArrayList list = null;
            Object lock = adManager.listLock;
            // The cache is read under the same listLock that AdUnitResultHandler holds while
            // adding and replacing ads, so the snapshot is taken from a list that is not changing
            // underneath it.
            synchronized (lock) {
                if (!adManager.ads.isEmpty()) {
                    list = new ArrayList<>();
                    for (GamBaseAd ad : (ArrayList<GamBaseAd>) adManager.ads) {
                        // Only cached ads of this controller's format are reported.
                        if (ad.format != format) {
                            continue;
                        }
                        Waterfall.Configuration.AdUnit adUnit = ad.adUnit;
                        Waterfall.Result.CachedAdUnit.Builder cachedBuilder = Waterfall.Result.CachedAdUnit.newBuilder()
                                .setPrice(adUnit.getPrice()).setFrozen(adManager.isAdMapped(ad));
                        if (adUnit.getAdUnitId() != null) {
                            cachedBuilder.setAdUnitId(adUnit.getAdUnitId());
                        }
                        StringValue serverParams = adUnit.getServerParams();
                        if (serverParams != null) {
                            cachedBuilder.setServerParams(serverParams);
                        }
                        PriceInfo priceInfo = ad.estimatedPrice;
                        if (priceInfo != null) {
                            Waterfall.Result.EstimatedPrice estimatedPrice = priceInfo.price;
                            if (estimatedPrice != null) {
                                cachedBuilder.setEstimatedPrice(estimatedPrice);
                            }
                            String token = priceInfo.token;
                            if (!TextUtils.isEmpty(token)) {
                                cachedBuilder.setAdResponse(StringValue.newBuilder().setValue(token).build());
                            }
                        }
                        list.add(cachedBuilder.build());
                    }
                }
            }
            // list stays null when the cache is empty, and it is empty when no cached ad matches
            // the format. In both cases no cached units are added.
            if (list != null && !list.isEmpty()) {
                builder.addAllCachedAdUnits(list);
            }
            Struct privateStruct = ExtraParamsManager.get().getPrivateStruct(controller.context);
            if (privateStruct != null) {
                builder.setExt(privateStruct);
            }
            StringValue controllerServerParams = controller.serverParams;
            if (controllerServerParams != null) {
                builder.setServerParams(controllerServerParams);
            }
            WaterfallResponseCallback callback = new WaterfallResponseCallback(controller);
            NetworkRequest request = new WaterfallRequest(controller.refreshUrl, builder.build(), (int) controller.refreshTimeout);
            request.setCallback(callback);
            // One WaterfallResponseCallback handles both the response and a cancellation.
            request.setCancelCallback(callback);
            request.request(WaterfallController.dispatcher);
            return;
        }
        controller.logFailure("Request next waterfall failed (refreshUrl is null or empty or incorrect)");
    }


    @Override
    public final void run() {
        // A second call while a pass is running returns at once, because only finishWaterfall
        // resets started.
        if (!this.started.compareAndSet(false, true)) {
            return;
        }
        HttpFacade.dispatch(this.logger, new AdRequest2(this, 0));
        trackEvent(TrackEventType.WaterfallLoadStart, (Waterfall.Configuration.AdUnit) null, (GamBaseAd) null, (AdError2) null);
        loadNextUnit(null);
    }


    /**
     * Builds the event payload from the unit's price when a unit is given, the ad's extras when an
     * ad is given, and gam_waterfall_id whenever waterfallId is not empty. With no ad and no id
     * the payload is null.
     */
    public final void trackEvent(TrackEventType trackEventType, Waterfall.Configuration.AdUnit adUnit, GamBaseAd gamBaseAd, AdError2 adError2) {
        Struct.Builder fromMap;
        Double valueOf;
        String str = this.params.contextKey;
        if (adUnit != null) {
            valueOf = Double.valueOf(adUnit.getPrice());
        } else {
            valueOf = null;
        }
        if (gamBaseAd != null) {
            fromMap = TrackingUtils.toStructBuilder(gamBaseAd.extras);
        } else {
            fromMap = null;
        }

        String str2 = this.waterfallId;
        if (!TextUtils.isEmpty(str2)) {
            if (fromMap == null) {
                fromMap = Struct.newBuilder();
            }
            fromMap.putFields("gam_waterfall_id", Value.newBuilder().setStringValue(str2).build());
        }

        EventConfig eventConfig = (EventConfig) this.tracker;
        UUID.randomUUID();
        AdsType adsType = this.adsFormat.getAdsType();
        long currentTimeMillis = System.currentTimeMillis();
        // An error whose shouldTrack is false suppresses the whole event, not only its error
        // field.
        if (adError2 != null && !adError2.shouldTrack) {
            return;
        }

        int value = trackEventType.getActionValue();
        // Start and end times are the same timestamp.
        EventSender.sendEvent(eventConfig.configuration, value, currentTimeMillis, currentTimeMillis, adsType, str, valueOf, fromMap != null ? fromMap.build() : null, adError2);
    }

    /**
     * The price always comes from the configured unit. The estimated price and ad response are
     * added only when priceInfo supplies them. Example: a failed unit gives STATUS_ERROR with its
     * configured price and the error's code and description.
     */
    public final void addUnitResult(Waterfall.Configuration.AdUnit adUnit, Waterfall.Result.AdUnit.Status status, PriceInfo priceInfo, AdError2 adError2) {
        Waterfall.Result.AdUnit.Builder newBuilder = Waterfall.Result.AdUnit.newBuilder().setStatus(status).setPrice(adUnit.getPrice());
        if (adUnit.getAdUnitId() != null) {
            newBuilder.setAdUnitId(adUnit.getAdUnitId());
        }
        if (adUnit.getServerParams() != null) {
            newBuilder.setServerParams(adUnit.getServerParams());
        }
        if (priceInfo != null) {
            Waterfall.Result.EstimatedPrice estimatedPrice = priceInfo.price;
            if (estimatedPrice != null) {
                newBuilder.setEstimatedPrice(estimatedPrice);
            }
            String str = priceInfo.token;
            if (!TextUtils.isEmpty(str)) {
                newBuilder.setAdResponse(StringValue.newBuilder().setValue(str).build());
            }
        }
        if (adError2 != null) {
            newBuilder.setError(Waterfall.Result.AdUnit.Error.newBuilder().setCode(adError2.code).setDescription(adError2.description));
        }

        Waterfall.Result.AdUnit messageAdUnit = newBuilder.build();
        this.unitResults.add(messageAdUnit);
    }
}

/*
 * Holds one winning bid from a protobuf OpenRTB response, together with its timers, its tracking
 * URLs and the AdRequest objects using it, and owns the AdProcessHandler that drives its
 * lifecycle. The constructor derives expiry, cache control, event configuration and an optional
 * creative-loading timer from the ad's extension, then starts the expiry timer; expiry reaches the
 * processor through onExpired. Requests are held weakly. When the last one is removed, tryDestroy
 * either parks the response back in AdResponseCache as Idle or destroys it. destroy unwinds the
 * timers, the cache entry, the requests, the processor's reference and callbacks, and the tracking
 * state.
 */
package io.bidmachine;

import com.google.protobuf.Struct;
import com.google.protobuf.Value;
import com.ralrero.protobuf.adcom.Ad;
import com.ralrero.protobuf.openrtb.Response;

import app.config.AppUtils;
import app.config.HttpFacade;
import ads4.AdError2;
import ads4.DebugLabel;
import ads4.TrackingUtils;
import events.AdListener;
import tasks.DestroyedResponseRunnable;

import io.bidmachine.protobuf.AdCacheControl;
import io.bidmachine.protobuf.AdExtension;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdResponse implements ExpirationHandler.Listener {

    /**
     * Set by expire; once true, tryDestroy no longer keeps the response cached.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * Weak references so a request dropped elsewhere can be collected; cleared references are
     * pruned by removeRequest. Copy-on-write lets the loops here iterate while other code changes
     * the list.
     */
    public final CopyOnWriteArrayList<WeakReference<AdRequest>> requests = new CopyOnWriteArrayList<>();
    /**
     * Tracking URLs by event type, filled with the win and loss URLs at construction and emptied
     * by destroy.
     */
    public final EnumMap<TrackEventType, List<String>> trackingEvents = new EnumMap<>(TrackEventType.class);

    public volatile AdResponseState state = AdResponseState.Idle;

    public final AdProcessHandler processor = new AdProcessHandler(this);
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final DebugLabel logger = new DebugLabel("AdResponse");

    public final ExpirationHandler expirationHandler;
    /**
     * Not final because load outcomes and destroy stop it and set it to null; it is also null when
     * no positive timeout was given.
     */
    public ExpirationHandler creativeLoadingHandler;
    public final long createdAt;
    public final long expirationMillis;

    public final AdCacheControl adCacheControl;
    public final BidInfo bidInfo;
    public final String requestId;
    public final Struct seatStruct;
    public final Ad ad;
    public final String bidId;
    public final BidMachineTrackingObject trackingObject;
    public final AdExtension.EventConfiguration eventConfiguration;
    public final NetworkAdUnit winnerNetworkAdUnit;
    public final NetworkAdUnitManager networkAdUnitManager;
    public final AdRequestParameters adRequestParams;
    public final boolean cridMonitoringEnabled;

    public volatile AdListener listener;

    public AdResponse(AdRequestParameters adRequestParams,
                      NetworkAdUnitManager networkAdUnitManager,
                      Response response,
                      Response.Seatbid seatbid,
                      Response.Seatbid.Bid bid,
                      Ad ad,
                      NetworkAdapter networkAdapter) {
        this.createdAt = System.currentTimeMillis();
        this.adRequestParams = adRequestParams;
        this.networkAdUnitManager = networkAdUnitManager;
        this.requestId = response.getId();
        this.seatStruct = seatbid.getExt();
        this.bidId = bid.getId();
        this.ad = ad;
        AdExtension adExtension = TrackingUtils.extractAdExtension(ad);
        this.bidInfo = new BidInfo(adRequestParams.getAdsType(), seatbid, bid, ad, networkAdapter, adExtension);
        // Null when there is no extension, or when the getter hands back the shared default
        // instance, which protobuf getters return for an unset message field.
        this.eventConfiguration = adExtension == null ?
                null :
                adExtension.getEventConfiguration() == AdExtension.EventConfiguration
                        .getDefaultInstance() ?
                        null :
                        adExtension.getEventConfiguration();
        // Also null for an enum number protobuf could not map, which it reports as UNRECOGNIZED.
        this.adCacheControl = adExtension == null ?
                null :
                adExtension.getAdCacheControl() == AdCacheControl.UNRECOGNIZED ?
                        null :
                        adExtension.getAdCacheControl();
        // Protobuf's default instance reports 0 for an unset numeric field, so an unset exp falls
        // back to 29 minutes: exp 0 gives 1,740,000 ms, while exp 300 gives 300,000 ms.
        long defaultExpDuration = Response.Seatbid.Bid.getDefaultInstance().getExp();
        this.expirationMillis = bid.getExp() == defaultExpDuration ?
                TimeUnit.MINUTES.toMillis(29) : // default value 29 min
                TimeUnit.SECONDS.toMillis(bid.getExp());
        this.trackingObject = new BidMachineTrackingObject(bidInfo.bidId);
        this.trackingObject.setAdResponse(this);
        this.winnerNetworkAdUnit = networkAdUnitManager.findOrAddWinnerNetworkAdUnit(
                networkAdapter,
                adRequestParams.getAdsFormat(),
                bidInfo.clientParams);
        this.expirationHandler = new ExpirationHandler(expirationMillis, this);
        // Without an extension the timeout is 0, and a value of 0 or less creates no timer; when a
        // timer fires, LoadTimeoutListener reports a load failure.
        int creativeLoadingTimeout = adExtension != null ? adExtension.getCreativeLoadingTimeout() : 0;
        this.creativeLoadingHandler = creativeLoadingTimeout > 0 ?
                new ExpirationHandler(creativeLoadingTimeout, new LoadTimeoutListener(processor)) : null;
        this.cridMonitoringEnabled = adExtension != null && adExtension.getCridMonitoringEnabled();
        TrackingUtils.addTrackingUrl(trackingEvents, TrackEventType.MediationWin, bid.getPurl());
        TrackingUtils.addTrackingUrl(trackingEvents, TrackEventType.MediationLoss, bid.getLurl());
        // Started last, after every field is assigned, since expiry calls back into onExpired and
        // the processor.
        expirationHandler.start();
    }

    public final void setState(AdResponseState state) {
        synchronized (this) {
            this.state = state;
        }
    }

    /**
     * Reports remaining lifetime, not the configured one: with expirationMillis 1,740,000 and
     * 60,000 ms elapsed, exp is 1,680,000, and it turns negative once the response outlives it.
     * The seat field is omitted when the seat extension has no fields.
     */
    public final Value toStruct() {
        Struct.Builder builder = Struct.newBuilder();
        builder.putFields("price", Value.newBuilder().setNumberValue(bidInfo.price).build());
        long createdAtDiff = System.currentTimeMillis() - createdAt;
        builder.putFields("exp", Value.newBuilder().setNumberValue(expirationMillis - createdAtDiff).build());
        builder.putFields("request_id", Value.newBuilder().setStringValue(requestId).build());
        builder.putFields("bid_id", Value.newBuilder().setStringValue(bidId).build());
        Struct seatStruct = this.seatStruct;
        if (seatStruct.getFieldsCount() > 0) {
            builder.putFields("seat", Value.newBuilder().setStructValue(seatStruct).build());
        }
        return Value.newBuilder().setStructValue(builder).build();
    }

    /**
     * The processor's weak reference is cleared before its callback map, so any later process call
     * skips the listener and tracking and then notifies nobody.
     */
    public final void destroy() {
        HttpFacade.dispatch(logger, new AdResponseTask(this, 6));
        AdResponseCache.getInstance().releaseItem(this);
        if (creativeLoadingHandler != null) {
            creativeLoadingHandler.stop();
        }
        creativeLoadingHandler = null;
        clearRequests();
        expirationHandler.stop();
        processor.adResponseRef.clear();
        synchronized (processor.callbackLock) {
            processor.callbacks.clear();
        }
        trackingEvents.clear();
        networkAdUnitManager.notifyNetworkClearAuction();
        if (processor.shown.get()) {
            trackEvent(TrackEventType.Load, AdError2.UNKNOWN_ERROR, null);
        }
        if (listener != null) {
            trackEvent(TrackEventType.Destroy, null, null);
        }
        // Cleared only after the final events above have been tracked through it.
        trackingObject.clear();
        AppUtils.runOnMainThread(new DestroyedResponseRunnable(this, 8));
    }

    // List operations

    public final void removeRequest(AdRequest request) {
        // Removes the given request and, in the same pass, any references already cleared,
        // batching them into one removeAll; if no requests remain, tryDestroy decides what happens
        // to the response.
        HttpFacade.dispatch(logger, new AdResponseTask(this, 3));
        final List<WeakReference<AdRequest>> toRemove = new ArrayList<>();
        for (WeakReference<AdRequest> ref : requests) {
            AdRequest adRequest = ref.get();
            if (adRequest == null || adRequest == request) {
                toRemove.add(ref);
            }
        }
        requests.removeAll(toRemove);
        if (requests.isEmpty()) {
            tryDestroy();
        }
    }

    public final AdResponseState getState() {
        synchronized (this) {
            return state;
        }
    }

    /**
     * Marks the response destroyed, stops its timer and tells each live request it expired; only
     * moreWinsLoss true destroys here, otherwise the caller does it, as processExpired does
     * through processDestroy.
     */
    public final void expire(boolean moreWinsLoss) {
        HttpFacade.dispatch(logger, new AdResponseTask(this, 4));
        destroyed.set(true);
        expirationHandler.stop();
        expireRequests(null);
        if (moreWinsLoss) {
            destroy();
        }
    }

    // Events tracking

    @Override
    public final void onExpired() {
        // Fired by expirationHandler when the bid's lifetime runs out.
        processor.processExpired();
    }

    public final void trackEvent(TrackEventType eventType, AdError2 error, Map params) {
        AdsType adsType = adRequestParams.getAdsType();
        trackingObject.eventFinish(eventType, adsType, this, error, params);
    }

    /**
     * Passing null skips no request; otherwise the given request is left unnotified.
     */
    public final void expireRequests(AdRequest except) {
        for (WeakReference<AdRequest> ref : requests) {
            AdRequest adRequest = ref.get();
            if (adRequest != null && adRequest != except) {
                adRequest.processExpired();
            }
        }
    }

    /**
     * A response that has not started showing, is not marked destroyed and is still listed in
     * AdResponseCache is kept: its requests are dropped, its state returns to Idle and a task is
     * posted to the main thread. Any other response is destroyed.
     */
    public final void tryDestroy() {
        HttpFacade.dispatch(logger, new AdResponseTask(this, 2));
        boolean shouldDestroy = true;
        AdResponseCache adResponseCache = AdResponseCache.getInstance();
        if (!processor.showStarted.get() && !destroyed.get()) {
            boolean contains;
            // Reads the cache's list under the cache's own lock.
            synchronized (adResponseCache.lock) {
                contains = adResponseCache.items.contains(this);
            }
            if (contains) {
                shouldDestroy = false;
                clearRequests();
                setState(AdResponseState.Idle);
                AppUtils.runOnMainThread(new RunnableTask(this, 2));
            }
        }
        if (shouldDestroy) {
            destroy();
        }
    }

    public final void clearRequests() {
        // References are cleared as well as removed, so a snapshot of the list held by a
        // concurrent loop also yields no requests.
        for (WeakReference<AdRequest> ref : requests) {
            ref.clear();
        }
        requests.clear();
    }

    public final void setPaused(boolean paused) {
        synchronized (this) {
            this.paused.set(paused);
        }
    }

    @Override
    public final String toString() {
        return bidInfo.toString();
    }
}

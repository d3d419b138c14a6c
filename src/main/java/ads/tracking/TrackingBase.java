/*
 * Tracks the lifetime of ad events per tracking key and reports them when they finish. eventStart
 * records an EventState per TrackEventType in a map stored under the key in a ConcurrentHashMap
 * reached through the session tracker. eventFinish removes that state, uses its times to post an
 * SDKEvent, and then fires the per-type URL lists. A finish without a matching start still
 * reports, with zero duration. clearEvent drops one state, and clear drops all states for the key.
 */
package ads.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrero.protobuf.Struct;

import hu.selronia.tibowa.db.AppDatabase2;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.k1;
import io.bidmachine.v_2;
import io.bidmachine.w;

import ads4.AdError2;

import app.config.HttpFacade;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class TrackingBase extends TrackingKeyHolder {

    @NonNull
    private final SessionMarker sessionTracker;

    public TrackingBase(@NonNull Object trackingKey,
                        @NonNull SessionMarker sessionTracker) {
        super(trackingKey);
        this.sessionTracker = sessionTracker;
    }

    @Override
    public void eventStart(@NonNull TrackEventType eventType, @Nullable EventState reuseState) {
        io.ktor.client.plugins.api.com3_2 sessionTracker = (io.ktor.client.plugins.api.com3_2) this.sessionTracker;
        Object trackingKey = getTrackingKey();
        ConcurrentHashMap cache = (ConcurrentHashMap) sessionTracker.c;
        Map<TrackEventType, EventState> map = (Map<TrackEventType, EventState>) cache.get(trackingKey);
        // putIfAbsent covers two threads starting the first event for a key at once: the losing
        // thread drops its new EnumMap and uses the winner's.
        if (map == null) {
            map = new EnumMap<>(TrackEventType.class);
            Map<TrackEventType, EventState> existing =
                    (Map<TrackEventType, EventState>) cache.putIfAbsent(trackingKey, map);
            if (existing != null) {
                map = existing;
            }
        }
        // A repeated start for the same type keeps the first state, so the reported duration runs
        // from the earliest start.
        if (!map.containsKey(eventType)) {
            map.put(eventType, reuseState == null ? new EventState() : reuseState);
        }
    }

    @Override
    public void eventFinish(@NonNull TrackEventType eventType,
                             @Nullable AdsType adsType,
                             @Nullable ErrorDetails errorDetails,
                             @Nullable AdError2 adError2) {
        io.ktor.client.plugins.api.com3_2 sessionTracker = (io.ktor.client.plugins.api.com3_2) this.sessionTracker;
        Object trackingKey = getTrackingKey();
        ConcurrentHashMap cache = (ConcurrentHashMap) sessionTracker.c;
        Map<TrackEventType, EventState> map = (Map<TrackEventType, EventState>) cache.get(trackingKey);
        EventState state;
        if (map != null && map.containsKey(eventType)) {
            state = map.get(eventType);
            if (state != null) {
                // Clamping to createdAt keeps the duration non-negative if the clock moved back.
                // For example, a state created at 1000 with the clock now reading 900 gives a
                // finish of 1000.
                state.lastUpdated = Math.max(System.currentTimeMillis(), state.createdAt);
            }
            map.remove(eventType);
            // The key's entry is removed once no event is in flight, so the shared map keeps no
            // empty entries for it.
            if (map.isEmpty()) {
                cache.remove(getTrackingKey());
            }
        } else {
            state = null;
        }
        EventSender eventSender = (EventSender) sessionTracker.b;
        // An SDKEvent is posted only for successes and fatal errors. Non-fatal errors send nothing
        // at all, because the URL step below also requires fatal.
        if (adError2 == null || adError2.fatal) {
            long createdAt;
            long lastUpdated;
            if (state != null) {
                createdAt = state.createdAt;
                lastUpdated = state.lastUpdated;
            } else {
                // Without a started state, start and finish share the current time, giving zero
                // duration.
                lastUpdated = createdAt = System.currentTimeMillis();
            }
            String adNetworkKey = null;
            Double price = null;
            Struct customParams = null;
            if (errorDetails != null) {
                adNetworkKey = errorDetails.errorCode;
                price = errorDetails.price;
                if (errorDetails.customParams != null) {
                    customParams = errorDetails.customParams.build();
                }
            }
            int action = eventType.getActionValue();
            // Fall back to the session-wide configuration when the own one does not send the event
            if (!EventSender.sendEvent(getEventConfiguration(), action, createdAt, lastUpdated,
                    adsType, adNetworkKey, price, customParams, adError2)) {
                EventSender.sendEvent(eventSender.configuration,
                        action,
                        createdAt,
                        lastUpdated,
                        adsType,
                        adNetworkKey,
                        price, customParams, adError2);
            }
        }

        if (adError2 != null) {
            List errorUrls = w.default_(this, TrackEventType.Error);
            ArrayList trackingErrorUrls = w.default_(this, TrackEventType.TrackingError);
            int action = eventType.getActionValue();
            // Error URLs are used only when the error is fatal and the list obtained for
            // TrackEventType.Error is non-null.
            if (errorUrls != null && adError2.fatal) {
                HttpFacade.subscribe(new ErrorEventLog(action, adError2, 1));
                for (String url : (List<String>) errorUrls) {
                    w.extends_(w.super_(url, state, action, adError2.code, null),
                            new k1(1, trackingErrorUrls, state));
                }
            }
        } else {
            // On success, the lists for the event's own type are used, with -1 passed where the
            // error path passes an error code and errorDetails passed along.
            List eventUrls = w.default_(this, eventType);
            ArrayList trackingErrorUrls = w.default_(this, TrackEventType.TrackingError);
            if (eventUrls != null) {
                HttpFacade.subscribe(new v_2(eventType, 0));
                for (String url : (List<String>) eventUrls) {
                    w.extends_(w.super_(url, state, eventType.getActionValue(), -1, errorDetails),
                            new AppDatabase2(trackingErrorUrls, state, eventType, 26));
                }
            }
        }
    }

    @Override
    public void clearEvent(@NonNull TrackEventType eventType) {
        io.ktor.client.plugins.api.com3_2 sessionTracker = (io.ktor.client.plugins.api.com3_2) this.sessionTracker;
        Object trackingKey = getTrackingKey();
        Map<TrackEventType, EventState> map =
                (Map<TrackEventType, EventState>) ((ConcurrentHashMap) sessionTracker.c).get(trackingKey);
        if (map != null) {
            map.remove(eventType);
        }
    }

    /**
     * Drops every in-flight state for this key, including states whose finish was never called.
     */
    public void clear() {
        ((ConcurrentHashMap) ((io.ktor.client.plugins.api.com3_2) sessionTracker).c).remove(getTrackingKey());
    }
}

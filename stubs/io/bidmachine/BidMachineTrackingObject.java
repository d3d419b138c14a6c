/* Stand-in for a bundled BidMachine internal; called members only. */
package io.bidmachine;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import ads4.AdError2;

/**
 * Times the SDK's tracked events for one bid (or the SDK itself): eventStart stamps an event,
 * eventFinish takes its duration and keeps the last outcome. No event is sent anywhere.
 */
public class BidMachineTrackingObject {

    /** How one event ended: how long it took (ms, -1 without a start), its ad type and error. */
    public static final class Outcome {
        public final long durationMs;
        public final AdsType adsType;
        public final AdError2 error;
        public final Map params;

        public Outcome(long durationMs, AdsType adsType, AdError2 error, Map params) {
            this.durationMs = durationMs;
            this.adsType = adsType;
            this.error = error;
            this.params = params;
        }
    }

    public final String bidId;
    public final EnumMap<TrackEventType, Long> started = new EnumMap<>(TrackEventType.class);
    public final EnumMap<TrackEventType, Outcome> finished = new EnumMap<>(TrackEventType.class);
    public Object adResponse;

    public BidMachineTrackingObject() {
        this(null);
    }

    public BidMachineTrackingObject(String bidId) {
        this.bidId = bidId;
    }

    public void setAdResponse(Object adResponse) {
        this.adResponse = adResponse;
    }

    public synchronized void eventStart(TrackEventType type) {
        started.put(type, System.currentTimeMillis());
    }

    public synchronized void eventFinish(TrackEventType type, AdsType adsType, Object response, AdError2 error, Map params) {
        Long start = started.remove(type);
        long duration = start == null ? -1L : System.currentTimeMillis() - start;
        finished.put(type, new Outcome(duration, adsType, error, params));
    }

    /** Finishes the event with the collected values added to its parameters. */
    public static void trackCollected(BidMachineTrackingObject tracking, TrackEventType type, AdsType adsType,
                                      Object response, AdError2 error, Map params, Map collected) {
        Map merged = new HashMap();
        if (params != null) {
            merged.putAll(params);
        }
        if (collected != null) {
            merged.putAll(collected);
        }
        tracking.eventFinish(type, adsType, response, error, merged);
    }

    public synchronized void clear() {
        started.clear();
        finished.clear();
        adResponse = null;
    }
}

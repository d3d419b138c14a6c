/*
 * Captures six untyped values at construction and replays them into whichever of two callbacks
 * fires with a map. Each callback casts the slots to its own types, so the creator must fill them
 * to match the callback that will run; otherwise a ClassCastException is thrown when it does.
 */
package io.bidmachine;

import android.content.Context;

import com.my.target.d6;
import com.my.target.h6;

import java.util.Map;

public final class AdCollectorCallback implements AdResponseCacheParamsCollector.Callback, d6.a_2 {

    public final Object loader;
    public final Object placementId;
    public final Object config;
    public final Object listener;
    public final Object context;
    public final Object trackingObject;

    public AdCollectorCallback(final Object o, final Object o2,
                               final Object o3, final Object o4,
                               final Object o5, final Object o6) {
        this.loader = o;
        this.placementId = o2;
        this.config = o3;
        this.listener = o4;
        this.context = o5;
        this.trackingObject = o6;
    }

    /**
     * Reads the slots in order as a loader, placement id, config, listener, context and tracking
     * object, and passes them with the map to the loader's a method.
     */
    @Override
    public void a(final Map map) {
        ((com.my.target.v_2.a_2) this.loader).a((String) this.placementId,
                (com.my.target.j_2) this.config,
                (h6) this.listener,
                (Context) this.context,
                (com.my.target.v_2.b_2) this.trackingObject,
                map);
    }

    /**
     * Here the same slots are read as a tracking object, event type, ad type, response, error and
     * parameter map, followed by the collected map.
     */
    @Override
    public void onCollected(final Map map) {
        BidMachineTrackingObject.trackCollected((BidMachineTrackingObject) this.loader,
                (TrackEventType) this.placementId,
                (AdsType) this.config,
                (AdResponse) this.listener,
                (ads4.AdError2) this.context,
                (Map) this.trackingObject, map);
    }
}

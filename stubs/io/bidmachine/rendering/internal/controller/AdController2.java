/* Stand-in for a bundled BidMachine renderer internal; called members only. */
package io.bidmachine.rendering.internal.controller;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ads.model.LoadType;
import ads.model.StringValue2;

import app.adview.AbstractAdRenderer;

import io.bidmachine.rendering.com4_2;
import io.bidmachine.rendering.internal.AdEventHandler;
import io.bidmachine.rendering.internal.AdStateHolder;
import io.bidmachine.rendering.internal.event.EventDispatcher;
import io.bidmachine.rendering.internal.state.AdStateMachine;

import kotlin.Lazy;

import logging.AdDataSignal;

/**
 * The controller of one rendered ad: its elements by key, the elements still loading
 * (pendingElements, the phase's interface_), the attached views and state holders, the event
 * dispatchers by name and the host's callbacks. Nothing is fetched or drawn here: elements load
 * only when a renderer binds them.
 */
public class AdController2 extends o_2 {

    /** The ad's root view, once it is made. */
    public static final class ViewHolder {
        public View view;
    }

    /** The elements whose visibility is followed. */
    public static final class VisibilityTracker {
        public final Set<Object> tracked = new LinkedHashSet<>();

        public void track(Object element) {
            tracked.add(element);
        }
    }

    public final String adId;
    public final Set<Object> pendingElements;
    public final List<Object> stateHolders = new ArrayList<>();
    public final List<Object> pendingStateHolders = new ArrayList<>();
    public final List<Object> viewHolders = new ArrayList<>();
    public final Map<String, Object> elements = new HashMap<>();
    public final Map<String, EventDispatcher> dispatchers = new HashMap<>();
    public final ViewHolder rootView = new ViewHolder();
    public final VisibilityTracker visibilityTracker = new VisibilityTracker();
    public final AdStateMachine stateMachine;
    public Context context;
    public Lazy<com4_2> keyed;
    public AdStateHolder stateHolder;
    public AdEventHandler eventHandler;
    public ControllerCallbacks callbacks;
    public ControllerListener listener;
    public LoadType loadType;

    public AdController2(String adId, Context context, AdStateMachine stateMachine) {
        super(adId);
        this.adId = adId;
        this.pendingElements = interface_;
        this.context = context;
        this.stateMachine = stateMachine;
    }

    public AdEventHandler getEventHandler() {
        return eventHandler;
    }

    public VisibilityTracker getVisibilityTracker() {
        return visibilityTracker;
    }

    public ViewHolder viewHolder() {
        return rootView;
    }

    public Object findByKey(String key) {
        return elements.get(key);
    }

    public EventDispatcher lookup(String name) {
        return dispatchers.get(name);
    }

    /** A loaded element leaves the pending set and follows the ad's state. */
    public boolean setupElement(AbstractAdRenderer element, boolean reloaded) {
        pendingElements.remove(element);
        if (!stateHolders.contains(element)) {
            stateHolders.add(element);
        }
        return true;
    }

    /** An element to (re)load waits in the pending set until its renderer reports it. */
    public void loadAd(AbstractAdRenderer element, LoadType loadType) {
        pendingElements.add(element);
    }

    public void handleError(StringValue2 error) {
        AdDataSignal.log(adId, true, "AdController - error - " + error);
        if (listener != null) {
            listener.onFailure(this);
        }
    }

    public static void attachRenderer(AdController2 controller, AbstractAdRenderer renderer, boolean replace, boolean withOptions, ControllerToggleTask toggle) {
        if (!controller.viewHolders.contains(renderer)) {
            controller.viewHolders.add(renderer);
        }
        toggle.run();
    }

    public static void reportMissing(AdController2 controller, String name, String key) {
        AdDataSignal.log(controller.adId, true, name + " - no element with key " + key);
    }

    public static void reportMismatch(AdController2 controller, String name, String key, String message) {
        AdDataSignal.log(controller.adId, true, name + " - element " + key + ": " + message);
    }

    public void detach() {
        viewHolders.clear();
        rootView.view = null;
    }

    public void release() {
        detach();
        pendingElements.clear();
        stateHolders.clear();
        pendingStateHolders.clear();
        elements.clear();
        listener = null;
        callbacks = null;
    }
}

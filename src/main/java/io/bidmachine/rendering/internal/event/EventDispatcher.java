/*
 * Holds what an ad event needs: a name, an event source, an animation manager, a logger and lists
 * of task parameters per AdEventKey. It dispatches each event asynchronously. dispatch launches an
 * AdEventDispatchJob in the state scope on the holder's dispatcher, carrying the key and
 * arguments, so it returns before any handling runs.
 */
package io.bidmachine.rendering.internal.event;

import app.ads6.AdEventDispatcher;

import actions.EventLogger;

import io.bidmachine.util.DispatcherHolder;
import io.bidmachine.rendering.internal.animation.AnimationManager;
import io.bidmachine.rendering.internal.state.StateScope;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ads.model.AdEventKey;
import ads.model.EventTaskParams;

public final class EventDispatcher {
    public final AnimationManager animation;
    public final DispatcherHolder dispatcherContext;
    public final Map<AdEventKey, List<EventTaskParams>> handlers;
    public final EventLogger logger;
    public final String name;
    public final AdEventDispatcher source;
    public final CoroutineScope state;

    public EventDispatcher(String str, AdEventDispatcher adEventDispatcher, AnimationManager animationManager, EventLogger dispatchHolder, StateScope stateScope, DispatcherHolder dispatcherHolder, Map map) {
        this.name = str;
        this.source = adEventDispatcher;
        this.animation = animationManager;
        this.logger = dispatchHolder;
        this.state = stateScope;
        this.dispatcherContext = dispatcherHolder;
        // A null map falls back to an empty EnumMap keyed by AdEventKey, and a supplied map is
        // used as given.
        map = map == null ? new EnumMap<>(AdEventKey.class) : map;

        this.handlers = map;
    }

    public void dispatch(AdEventKey adEventKey, Object... objArr) {
        // Each call launches a separate coroutine, so events sent back to back run in order only
        // if the dispatcher runs them that way.
        BuildersKt.launch(this.state, this.dispatcherContext.getDispatcher(), CoroutineStart.DEFAULT, new AdEventDispatchJob(this,  objArr,adEventKey, null));
    }
}

/*
 * Connects a shared event stream to a two-stage collection that starts in the given scope during
 * construction. Each emitted event is handled by EventsCollector and then passed to
 * SubscribersCollector. Each stage's flow is passed to catch_ with a handler, then wrapped with a
 * logging lambda that receives any throwable that reaches it.
 */
package com.appodeal.ads.services.events;

import androidx.datastore.core.d_2;
import androidx.room.con_2;

import com.appodeal.ads.AppGlobals;
import com.appodeal.ads.services.AnalyticsReporter;

import dispatch.CoroutineContexts;
import dispatch.SchedulerDispatcher;

import handlers.CatchHandler;

import java.util.LinkedHashSet;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.e_2;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.lpt5;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.Dispatchers;

public final class EventPipeline {
    public final AnalyticsReporter service;
    public final MutableSharedFlow events;
    public final LinkedHashSet subscribers;

    public EventPipeline(kotlinx.coroutines.CoroutineScope scope, AnalyticsReporter service) {
        AppGlobals globals = AppGlobals.instance;
        this.service = service;
        // Replay of one, no extra buffer and DROP_OLDEST: a late collector still sees the latest
        // event, and emitting never suspends because an overflow drops the oldest value.
        this.events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        // Insertion-ordered set, so subscribers are visited in the order added and duplicates are
        // ignored.
        this.subscribers = new LinkedHashSet<>();
        // Events are handled first, then passed on to the subscribers; failures of either stage are logged.
        EventsCollector eventsCollector = new EventsCollector(this, null);
        con_2 eventsFlow = new con_2(events, eventsCollector, 3);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        Flow handledEvents = lpt5.catch_(eventsFlow, CatchHandler.handler);
        CatchErrorLogger catchErrorLogger = new CatchErrorLogger(null);
        e_2 guardedEvents = new e_2(handledEvents, catchErrorLogger);
        d_2 forwardedEvents = new d_2(guardedEvents, 1);
        SubscribersCollector subscribersCollector = new SubscribersCollector(this, null);
        Flow notifiedSubscribers = lpt5.catch_(new con_2(forwardedEvents, subscribersCollector, 3), CoroutineContexts.catchHandler);
        CollectErrorLogger collectErrorLogger = new CollectErrorLogger(null);
        // Nothing above runs until this point: launchIn starts collecting the whole chain in the
        // scope, and it keeps running while the scope is active.
        FlowKt.launchIn(new e_2(notifiedSubscribers, collectErrorLogger), scope);
    }
}

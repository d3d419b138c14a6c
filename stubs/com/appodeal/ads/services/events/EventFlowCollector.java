/* Stand-in for the Appodeal SDK core (not in the tree): the services event pipeline's collector, that its resume
 * frame re-enters; called members only. No SDK service is linked, so an event is taken and goes nowhere. */
package com.appodeal.ads.services.events;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EventFlowCollector implements FlowCollector<Object> {
    @Override
    public Object emit(Object event, Continuation continuation) {
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine lambda of two arguments that tells every connection listener in a ListenerHolder that
 * the network is available. create and invoke each build a fresh instance bound to the given
 * continuation, so the holder is the only state the instances share. invoke ignores its first
 * argument and runs invokeSuspend at once with Unit.
 */
package com.appodeal.ads.network.state;

import com.appodeal.ads.network.NetworkStateObserver;

import app.coroutine.ContinuationLambdaImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;


/**
 * Notifies every registered connection listener that the network is available.
 */
public final class AvailabilityNotifier extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final ListenerHolder listenerHolder;

    public AvailabilityNotifier(ListenerHolder listenerHolder, Continuation continuation) {
        super(2, continuation);
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AvailabilityNotifier(this.listenerHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AvailabilityNotifier notifier = new AvailabilityNotifier(this.listenerHolder, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the incoming result is a failure, it is rethrown here, so no listener is notified.
        ResultKt.throwOnFailure(obj);
        // Listeners are called in the holder's iteration order. If one throws, the rest are
        // skipped.
        for (NetworkStateObserver.ConnectionListener listener : this.listenerHolder.listeners) {
            listener.onAvailable();
        }
        return Unit.INSTANCE;
    }
}

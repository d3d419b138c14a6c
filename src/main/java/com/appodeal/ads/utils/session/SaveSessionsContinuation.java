/*
 * Coroutine body that hands a list of sessions to the session storage's saveSessions. It keeps the
 * holder and list it was built with and passes them to each new instance from create or invoke;
 * invoke runs the body directly on the calling thread and returns Unit.
 */
package com.appodeal.ads.utils.session;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class SaveSessionsContinuation extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final SessionStorageHolder holder;
    public final List sessions;


    public SaveSessionsContinuation(SessionStorageHolder sessionStorageHolder, List list, Continuation continuation) {
        super(2, continuation);
        holder = sessionStorageHolder;
        sessions = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSessionsContinuation(holder, sessions, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveSessionsContinuation saveSessions = new SaveSessionsContinuation(holder, sessions, (Continuation) continuation);
        saveSessions.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Any exception thrown by saveSessions propagates out of invokeSuspend to whoever runs this
     * coroutine.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        holder.store.saveSessions(sessions);
        return Unit.INSTANCE;
    }
}

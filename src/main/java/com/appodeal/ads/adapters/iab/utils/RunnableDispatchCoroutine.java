/*
 * Wraps a Runnable as a two-argument suspend lambda: invoking it with a scope and a continuation
 * runs the Runnable once on the calling thread and yields Unit.
 */
package com.appodeal.ads.adapters.iab.utils;

import app.coroutine.ContinuationLambdaImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class RunnableDispatchCoroutine extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final Runnable runnable;

    public RunnableDispatchCoroutine(Runnable runnable, Continuation continuation) {
        super(2, continuation);
        this.runnable = runnable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunnableDispatchCoroutine(runnable, continuation);
    }

    /**
     * Casts the first argument to CoroutineScope, so any other type throws ClassCastException
     * before the Runnable is touched.
     */
    @Override
    public final Object invoke(Object obj, Object obj1) {
        Continuation continuation = (Continuation) obj1;
        return ((RunnableDispatchCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Exceptions from run() propagate straight out of this method, and there is no suspension
     * point.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        runnable.run();
        return Unit.INSTANCE;
    }
}

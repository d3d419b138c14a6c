/*
 * Runs a captured Runnable inside a coroutine body shaped as a two-argument suspend lambda; the
 * body completes synchronously with Unit.
 */
package com.appodeal.ads.adapters.iab.utils;

import app.coroutine.ContinuationLambdaImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class RunnableInvokeCoroutine extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final Runnable runnable;

    public RunnableInvokeCoroutine(Runnable runnable, Continuation continuation) {
        super(2, continuation);
        this.runnable = runnable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunnableInvokeCoroutine(runnable, continuation);
    }

    /**
     * Arguments are scope then continuation; invoke always starts from a freshly created instance
     * rather than reusing this one.
     */
    @Override
    public final Object invoke(Object obj, Object obj1) {
        Continuation continuation = (Continuation) obj1;
        return ((RunnableInvokeCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Any exception thrown by run() escapes to the caller instead of being turned into a result
     * value.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        runnable.run();
        return Unit.INSTANCE;
    }
}

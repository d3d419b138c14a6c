/*
 * Two-argument suspend lambda that, once started with a scope and a continuation, runs the
 * Runnable given at construction and returns Unit in a single step.
 */
package com.appodeal.ads.adapters.iab.utils;

import app.coroutine.ContinuationLambdaImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class RunnablePostCoroutine extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final Runnable runnable;

    public RunnablePostCoroutine(Runnable runnable, Continuation continuation) {
        super(2, continuation);
        this.runnable = runnable;
    }

    /**
     * Returns a copy tied to the new continuation; the scope passed in is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunnablePostCoroutine(runnable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Continuation continuation = (Continuation) obj1;
        return ((RunnablePostCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Failure results are rethrown by ResultKt.throwOnFailure before run(), so the Runnable does
     * not execute after a failed resume.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        runnable.run();
        return Unit.INSTANCE;
    }
}

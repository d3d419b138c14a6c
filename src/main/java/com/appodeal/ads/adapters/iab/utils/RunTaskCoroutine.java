/*
 * Suspend lambda of arity two that calls run() on a captured SleepDetailsNavDirections and
 * completes with Unit; it never suspends, so the task runs on the thread that executes the
 * coroutine body.
 */
package com.appodeal.ads.adapters.iab.utils;

import com.appodeal.ads.adapters.iab.unified.SleepDetailsNavDirections;

import app.coroutine.ContinuationLambdaImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class RunTaskCoroutine extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final SleepDetailsNavDirections task;

    public RunTaskCoroutine(SleepDetailsNavDirections sleepdetailsnavdirections, Continuation continuation) {
        super(2, continuation);
        task = sleepdetailsnavdirections;
    }

    /**
     * Each call yields a fresh instance sharing the same task object, bound to the new
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunTaskCoroutine(task, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Continuation continuation = (Continuation) obj1;
        return ((RunTaskCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * A failure result passed in is rethrown, so the task is skipped in that case.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        task.run();
        return Unit.INSTANCE;
    }
}

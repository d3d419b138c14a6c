/*
 * Suspending three-argument lambda used as the final error handler of a flow chain: it receives
 * the collector and a throwable, logs the throwable, and returns Unit immediately.
 */
package com.appodeal.ads.services.events;

import com.appodeal.ads.utils.Log;

import app.coroutine.ContinuationLambdaImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;


public final class CollectErrorLogger extends ContinuationLambdaImpl implements Function3<FlowCollector, Throwable, Continuation, Object> {
    public Throwable cause;

    public CollectErrorLogger(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(FlowCollector flowCollector, Throwable t, Continuation continuation) {
        // Each call copies the throwable into its own new instance instead of writing to the
        // template object, so handlers from different failures do not share the cause field.
        CollectErrorLogger collectErrorLogger = new CollectErrorLogger(continuation);
        collectErrorLogger.cause = t;
        return collectErrorLogger.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result, otherwise logs the stored cause.
        ResultKt.throwOnFailure(obj);
        Log.log(this.cause);
        return Unit.INSTANCE;
    }
}

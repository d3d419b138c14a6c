/*
 * Two-argument suspend lambda that takes a boolean and returns that same boolean without ever
 * suspending. Both create and invoke build a fresh instance holding the value, and invokeSuspend
 * returns it after rethrowing any failure passed in.
 */
package com.appodeal.ads.services;

import app.coroutine.ContinuationLambdaImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class BooleanSuspendLambda extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {

    public boolean enabled;

    public BooleanSuspendLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanSuspendLambda lambda = new BooleanSuspendLambda(continuation);
        // This unboxing cast throws if the argument is null or not a Boolean.
        lambda.enabled = (boolean) obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        BooleanSuspendLambda suspendLambda = new BooleanSuspendLambda(continuation);
        suspendLambda.enabled = booleanValue;
        // Runs the body directly with Unit, so the call finishes synchronously.
        return suspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the stored flag is returned.
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(this.enabled);
    }
}

/*
 * Suspend lambda that receives a boolean and gives it back unchanged, with no suspension point.
 * create and invoke copy the value into a new instance, and invokeSuspend returns it boxed once it
 * has checked that the incoming result is not a failure.
 */
package com.appodeal.ads.services;

import app.coroutine.ContinuationLambdaImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class EnabledSuspendLambda extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {

    public boolean enabled;

    public EnabledSuspendLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnabledSuspendLambda enabledSuspendLambda = new EnabledSuspendLambda(continuation);
        // Casting Object to boolean unboxes it, so a null argument throws NullPointerException.
        enabledSuspendLambda.enabled = (boolean) obj;
        return enabledSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        EnabledSuspendLambda enabledSuspendLambda = new EnabledSuspendLambda(continuation);
        enabledSuspendLambda.enabled = booleanValue;
        // The body is started here with Unit, so the result is produced immediately.
        return enabledSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the incoming result is rethrown, so the boolean is never returned in that
        // case.
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(this.enabled);
    }
}

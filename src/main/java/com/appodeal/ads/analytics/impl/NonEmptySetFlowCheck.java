/*
 * Coroutine lambda returning true when its Set argument is non-empty; it runs to completion on the
 * first call and never suspends.
 */
package com.appodeal.ads.analytics.impl;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;


public final class NonEmptySetFlowCheck extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {

    /**
     * Value under test; it must be a java.util.Set, because invokeSuspend casts it without
     * checking.
     */
    public Object input;

    public NonEmptySetFlowCheck(Continuation c) {
        super(2, c);
    }

    @Override
    public Continuation create(Object input, Continuation completion) {
        NonEmptySetFlowCheck nonEmptySetFlow = new NonEmptySetFlowCheck(completion);
        nonEmptySetFlow.input = input;
        return nonEmptySetFlow;
    }

    @Override
    public Object invoke(Object input, Object completion) {
        // Each invoke gets a new instance carrying its own input, leaving this object's field
        // untouched.
        NonEmptySetFlowCheck nonEmptySetFlow = new NonEmptySetFlowCheck((Continuation) completion);
        nonEmptySetFlow.input = input;
        return nonEmptySetFlow.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons object = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the set is read; the Boolean is returned boxed as
        // the lambda's result.
        ResultKt.throwOnFailure(result);
        return !((Set) this.input).isEmpty();
    }
}

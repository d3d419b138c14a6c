/*
 * Coroutine lambda that reports whether its argument, a Set, has any elements; it completes
 * without ever suspending.
 */
package com.appodeal.ads.analytics.impl;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;


public final class NonEmptySetCheck extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {

    /**
     * Argument for this run; invokeSuspend casts it to Set, so another type throws
     * ClassCastException and null throws NullPointerException.
     */
    public Object input;

    public NonEmptySetCheck(Continuation c) {
        super(2, c);
    }

    @Override
    public Continuation create(Object input, Continuation completion) {
        NonEmptySetCheck nonEmptySet = new NonEmptySetCheck(completion);
        nonEmptySet.input = input;
        return nonEmptySet;
    }

    @Override
    public Object invoke(Object input, Object completion) {
        // Builds a fresh instance per call rather than reusing this, so the input stored belongs
        // to that call alone.
        NonEmptySetCheck nonEmptySet = new NonEmptySetCheck((Continuation) completion);
        nonEmptySet.input = input;
        return nonEmptySet.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons object = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here; otherwise the answer is immediate, e.g. an
        // empty set gives false and a one-element set gives true.
        ResultKt.throwOnFailure(result);
        return !((Set) this.input).isEmpty();
    }
}

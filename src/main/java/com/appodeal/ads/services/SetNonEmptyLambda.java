/*
 * Suspend lambda that answers whether a Set is non-empty and never suspends. create and invoke
 * each put the set into a fresh instance, and invokeSuspend returns the check after rethrowing a
 * failed incoming result.
 */
package com.appodeal.ads.services;

import app.coroutine.ContinuationLambdaImpl;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class SetNonEmptyLambda extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {

    public Object set;

    public SetNonEmptyLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetNonEmptyLambda setNonEmptyLambda = new SetNonEmptyLambda(continuation);
        setNonEmptyLambda.set = obj;
        return setNonEmptyLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast accepts null, but a null set then throws NullPointerException in invokeSuspend.
        Set set = (Set) obj;
        Continuation continuation = (Continuation) obj2;
        SetNonEmptyLambda setNonEmptyLambda = new SetNonEmptyLambda(continuation);
        setNonEmptyLambda.set = set;
        // Starting the body here with Unit makes the call complete synchronously.
        return setNonEmptyLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // For example, {x, y} yields true and an empty set yields false.
        return !((Set) this.set).isEmpty();
    }
}

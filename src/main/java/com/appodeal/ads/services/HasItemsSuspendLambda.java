/*
 * Suspend lambda that maps a Set to whether it has at least one element, without suspending.
 * create and invoke each put the set into a new instance, and invokeSuspend checks emptiness after
 * rethrowing any failure passed in.
 */
package com.appodeal.ads.services;

import app.coroutine.ContinuationLambdaImpl;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class HasItemsSuspendLambda extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {

    public Object set;

    public HasItemsSuspendLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HasItemsSuspendLambda hasItemsSuspendLambda = new HasItemsSuspendLambda(continuation);
        hasItemsSuspendLambda.set = obj;
        return hasItemsSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null set passes this cast but makes invokeSuspend throw NullPointerException.
        Set set = (Set) obj;
        Continuation continuation = (Continuation) obj2;
        HasItemsSuspendLambda hasItemsSuspendLambda = new HasItemsSuspendLambda(continuation);
        hasItemsSuspendLambda.set = set;
        // The body runs right away with Unit, so the answer is returned synchronously.
        return hasItemsSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // For example, a set {a} gives true and an empty set gives false.
        return !((Set) this.set).isEmpty();
    }
}

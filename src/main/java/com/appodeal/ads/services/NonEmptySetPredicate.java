/*
 * Suspend predicate that reports whether a Set contains any element, without suspending. create
 * and invoke wrap the set in a new instance, and invokeSuspend tests it after rethrowing any
 * failure it was resumed with.
 */
package com.appodeal.ads.services;

import app.coroutine.ContinuationLambdaImpl;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class NonEmptySetPredicate extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {

    public Object set;

    public NonEmptySetPredicate(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NonEmptySetPredicate created = new NonEmptySetPredicate(continuation);
        created.set = obj;
        return created;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null argument survives this cast but fails with NullPointerException when isEmpty is
        // called.
        Set set = (Set) obj;
        Continuation continuation = (Continuation) obj2;
        NonEmptySetPredicate predicate = new NonEmptySetPredicate(continuation);
        predicate.set = set;
        // The body is run at once with Unit, so the answer is returned synchronously.
        return predicate.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Example: {1} gives true and {} gives false.
        return !((Set) this.set).isEmpty();
    }
}

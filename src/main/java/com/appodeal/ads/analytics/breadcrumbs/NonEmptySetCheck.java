/*
 * Each call builds a new instance that holds the received set and evaluates it at once, so no
 * state carries between calls. The result is a boxed Boolean, returned without suspending.
 */
package com.appodeal.ads.analytics.breadcrumbs;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;


// Suspend lambda that reports whether the received set is non-empty.
public final class NonEmptySetCheck extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    /**
     * The set under test, stored as Object by create or invoke and cast in invokeSuspend.
     */
    public Object value;

    public NonEmptySetCheck(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create stores the argument so the coroutine machinery can start the lambda later, with
        // the same outcome as invoke.
        NonEmptySetCheck nonEmptySetCheck = new NonEmptySetCheck(continuation);
        nonEmptySetCheck.value = obj;
        return nonEmptySetCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Set set = (Set) obj;
        Continuation continuation = (Continuation) obj2;
        // A new instance is used, so this one's value is never overwritten by another call.
        NonEmptySetCheck nonEmptySetCheck = new NonEmptySetCheck(continuation);
        nonEmptySetCheck.value = set;
        return nonEmptySetCheck.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, and otherwise ignores it.
        ResultKt.throwOnFailure(obj);
        // For example, an empty set gives false and a one-element set gives true. A non-Set value
        // throws ClassCastException.
        return Boolean.valueOf(!((Set) this.value).isEmpty());
    }
}

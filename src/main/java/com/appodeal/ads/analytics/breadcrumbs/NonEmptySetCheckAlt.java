/*
 * Same predicate as its sibling: a fresh instance per call holds the set and returns a boxed
 * Boolean at once, true only when the set has at least one element.
 */
package com.appodeal.ads.analytics.breadcrumbs;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;


// Suspend lambda that reports whether the received set is non-empty.
public final class NonEmptySetCheckAlt extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    /**
     * The stored argument, read back as a Set only inside invokeSuspend.
     */
    public Object set;

    public NonEmptySetCheckAlt(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine machinery calls this to bind the argument before it runs invokeSuspend.
        NonEmptySetCheckAlt nonEmptySetCheckAlt = new NonEmptySetCheckAlt(continuation);
        nonEmptySetCheckAlt.set = obj;
        return nonEmptySetCheckAlt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Set set = (Set) obj;
        Continuation continuation = (Continuation) obj2;
        // Builds a separate instance rather than mutating this one, then evaluates it
        // synchronously.
        NonEmptySetCheckAlt nonEmptySetCheckAlt = new NonEmptySetCheckAlt(continuation);
        nonEmptySetCheckAlt.set = set;
        return nonEmptySetCheckAlt.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before the set is read.
        ResultKt.throwOnFailure(obj);
        // A set of two elements yields true, an empty set yields false, and a null field would
        // throw NullPointerException.
        return Boolean.valueOf(!((Set) this.set).isEmpty());
    }
}

/*
 * Implements a suspendable predicate over ProfileStatus values: create binds the tested item, and
 * invokeSuspend reports whether that item is a ResolvedProfile. Both ProfileState markers, LOADING
 * and DEFAULT, therefore yield false.
 */
package com.appodeal.advertising;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class ProfileResultFilter extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public Object item;

    public ProfileResultFilter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProfileResultFilter profileResultFilter = new ProfileResultFilter(continuation);
        // The item must be stored here because invokeSuspend reads it from the new instance, not
        // from its own argument.
        profileResultFilter.item = value;
        return profileResultFilter;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ProfileResultFilter) create((ProfileStatus) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // For LOADING or DEFAULT this returns false. A null item also gives false, since
        // instanceof rejects null.
        return Boolean.valueOf(((ProfileStatus) this.item) instanceof ResolvedProfile);
    }
}

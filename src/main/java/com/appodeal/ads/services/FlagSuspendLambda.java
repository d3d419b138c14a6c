/*
 * Identity suspend lambda over a boolean: it returns its argument and never suspends. Each create
 * or invoke call makes a new instance carrying the value, and invokeSuspend returns that value
 * after first rethrowing any failure it was resumed with.
 */
package com.appodeal.ads.services;

import app.coroutine.ContinuationLambdaImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class FlagSuspendLambda extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {

    public boolean enabled;

    public FlagSuspendLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlagSuspendLambda suspendLambda = new FlagSuspendLambda(continuation);
        // Throws if obj is null, because the cast unboxes it to a primitive.
        suspendLambda.enabled = (boolean) obj;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        FlagSuspendLambda suspendLambda = new FlagSuspendLambda(continuation);
        suspendLambda.enabled = booleanValue;
        // Calling invokeSuspend with Unit at once means no suspension happens, so the value comes
        // back synchronously.
        return suspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; otherwise the flag comes back as a Boolean.
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(this.enabled);
    }
}

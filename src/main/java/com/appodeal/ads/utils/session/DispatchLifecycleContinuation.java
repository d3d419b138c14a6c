/*
 * Runs as a two-argument coroutine lambda that delivers one activity lifecycle state to every
 * callback in the current set of LifecycleCallbacksHolder. The state's type picks the callback
 * method, and the activity or the new configuration is taken from the state for each callback.
 * invoke and create both build a fresh instance with the same holder and state; invoke then runs
 * the body at once and returns Unit.
 */
package com.appodeal.ads.utils.session;

import com.appodeal.ads.modules.common.internal.context.ActivityProvider;

import app.util3.ExceptionThrower;

import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class DispatchLifecycleContinuation extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final LifecycleCallbacksHolder callbacksHolder;
    public final ActivityProvider.State state;


    public DispatchLifecycleContinuation(LifecycleCallbacksHolder lifecycleCallbacksHolder, ActivityProvider.State state, Continuation continuation) {
        super(2, continuation);
        callbacksHolder = lifecycleCallbacksHolder;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DispatchLifecycleContinuation(callbacksHolder, state, continuation);
    }

    /**
     * Runs the body directly on the calling thread; the scope argument is not used.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        DispatchLifecycleContinuation dispatch = new DispatchLifecycleContinuation(callbacksHolder, state, (Continuation) continuation);
        dispatch.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The set is read once, so callbacks registered while these loops run are not notified in
        // this dispatch.
        Iterator it = ((Set) callbacksHolder.callbacks.getValue()).iterator();
        ActivityProvider.State state = this.state;
        if (state instanceof ActivityProvider.State.Destroyed) {
            while (it.hasNext()) {
                ((ActivityProvider.LifecycleCallback) it.next()).onActivityDestroyed(((ActivityProvider.State.Destroyed) state).getActivity().get());
            }
        } else if (state instanceof ActivityProvider.State.Paused) {
            while (it.hasNext()) {
                ((ActivityProvider.LifecycleCallback) it.next()).onActivityPaused(((ActivityProvider.State.Paused) state).getActivity().get());
            }
        } else if (state instanceof ActivityProvider.State.Resumed) {
            while (it.hasNext()) {
                ((ActivityProvider.LifecycleCallback) it.next()).onActivityResumed(((ActivityProvider.State.Resumed) state).getActivity().get());
            }
        } else {
            // A state outside the four handled kinds calls throwNoWhenBranch, and null is returned
            // only if that call returns.
            if (!(state instanceof ActivityProvider.State.ConfigurationChanged)) {
                ExceptionThrower.throwNoWhenBranch();
                return null;
            }
            while (it.hasNext()) {
                ((ActivityProvider.LifecycleCallback) it.next()).onAppConfigurationChanged(((ActivityProvider.State.ConfigurationChanged) state).getNewConfig());
            }
        }
        return Unit.INSTANCE;
    }
}

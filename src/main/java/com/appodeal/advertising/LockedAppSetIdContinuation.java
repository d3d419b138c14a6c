/*
 * Keeps the suspension state for AppSetIdReceiver.getAppSetIdWithLock and re-enters it with a null
 * argument and itself on resume. It also declares slots for an argument, a receiver and a Mutex,
 * but invokeSuspend touches only result and state.
 */
package com.appodeal.advertising;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

public final class LockedAppSetIdContinuation extends app.coroutine.ContinuationImpl {
    public Object savedArgument;
    public AppSetIdReceiver savedReceiver;
    public Mutex mutex;
    public Object result;
    public final AppSetIdReceiver receiver;
    public int state;

    public LockedAppSetIdContinuation(AppSetIdReceiver appSetIdReceiver, Continuation continuation) {
        super(continuation);
        this.receiver = appSetIdReceiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 while keeping the lower bits, so state 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.receiver.getAppSetIdWithLock(null, this);
    }
}

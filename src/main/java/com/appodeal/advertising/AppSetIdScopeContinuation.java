/*
 * Keeps the suspension state for AppSetIdReceiver.getAppSetIdScope. On resume it stores the
 * result, sets the sign bit of state and calls getAppSetIdScope again with a null argument and
 * this object.
 */
package com.appodeal.advertising;

import kotlin.coroutines.Continuation;

public final class AppSetIdScopeContinuation extends app.coroutine.ContinuationImpl {
    public Object result;
    public final AppSetIdReceiver receiver;
    public int state;

    public AppSetIdScopeContinuation(AppSetIdReceiver appSetIdReceiver, Continuation continuation) {
        super(continuation);
        this.receiver = appSetIdReceiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.receiver.getAppSetIdScope(null, this);
    }
}

/*
 * Continuation frame for ContextHolder.awaitResumedActivity, holding the resumed value and a label
 * between suspensions.
 */
package com.appodeal.ads.context;

import kotlin.coroutines.Continuation;

public final class AwaitResumedActivityContinuation extends app.coroutine.ContinuationImpl {
    public final ContextHolder receiver;
    public Object result;
    public int labelState;
    public ContextHolder owner;

    public AwaitResumedActivityContinuation(ContextHolder receiver, Continuation c) {
        super(c);
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object input) {
        // Saves the resumed value and sets the sign bit of labelState before calling
        // awaitResumedActivity again with this same frame.
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.receiver.awaitResumedActivity(this);
    }
}

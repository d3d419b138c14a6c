/*
 * Keeps the two strings, the result and the label of combineTokensSuspend across a suspension;
 * resuming stores the result, sets label's sign bit and calls it again with a null argument and
 * itself.
 */
package com.appodeal.ads.adapters.level_play.mediation;

import app.coroutine.ContinuationImpl;

public final class TokenPairSuspendContinuation extends ContinuationImpl {
    public String first;
    public String second;
    public Object result;
    public int label;

    public TokenPairSuspendContinuation(ContinuationImpl continuationImpl) {
        super(continuationImpl);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return LevelPlayMediation.combineTokensSuspend(null, this);
    }
}

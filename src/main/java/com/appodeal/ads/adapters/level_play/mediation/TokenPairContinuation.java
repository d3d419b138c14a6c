/*
 * Keeps the two strings, the result and the label of combineTokens across a suspension; resuming
 * stores the result, sets label's sign bit and calls combineTokens again with itself.
 */
package com.appodeal.ads.adapters.level_play.mediation;

import app.coroutine.ContinuationImpl;

public final class TokenPairContinuation extends ContinuationImpl {
    public String first;
    public String second;
    public Object result;
    public int label;

    public TokenPairContinuation(ContinuationImpl continuationImpl) {
        super(continuationImpl);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return LevelPlayMediation.combineTokens(null, this);
    }
}

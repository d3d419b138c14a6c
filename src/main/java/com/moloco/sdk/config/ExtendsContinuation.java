/*
 * Saves the state of a suspended load call on the registry: two spilled locals, the resumed result
 * and a label for where to continue.
 */
package com.moloco.sdk.config;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ExtendsContinuation extends ContinuationImpl {
    public Object firstSpilled;
    public Object secondSpilled;
    public Object result;
    public int label;
    public final AcmRegistry owner;

    public ExtendsContinuation(AcmRegistry acmRegistry, Continuation continuation) {
        super(continuation);
        this.owner = acmRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters load with null as its first argument and this object, so load can recover its
        // saved state.
        return this.owner.load(null, this);
    }
}

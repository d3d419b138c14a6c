/*
 * Implements two interfaces over one stored object: apply treats that object as an AsyncFunction
 * for ClosingFuture.throws_, and exit treats it as a Runtime. Only the method matching the
 * object's real type avoids a ClassCastException.
 */
package com.google.common.util.concurrent;

public final class prn_2 implements UncaughtExceptionHandlers.RuntimeWrapper, ClosingFuture.AsyncClosingFunction {
    public final Object throws_;

    public prn_2(Object target) {
        this.throws_ = target;
    }

    @Override // com.google.common.util.concurrent.ClosingFuture.AsyncClosingFunction
    public ClosingFuture apply(ClosingFuture.DeferredCloser deferredCloser, Object obj) {
        return ClosingFuture.throws_((AsyncFunction) this.throws_, deferredCloser, obj);
    }

    @Override // com.google.common.util.concurrent.UncaughtExceptionHandlers.RuntimeWrapper
    public void exit(int i) {
        ((Runtime) this.throws_).exit(i);
    }
}

/*
 * Resumption object for AdLoadTask.execute: when resumed, it stores the incoming result and calls
 * execute again with itself.
 */
package io.bidmachine.nativead.tasks;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.Result;

public final class LoadTaskContinuation extends ContinuationImpl {
    int label;
    Object result;
    final AdLoadTask this$0;

    public LoadTaskContinuation(AdLoadTask task, Continuation<? super LoadTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits. The suspended marker is returned
        // unchanged, and any other value is wrapped in Result.success.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.execute(this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Result.success(value);
    }
}

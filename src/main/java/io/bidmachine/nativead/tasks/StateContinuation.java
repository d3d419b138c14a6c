/*
 * Resumption object for TaskRunner.execute: each resume stores the result it receives and calls
 * execute again, passing itself.
 */
package io.bidmachine.nativead.tasks;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.Result;

public final class StateContinuation extends ContinuationImpl {
    int label;
    Object result;
    final TaskRunner this$0;

    public StateContinuation(TaskRunner taskRunner, Continuation<? super StateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = taskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with the sign bit and leaves its low bits intact. The suspended marker is
        // returned as is, and anything else is wrapped in Result.success.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.execute(this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Result.success(value);
    }
}

/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.internal.scheduling;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine that runs a task. */
public final class com2_2 implements Function2<Object, Continuation<? super Unit>, Object> {
    private final Runnable task;

    public com2_2(Runnable task, Continuation<?> completion) {
        this.task = task;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        task.run();
        return Unit.INSTANCE;
    }
}

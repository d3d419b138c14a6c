/*
 * Holds a finished flag that throws_ sets from its argument; subclasses supply the work through
 * executeSuspend, which takes a coroutine context and a continuation.
 */
package app.task;

import app.coroutine.ContinuationImpl;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineTask implements Runnable, io.bidmachine.util.Com1_2 {

    public final AtomicBoolean finished = new AtomicBoolean();
    public abstract Object executeSuspend(CoroutineContext coroutineContext, ContinuationImpl continuation);

    @Override
    public final void run() {
    }

    @Override
    public final void throws_(boolean result) {
        finished.set(result);
    }
}

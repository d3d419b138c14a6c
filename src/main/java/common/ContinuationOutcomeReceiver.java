/*
 * Bridges a platform OutcomeReceiver callback to a Kotlin continuation. The object is itself the
 * AtomicBoolean flag, so whichever of onResult or onError arrives first resumes the continuation,
 * and every later callback is dropped.
 */
package common;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import results.ResultFailure;

/**
 * Resumes a continuation with the first result or error received.
 */
public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver<Object, Throwable> {
    @NotNull
    private final Continuation<Object> continuation;

    public ContinuationOutcomeReceiver(@NotNull Continuation<Object> continuation) {
        super(false);
        this.continuation = continuation;
    }

    public final void onError(Throwable th) {
        if (compareAndSet(false, true)) {
            // The throwable goes through ResultFailure.wrap before resuming, while onResult passes
            // its value through unchanged.
            this.continuation.resumeWith(ResultFailure.wrap(th));
        }
    }

    public final void onResult(Object obj) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(obj);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}

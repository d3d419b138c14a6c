/*
 * Resumes PerformanceMeasurer.measure after a suspension: invokeSuspend records the delivered
 * value, flags label and calls measure again with null arguments and this object.
 */
package io.bidmachine.rendering.internal.meanbackground;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Suspension state of {@link PerformanceMeasurer#measure}. */
public final class TimedContinuation extends ContinuationImpl {

    Object spilled0;
    Object spilled1;
    /**
     * Keeps a long value across the suspension, separate from the two object slots.
     */
    long spilledLong;
    Object result;
    int label;
    final PerformanceMeasurer measurer;

    public TimedContinuation(PerformanceMeasurer performanceMeasurer, Continuation continuation) {
        super(continuation);
        this.measurer = performanceMeasurer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.measurer.measure(null, null, this);
    }
}

/*
 * Resumes MeanBackgroundProcessor.process after a suspension: invokeSuspend records the delivered
 * value, flags label and re-enters process with null arguments and this object, whose two saved
 * slots keep state between calls.
 */
package io.bidmachine.rendering.internal.meanbackground;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Suspension state of {@link MeanBackgroundProcessor#process}. */
public final class BackgroundContinuation extends ContinuationImpl {

    Object spilled0;
    Object spilled1;
    Object result;
    int label;
    final MeanBackgroundProcessor processor;

    public BackgroundContinuation(MeanBackgroundProcessor meanBackgroundProcessor, Continuation continuation) {
        super(continuation);
        this.processor = meanBackgroundProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the lower label bits are preserved.
        this.label |= Integer.MIN_VALUE;
        return this.processor.process(null, null, this);
    }
}

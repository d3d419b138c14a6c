/*
 * Continuation for MeanBackgroundExtractor's suspend function executeSuspend. It keeps the resumed
 * result and two saved values, and on resumption calls executeSuspend again with itself.
 */
package io.bidmachine.rendering.internal.meanbackground;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SamplingContinuation extends ContinuationImpl {
    final MeanBackgroundExtractor extractor;
    Object first;
    Object second;

    public SamplingContinuation(MeanBackgroundExtractor meanBackgroundExtractor, Continuation continuation) {
        super(continuation);
        this.extractor = meanBackgroundExtractor;
    }

    Object result;
    int stateBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entry so executeSuspend can read it when it resumes.
        this.result = obj;
        // Flags a resumed call before re-entering the suspend function.
        this.stateBits |= Integer.MIN_VALUE;
        return this.extractor.executeSuspend(null, this);
    }
}

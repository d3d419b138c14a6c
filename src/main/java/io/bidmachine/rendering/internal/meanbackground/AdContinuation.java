/*
 * Resumes ContentCornersExtractor.extractContentCorners after a suspension: invokeSuspend stores
 * the delivered value, flags label and calls the method again with null arguments and this object,
 * whose fields carry state between calls.
 */
package io.bidmachine.rendering.internal.meanbackground;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Suspension state of {@link ContentCornersExtractor#extractContentCorners}. */
public final class AdContinuation extends ContinuationImpl {

    Object spilled0;
    Object spilled1;
    Object spilled2;
    Object result;
    int label;
    final ContentCornersExtractor extractor;

    public AdContinuation(ContentCornersExtractor contentCornersExtractor, Continuation continuation) {
        super(continuation);
        this.extractor = contentCornersExtractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit; the lower label bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.extractor.extractContentCorners(null, null, this);
    }
}

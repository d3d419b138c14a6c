/*
 * Resumes MediaRepository.cacheMediaFiles after a suspension: the delivered value is stored, label
 * is flagged and cacheMediaFiles is re-entered with null arguments and this object; a suspended
 * marker is passed through, other outcomes through Result.unwrap.
 */
package io.bidmachine.rendering.internal.repository;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.Result;

/** Suspension state of {@link MediaRepository#cacheMediaFiles}. */
public final class ImportContinuation extends ContinuationImpl {

    Object result;
    int label;
    final MediaRepository repository;

    public ImportContinuation(MediaRepository mediaRepository, Continuation continuation) {
        super(continuation);
        this.repository = mediaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object b = this.repository.cacheMediaFiles(null, null, this);
        // Identity check against COROUTINE_SUSPENDED, so only that singleton skips unwrapping.
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Result.unwrap(b);
    }
}

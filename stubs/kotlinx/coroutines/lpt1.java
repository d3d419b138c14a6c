/* Stand-in for the minified kotlinx.coroutines cancellable continuation under the name the suspending loaders and callbacks call it by; each member hands over to the real CancellableContinuationImpl. */
package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class lpt1<T> extends CancellableContinuationImpl<T> {
    /** The continuation's context. */
    public final CoroutineContext e;

    public lpt1(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
        this.e = getContext();
    }

    public void synchronized_() {
        initCancellability();
    }

    public void catch_(Function1<? super Throwable, Unit> handler) {
        invokeOnCancellation(handler);
    }

    public Object instanceof_() {
        return getResult();
    }

    public boolean throws_(Throwable cause) {
        return cancel(cause);
    }

    /** Resumes with Unit in the dispatcher's thread without dispatching again (a delay's end). */
    public void static_(CoroutineDispatcher dispatcher) {
        resumeUndispatched(dispatcher, (T) Unit.INSTANCE);
    }
}

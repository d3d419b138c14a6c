/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Loads a media source for its owner and hands the result to the callback (nothing is fetched here, so no result is handed on). */
public final class com8_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final h_2 repository;
    private final Object source;
    private final Object owner;
    private final callbacks.ResultCallback callback;

    public com8_2(h_2 repository, Object source, Object owner, callbacks.ResultCallback callback, Continuation<?> completion) {
        this.repository = repository;
        this.source = source;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}

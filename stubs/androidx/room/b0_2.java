/* Stand-in for a bundled Room internal (machine-made name); called members only.
 * The block a transaction runs in on its own thread: it runs the transaction's body and resumes the waiting
 * caller with what the body returned. */
package androidx.room;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class b0_2 implements Function2<Object, Continuation<Object>, Object> {
    private final RoomDatabase database;
    private final CancellableContinuationImpl caller;
    private final e0_2 body;

    public b0_2(RoomDatabase database, CancellableContinuationImpl caller, e0_2 body, Continuation<Object> completion) {
        this.database = database;
        this.caller = caller;
        this.body = body;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        caller.resumeWith(body.invoke(continuation));
        return Unit.INSTANCE;
    }
}

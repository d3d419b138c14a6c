/* Stand-in for a bundled Room internal (the invalidation tracker's refresh coroutine, machine-made name); called members only. */
package androidx.room;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Re-reads the tracked tables once: the pending flag is cleared, then the tracker's refresh runs. */
public final class q0_2 implements Function2<Object, Object, Object> {
    public final u0_2 tracker;

    public q0_2(u0_2 tracker, Continuation continuation) {
        this.tracker = tracker;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        tracker.protected_.set(false);
        tracker.refresh.run();
        return Unit.INSTANCE;
    }
}

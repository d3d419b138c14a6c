/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime.snapshots;

import java.util.concurrent.Future;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A cancellation handler: kind 5 cancels the future it holds (without interrupting its thread)
 * when the waiting coroutine is cancelled.
 */
public final class Com1_2 implements Function1<Throwable, Unit> {
    public final Object target;
    public final int kind;

    public Com1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (kind == 5) {
            ((Future) target).cancel(false);
        }
        return Unit.INSTANCE;
    }
}

/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime.snapshots;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A snapshot state observer: default_ holds the applied sets not yet handled, throws_ runs the
 * notification work, while_ is its lock.
 */
public class c_2 {
    public final AtomicReference<Object> default_ = new AtomicReference<>(null);
    public final Function1<Function0<Unit>, Unit> throws_;
    public final Object while_ = new Object();

    public c_2(Function1<Function0<Unit>, Unit> onChangedExecutor) {
        throws_ = onChangedExecutor;
    }

    /** Tells whether applied sets are waiting to be handled. */
    public boolean throws_() {
        return default_.get() != null;
    }
}

/* Stand-in for a bundled Room internal (the invalidation tracker's refresh state, machine-made name); called members only. */
package androidx.room;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * When the tracked tables may be re-read (super_: the database is open) and whether a refresh is pending
 * (protected_); a refresh runs in the database's scope (continue_) with the tracker's context (instanceof_).
 */
public final class u0_2 {
    public final AtomicBoolean protected_ = new AtomicBoolean(false);
    public final Owner continue_;
    public final CoroutineContext instanceof_;
    public final Runnable refresh;

    public u0_2(Owner database, CoroutineContext context, Runnable refresh) {
        this.continue_ = database;
        this.instanceof_ = context;
        this.refresh = refresh;
    }

    public boolean super_() {
        return continue_.isOpen();
    }

    /** The database the tracker belongs to. */
    public interface Owner {
        CoroutineScope getCoroutineScope();

        boolean isOpen();
    }
}

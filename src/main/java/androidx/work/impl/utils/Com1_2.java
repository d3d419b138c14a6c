/*
 * Holds a database, a name and a work manager until run is called, then passes all three unchanged
 * to one of two static cancel operations on CancelWorkRunnable. The integer given to the
 * constructor picks which one: 0 runs default_, and any other value runs super_.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

/**
 * Runs one of two cancel operations, chosen by {@code final_}.
 */
public final class Com1_2 implements Runnable {
    public final int final_;
    public final WorkDatabase b;
    public final String c;
    public final WorkManagerImpl d;

    public Com1_2(WorkDatabase workDatabase, String name, WorkManagerImpl workManager, int i) {
        final_ = i;
        b = workDatabase;
        c = name;
        d = workManager;
    }

    @Override
    public final void run() {
        // Only zero versus non-zero matters here. For example, 1, 5 and -3 all reach the super_
        // branch.
        switch (final_) {
            case 0:
                {
                    String name = this.c;
                    WorkManagerImpl workManager = this.d;
                    CancelWorkRunnable.default_(b, name, workManager);
                    return;
                }
            default:
                {
                    String name = this.c;
                    WorkManagerImpl workManager = this.d;
                    CancelWorkRunnable.super_(b, name, workManager);
                    return;
                }
        }
    }
}

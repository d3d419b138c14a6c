/*
 * Waits until call runs, then passes the stored low and high bounds to
 * IdGenerator.nextJobSchedulerIdWithRange and returns the id it produces.
 */
package androidx.work.impl.utils;

import java.util.concurrent.Callable;

/**
 * Asks an {@link IdGenerator} for an id between two bounds.
 */
public final class com4_2 implements Callable {
    public final IdGenerator final_;
    public final int b;
    public final int c;

    public com4_2(IdGenerator idGenerator, int low, int high) {
        this.final_ = idGenerator;
        this.b = low;
        this.c = high;
    }

    @Override
    public final Object call() {
        int low = this.b;
        int high = this.c;
        return final_.nextJobSchedulerIdWithRange(low, high);
    }
}

/*
 * Runnable that reports an int and a long to kg3, where the constructor used decides the target
 * method. The (int, long) constructor sets kind 1, so run calls b(count, offset). The (long, int)
 * constructor sets kind 0, so run calls a(offset, count). Callers cannot set kind directly.
 */
package app.callbacks2;

import yads.kg3;

public final class LongIntRunnable implements Runnable {
    public final int count;
    public final int kind;
    public final long offset;
    public final kg3 target;

    public LongIntRunnable(kg3 target, int count, long offset) {
        this.kind = 1;
        this.target = target;
        this.count = count;
        this.offset = offset;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.a(this.offset, this.count);
                return;
            default:
                this.target.b(this.count, this.offset);
                return;
        }
    }

    public LongIntRunnable(kg3 target, long offset, int count) {
        this.kind = 0;
        this.target = target;
        this.offset = offset;
        this.count = count;
    }
}

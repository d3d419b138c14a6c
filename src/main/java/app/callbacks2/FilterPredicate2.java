/*
 * Predicate over yz1 candidates that delegates the test to one of five static zw1 checks, with the
 * captured filter as the first argument. Mode 0 uses d, 1 uses a, 2 uses c, 3 uses b, and any
 * other mode uses e. The check's result is returned unchanged.
 */
package app.callbacks2;

import yads.x02;
import yads.yz1;
import yads.zw1;

public final class FilterPredicate2 implements x02 {
    public final int mode;
    public final zw1 filter;

    public FilterPredicate2(zw1 filter, int mode) {
        this.mode = mode;
        this.filter = filter;
    }

    @Override
    public final boolean a(yz1 candidate) {
        switch (this.mode) {
            case 0:
                return zw1.d(this.filter, candidate);
            case 1:
                return zw1.a(this.filter, candidate);
            case 2:
                return zw1.c(this.filter, candidate);
            case 3:
                return zw1.b(this.filter, candidate);
            default:
                return zw1.e(this.filter, candidate);
        }
    }
}

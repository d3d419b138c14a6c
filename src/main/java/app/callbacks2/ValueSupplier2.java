/*
 * Supplier that computes a fresh value on every get from the captured position, using hj_2.a for
 * kind 0 or hj_2.b for any other kind. Nothing is cached here.
 */
package app.callbacks2;

import yads.hj_2;
import yads.k23;

public final class ValueSupplier2 implements k23 {
    public final int kind;
    public final int position;

    public ValueSupplier2(int position, int kind) {
        this.kind = kind;
        this.position = position;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return hj_2.a(this.position);
            default:
                return hj_2.b(this.position);
        }
    }
}

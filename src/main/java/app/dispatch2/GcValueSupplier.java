/*
 * Supplies a value from Gc on demand: invoking returns Gc.b(target) for kind 0 and Gc.a(target)
 * for any other kind.
 */
package app.dispatch2;

import com.inmobi.media.Gc;

import kotlin.jvm.functions.Function0;

public final class GcValueSupplier implements Function0 {
    public final int kind;
    public final Gc target;

    public GcValueSupplier(Gc gc, int kind) {
        this.kind = kind;
        this.target = gc;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Gc.b(this.target);
            default:
                return Gc.a(this.target);
        }
    }
}

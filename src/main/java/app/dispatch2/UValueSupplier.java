/*
 * Supplies a value from U on demand: invoking returns U.c(target) for kind 0 and U.b(target) for
 * any other kind.
 */
package app.dispatch2;

import com.inmobi.media.U;

import kotlin.jvm.functions.Function0;

public final class UValueSupplier implements Function0 {
    public final int kind;
    public final U target;

    public UValueSupplier(U u, int kind) {
        this.kind = kind;
        this.target = u;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return U.c(this.target);
            default:
                return U.b(this.target);
        }
    }
}

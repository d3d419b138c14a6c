/*
 * Defers one of five static Nc reads on a held target as a Function0 and returns that call's
 * result.
 */
package app.dispatch2;

import com.inmobi.media.Nc;

import kotlin.jvm.functions.Function0;

public final class NcValueInvoker implements Function0 {
    public final int kind;
    public final Nc target;

    public NcValueInvoker(Nc nc, int i) {
        this.kind = i;
        this.target = nc;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 map to c, e, b and a; every other value, including negatives, lands on d.
        switch (this.kind) {
            case 0:
                return Nc.c(this.target);
            case 1:
                return Nc.e(this.target);
            case 2:
                return Nc.b(this.target);
            case 3:
                return Nc.a(this.target);
            default:
                return Nc.d(this.target);
        }
    }
}

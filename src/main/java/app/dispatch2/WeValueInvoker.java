/*
 * Exposes one of eight static we_2 reads on a held target as a Function0, returning that call's
 * result unchanged; the selector chooses which read runs.
 */
package app.dispatch2;

import com.inmobi.media.we_2;

import kotlin.jvm.functions.Function0;

public final class WeValueInvoker implements Function0 {
    public final int kind;
    public final we_2 target;

    public WeValueInvoker(we_2 source, int i) {
        this.kind = i;
        this.target = source;
    }

    @Override
    public final Object invoke() {
        // The mapping is not alphabetical: 0 runs g, 1 c, 2 e, 3 h, 4 b, 5 a, 6 f, and any other
        // value d, so reordering the cases changes behaviour.
        switch (this.kind) {
            case 0:
                return we_2.g(this.target);
            case 1:
                return we_2.c(this.target);
            case 2:
                return we_2.e(this.target);
            case 3:
                return we_2.h(this.target);
            case 4:
                return we_2.b(this.target);
            case 5:
                return we_2.a(this.target);
            case 6:
                return we_2.f(this.target);
            default:
                return we_2.d(this.target);
        }
    }
}

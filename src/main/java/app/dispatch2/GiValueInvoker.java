/*
 * Defers a read from a gi_2 target as a Function0, returning the result of gi_2.c for kind 0 and
 * of gi_2.b for any other kind.
 */
package app.dispatch2;

import com.inmobi.media.gi_2;

import kotlin.jvm.functions.Function0;

public final class GiValueInvoker implements Function0 {
    public final int kind;
    public final gi_2 target;

    /**
     * The selector comes first here, unlike the other constructors in this package, which take it
     * last.
     */
    public GiValueInvoker(int i, gi_2 source) {
        this.kind = i;
        this.target = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return gi_2.c(this.target);
            default:
                return gi_2.b(this.target);
        }
    }
}

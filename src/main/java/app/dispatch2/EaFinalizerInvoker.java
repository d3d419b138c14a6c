/*
 * Wraps one of two ea_2.a overloads as a Function0 and returns that overload's result.
 */
package app.dispatch2;

import com.inmobi.media.ea_2;

import kotlin.jvm.functions.Function0;

public final class EaFinalizerInvoker implements Function0 {
    public final int kind;
    public final ea_2 target;

    public EaFinalizerInvoker(ea_2 source, int i) {
        this.kind = i;
        this.target = source;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses the one-argument overload; any other kind also passes the fixed tag
        // "IncompleteLogFinalizer" as a second argument.
        switch (this.kind) {
            case 0:
                return ea_2.a(this.target);
            default:
                return ea_2.a(this.target, "IncompleteLogFinalizer");
        }
    }
}

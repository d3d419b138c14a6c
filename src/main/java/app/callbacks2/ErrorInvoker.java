/*
 * Pairs a captured owner and exception with the te_2 passed to invoke, and forwards all three to
 * one of four static xa0 methods. Kind 0 goes to d, 1 to a, 2 to b, and any other kind to c. An
 * argument that is not a te_2 throws ClassCastException.
 */
package app.callbacks2;

import yads.re_2;
import yads.te_2;
import yads.xa0;
import yads.xd1;

public final class ErrorInvoker implements xd1 {
    public final Exception error;
    public final int kind;
    public final re_2 owner;

    public ErrorInvoker(re_2 owner, Exception error, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                xa0.d(this.owner, this.error, (te_2) obj);
                return;
            case 1:
                xa0.a(this.owner, this.error, (te_2) obj);
                return;
            case 2:
                xa0.b(this.owner, this.error, (te_2) obj);
                return;
            default:
                xa0.c(this.owner, this.error, (te_2) obj);
                return;
        }
    }
}

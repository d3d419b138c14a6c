/*
 * Passes the captured ec2 owner and the oc2 given to invoke to one of nine static vm0 methods. The
 * kinds map in order: 0 to a, 1 to b, and so on up to 7 to h. Kind 8, and any value not listed,
 * falls to i. An argument that is not an oc2 throws ClassCastException.
 */
package app.callbacks2;

import yads.ec2;
import yads.oc2;
import yads.vm0;
import yads.xd1;

public final class IndexedInvoker implements xd1 {
    public final int kind;
    public final ec2 owner;

    public IndexedInvoker(ec2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                vm0.a(this.owner, (oc2) obj);
                return;
            case 1:
                vm0.b(this.owner, (oc2) obj);
                return;
            case 2:
                vm0.c(this.owner, (oc2) obj);
                return;
            case 3:
                vm0.d(this.owner, (oc2) obj);
                return;
            case 4:
                vm0.e(this.owner, (oc2) obj);
                return;
            case 5:
                vm0.f(this.owner, (oc2) obj);
                return;
            case 6:
                vm0.g(this.owner, (oc2) obj);
                return;
            case 7:
                vm0.h(this.owner, (oc2) obj);
                return;
            default:
                vm0.i(this.owner, (oc2) obj);
                return;
        }
    }
}

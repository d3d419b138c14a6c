/*
 * Carries a fixed int index beside the owner. invoke passes the owner, the index and the oc2
 * argument to vm0.a for kind 0, or to vm0.b for any other kind.
 */
package app.callbacks2;

import yads.ec2;
import yads.oc2;
import yads.vm0;
import yads.xd1;

public final class IndexedPayloadInvoker implements xd1 {
    public final int index;
    public final int kind;
    public final ec2 owner;

    public IndexedPayloadInvoker(ec2 owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                vm0.a(this.owner, this.index, (oc2) obj);
                return;
            default:
                vm0.b(this.owner, this.index, (oc2) obj);
                return;
        }
    }
}

/*
 * An xd1 consumer holding an re_2 target and a tk1 value in the context field, which the
 * constructor receives as timer. On invoke it passes both, plus the sink cast to te_2, to xa0:
 * variant 0 calls xa0.b and any other value calls xa0.a. Both fields are final, so every call uses
 * the same pair.
 */
package app.callbacks2;

import yads.re_2;
import yads.te_2;
import yads.tk1;
import yads.xa0;
import yads.xd1;

public final class TargetConsumer implements xd1
{
    public final re_2 target;
    public final tk1 context;
    public final int variant;

    public TargetConsumer( re_2 target, tk1 timer, int var )
    {
        this.variant = var;
        this.target = target;
        this.context = timer;
    }

    @Override
    public final void invoke( Object sink )
    {
        switch( this.variant )
        {
        case 0:
            tk1 x = this.context;
            xa0.b( this.target, x, (te_2)sink );
            return;
        default:
            tk1 prev = this.context;
            xa0.a( this.target, prev, (te_2)sink );
            return;
        }
    }
}

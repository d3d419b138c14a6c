/*
 * An xd1 consumer that passes only its re_2 target and the sink cast to te_2 to xa0, choosing
 * among five two-argument methods. Variants 0 to 3 map to a, b, e and c, and any other value maps
 * to d.
 */
package app.callbacks2;

import yads.re_2;
import yads.te_2;
import yads.xa0;
import yads.xd1;

public final class StepConsumer implements xd1
{
    public final re_2 target;
    public final int variant;

    public StepConsumer( re_2 target, int var )
    {
        this.variant = var;
        this.target = target;
    }

    @Override
    public final void invoke( Object sink )
    {
        switch( this.variant )
        {
        case 0: xa0.a( this.target, (te_2)sink ); return;
        case 1: xa0.b( this.target, (te_2)sink ); return;
        case 2: xa0.e( this.target, (te_2)sink ); return;
        case 3: xa0.c( this.target, (te_2)sink ); return;
        default: xa0.d( this.target, (te_2)sink ); return;
        }
    }
}

/*
 * An xd1 callback that passes its stored target and boolean flag, plus the incoming sink cast to
 * te_2, to one of three static xa0 methods. Variant 0 calls b, 1 calls c, and any other value
 * calls a.
 */
package app.callbacks2;

import yads.re_2;
import yads.te_2;
import yads.xa0;
import yads.xd1;

public final class ConditionalConsumer implements xd1
{
    public final int variant;
    public final boolean flag;
    public final re_2 target;

    public ConditionalConsumer( int var, re_2 target, boolean flag )
    {
        this.variant = var;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void invoke( Object sink )
    {
        switch( this.variant )
        {
        case 0: xa0.b( this.target, this.flag, (te_2)sink ); return;
        case 1: xa0.c( this.target, this.flag, (te_2)sink ); return;
        default: xa0.a( this.target, this.flag, (te_2)sink ); return;
        }
    }
}

/*
 * An xd1 consumer that forwards its stored target, a name string and the incoming sink cast to
 * te_2 to xa0. Variant 0 calls xa0.a and any other value calls xa0.b, with the arguments in the
 * same order.
 */
package app.callbacks2;

import yads.re_2;
import yads.te_2;
import yads.xa0;
import yads.xd1;

public final class NamedConsumer implements xd1
{
    public final re_2 target;
    public final String name;
    public final int variant;

    public NamedConsumer( re_2 target, String name, int variant )
    {
        this.variant = variant;
        this.target = target;
        this.name = name;
    }

    @Override
    public final void invoke( Object sink )
    {
        switch( this.variant )
        {
        case 0:
            xa0.a( this.target, this.name, (te_2)sink );
            return;
        default:
            xa0.b( this.target, this.name, (te_2)sink );
            return;
        }
    }
}

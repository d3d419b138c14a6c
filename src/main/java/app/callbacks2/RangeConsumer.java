/*
 * An xd1 consumer that carries a target, an int start and two long bounds. On invoke it passes all
 * four plus the sink cast to te_2 to xa0: variant 0 uses xa0.a and any other value xa0.b. The
 * bounds are stored as given, with no check that from is at most to.
 */
package app.callbacks2;

import yads.re_2;
import yads.te_2;
import yads.xa0;
import yads.xd1;

public final class RangeConsumer
    implements xd1
{
    public final re_2 target;
    public final int start;
    public final long from;
    public final long to;
    public final int variant;

    public RangeConsumer( re_2 target, int start, long from, long to, int variant )
    {
        this.variant = variant;
        this.target = target;
        this.start = start;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void invoke( Object sink )
    {
        switch( this.variant )
        {
        case 0:
            xa0.a( this.target, this.start, this.from, this.to, (te_2)sink );
            return;
        default:
            xa0.b( this.target, this.start, this.from, this.to, (te_2)sink );
            return;
        }
    }
}

/*
 * An xd1 consumer that carries a target, a name and two long bounds, and on invoke forwards them
 * with the sink cast to te_2. Variant 0 calls xa0.b and any other value calls xa0.a, which is the
 * reverse of the mapping the int-start range consumer uses.
 */
package app.callbacks2;

import yads.re_2;
import yads.te_2;
import yads.xa0;
import yads.xd1;

public final class RangeNamedConsumer
    implements xd1
{
    public final re_2 target;
    public final String name;
    public final long start;
    public final long end;
    public final int variant;

    public RangeNamedConsumer( re_2 target, String name, long start, long end, int variant )
    {
        this.variant = variant;
        this.target = target;
        this.name = name;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void invoke( Object sink )
    {
        switch( this.variant )
        {
        case 0:
            xa0.b( this.target, this.name, this.start, this.end, (te_2)sink );
            return;
        default:
            xa0.a( this.target, this.name, this.start, this.end, (te_2)sink );
            return;
        }
    }
}

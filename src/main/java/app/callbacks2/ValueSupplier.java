/*
 * A k23 supplier whose variant also fixes the type of source. Variant 0 reads c() from a cn0, 1
 * hands a yd0 to nm0.b, and any other value passes a Class to pd0.a.
 */
package app.callbacks2;

import yads.cn0;
import yads.k23;
import yads.nm0;
import yads.pd0;
import yads.yd0;

public final class ValueSupplier implements k23
{
    public final Object source;
    public final int variant;

    public ValueSupplier( Object source, int variant )
    {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object get()
    {
        switch( this.variant )
        {
        case 0: return ( (cn0)this.source ).c();
        case 1: return nm0.b( (yd0)this.source );
        default: return pd0.a( (Class)this.source );
        }
    }
}

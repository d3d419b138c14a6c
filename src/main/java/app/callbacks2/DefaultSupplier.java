/*
 * Supplies a value on each get call. Variant 0 builds a fresh kd0 every time, while any other
 * variant returns whatever xd0.a gives.
 */
package app.callbacks2;

import yads.k23;
import yads.kd0;
import yads.xd0;

public final class DefaultSupplier implements k23
{
    public final int variant;

    public DefaultSupplier( int var )
    {
        this.variant = var;
    }

    @Override
    public final Object get()
    {
        switch( this.variant )
        {
        case 0: return new kd0();
        default: return xd0.a();
        }
    }
}

/*
 * A k23 supplier that computes a value from a stored Android Context on every get call. Variants 0
 * to 2 pick nm0.a, b and c, and any other value picks nm0.d.
 */
package app.callbacks2;

import android.content.Context;

import yads.k23;
import yads.nm0;

public final class ContextSupplier implements k23
{
    public final int variant;
    public final Context context;

    public ContextSupplier( Context context, int variant )
    {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object get()
    {
        switch( this.variant )
        {
        case 0: return nm0.a( this.context );
        case 1: return nm0.b( this.context );
        case 2: return nm0.c( this.context );
        default: return nm0.d( this.context );
        }
    }
}

/*
 * A k23 supplier over a source object and a b30 argument. Variants 0 to 2 treat source as a Class
 * and call pd0.c, b or a with it and the argument. Any other variant treats source as a pd0
 * instance and calls its a method, so a source that does not match the variant makes get throw
 * ClassCastException.
 */
package app.callbacks2;

import yads.b30;
import yads.k23;
import yads.pd0;

public final class ReflectionSupplier implements k23
{
    public final Object source;

    public final b30 argument;

    public final int variant;

    public ReflectionSupplier( Object source, b30 arg, int variant )
    {
        this.variant = variant;
        this.source = source;
        this.argument = arg;
    }

    @Override
    public final Object get()
    {
        switch( this.variant )
        {
        case 0: return pd0.c( (Class)this.source, this.argument );
        case 1: return pd0.b( (Class)this.source, this.argument );
        case 2: return pd0.a( (Class)this.source, this.argument );
        default: return ( (pd0)this.source ).a( this.argument );
        }
    }
}

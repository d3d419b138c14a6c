/*
 * A Runnable that acts on the stored it2 in one of two ways. Variant 0 passes it to the static
 * gt2.a, while any other value passes it to the static it2.b.
 */
package app.callbacks2;

import yads.gt2;
import yads.it2;

public final class RunnableDispatch implements Runnable
{
    public final it2 target;
    public final int variant;

    public RunnableDispatch( it2 status, int variant )
    {
        this.variant = variant;
        this.target = status;
    }

    @Override
    public final void run()
    {
        switch( this.variant )
        {
        case 0: gt2.a( this.target );
            return;
        default: it2.b( this.target );
            return;
        }
    }
}

/*
 * A Runnable that calls one of four static bm methods on the target it was built with. The variant
 * fixed at construction picks the method: 0, 1 and 2 call c, b and d, and any other value calls a.
 */
package app.callbacks2;

import yads.bm;

public final class ActionRunnable
    implements Runnable
{
    public final int variant;
    public final bm target;

    public ActionRunnable( bm action, int variant )
    {
        this.variant = variant;
        this.target = action;
    }

    @Override
    public final void run()
    {
        switch( this.variant )
        {
        case 0: bm.c( this.target );
            return;
        case 1: bm.b( this.target );
            return;
        case 2: bm.d( this.target );
            return;
        default: bm.a( this.target );
            return;
        }
    }
}

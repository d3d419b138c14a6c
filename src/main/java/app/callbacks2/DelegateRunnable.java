/*
 * Runs one of three static pi2 methods on the stored target. The constructor's flags value is
 * matched as a plain selector: 0 calls c, 1 calls a, and any other value calls b.
 */
package app.callbacks2;

import yads.pi2;

public final class DelegateRunnable
    implements Runnable
{
    public final pi2 target;
    public final int variant;

    public DelegateRunnable( pi2 target, int flags )
    {
        this.variant = flags;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch( this.variant )
        {
        case 0: pi2.c( this.target );
            return;
        case 1: pi2.a( this.target );
            return;
        default: pi2.b( this.target );
            return;
        }
    }
}

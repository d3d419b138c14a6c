/*
 * A Runnable that hands the stored gs target and e9_2 callback to a static gs method when run.
 * Variant 0 calls gs.a and every other value calls gs.b, and both references are final.
 */
package app.callbacks2;

import yads.e9_2;
import yads.gs;

public final class DelayedRunnable
    implements Runnable
{
    public final gs target;
    public final e9_2 callback;
    public final int variant;

    public DelayedRunnable( gs target, e9_2 callback, int variant )
    {
        this.variant = variant;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        switch( this.variant )
        {
        case 0: gs.a( this.target, this.callback ); return;
        default: gs.b( this.target, this.callback ); return;
        }
    }
}

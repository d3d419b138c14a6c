/*
 * A Runnable that calls one of three no-argument methods on the stored zh2 target. Event 0 calls
 * g, 1 calls e, and every other value, negatives included, calls f.
 */
package app.callbacks2;

import yads.zh2;

public final class CallbackRunnable
    implements Runnable
{
    public final zh2 target;
    public final int variant;

    public CallbackRunnable( zh2 listener, int event )
    {
        this.variant = event;
        this.target = listener;
    }

    @Override
    public final void run()
    {
        switch( this.variant )
        {
        case 0: this.target.g();
            return;
        case 1: this.target.e();
            return;
        default: this.target.f();
            return;
        }
    }
}

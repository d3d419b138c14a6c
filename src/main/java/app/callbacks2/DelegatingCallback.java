/*
 * Implements vs by forwarding throws_ to the static m70.a, passing the t21 delegate captured at
 * construction.
 */
package app.callbacks2;

import yads.m70;
import yads.t21;
import yads.vs;

public final class DelegatingCallback implements vs
{
    public final t21 delegate;

    public DelegatingCallback( t21 future )
    {
        this.delegate = future;
    }

    public final void throws_()
    {
        m70.a( this.delegate );
    }
}

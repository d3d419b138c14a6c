/*
 * Implements z62 by passing the flags value given to throws_ unchanged to b on the stored qb0
 * delegate.
 */
package app.callbacks2;

import yads.qb0;
import yads.z62;

public final class QueueWrapper
    implements z62
{
    public final qb0 delegate;

    public QueueWrapper( qb0 worker )
    {
        this.delegate = worker;
    }

    public final void throws_( int flags )
    {
        this.delegate.b( flags );
    }
}

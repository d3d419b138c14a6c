/*
 * A ThreadFactory whose variant picks how threads are made. Variant 0 builds an unstarted Thread
 * named threadName and sets its daemon flag. Any other value hands the name, the flag and the
 * runnable to Util.default_. Every thread that variant 0 makes has the same name, with no counter
 * added.
 */
package app.util3;

import com.applovin.shadow.okhttp3.internal.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory
    implements ThreadFactory
{
    public final int variant;
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory( int variant, String name, boolean daemon )
    {
        this.variant = variant;
        this.threadName = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread( Runnable r )
    {
        switch( this.variant )
        {
        case 0:
            Thread result = new Thread( r, this.threadName );
            // setDaemon works only before a thread starts, which holds here because the thread was
            // just created and has not been started.
            result.setDaemon( this.daemon );
            return result;
        default:
            return Util.default_( this.threadName, this.daemon, r );
        }
    }
}

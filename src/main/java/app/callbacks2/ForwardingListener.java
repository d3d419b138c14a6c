/*
 * An ll1 listener that binds one extra argument. Each a(sender, formatEvent) call goes to the ay
 * delegate as a(argument, sender, formatEvent), with the bound argument placed first.
 */
package app.callbacks2;

import yads.ay;
import yads.f43;
import yads.ll1;
import yads.ml1;

public final class ForwardingListener implements ll1
{

    public final ay delegate;

    public final Object argument;

    public ForwardingListener( ay delegate, Object argument )
    {
        this.delegate = delegate;
        this.argument = argument;
    }

    @Override
    public final void a( ml1 sender, f43 formatEvent )
    {
        this.delegate.a( this.argument, sender, formatEvent );
    }
}

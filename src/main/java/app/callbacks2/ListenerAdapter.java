/*
 * Serves as both pn2 and on2 for one ou1 owner. A value arrives cast to String and an oj3 event
 * passes through unchanged, each to the matching pu1.a overload.
 */
package app.callbacks2;

import yads.oj3;
import yads.on2;
import yads.ou1;
import yads.pn2;
import yads.pu1;

public final class ListenerAdapter
    implements pn2, on2
{
    public final ou1 owner;

    public ListenerAdapter( ou1 owner )
    {
        this.owner = owner;
    }

    @Override
    public void a( Object value )
    {
        pu1.a( this.owner, (String)value );
    }

    @Override
    public void a( oj3 event )
    {
        pu1.a( this.owner, event );
    }
}

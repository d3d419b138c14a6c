/*
 * Forwards a view click to one of two static yp1 handlers, together with the owner and item stored
 * at construction. Variant 0 selects yp1.a, and any other value, such as 1 or -1, selects yp1.b.
 */
package app.callbacks2;

import android.view.View;

import yads.l90;
import yads.yp1;

public final class ClickListener implements View.OnClickListener {

    public final int variant;
    public final yp1 owner;

    public final l90 item;

    public ClickListener( yp1 owner, l90 item, int variant )
    {
        this.variant = variant;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick( View view )
    {
        switch( this.variant )
        {
        case 0: yp1.a( this.owner, this.item, view );
            return;
        default: yp1.b( this.owner, this.item, view );
        }
    }
}

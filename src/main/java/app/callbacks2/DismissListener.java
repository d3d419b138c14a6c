/*
 * A dialog dismiss listener with no state that passes each dismissed dialog straight to gd_2.a.
 */
package app.callbacks2;

import android.content.DialogInterface;

import yads.gd_2;

public final class DismissListener implements DialogInterface.OnDismissListener
{
    @Override
    public final void onDismiss( DialogInterface dialog )
    {
        gd_2.a( dialog );
    }
}

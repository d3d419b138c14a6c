/*
 * Dispatches dialog button clicks by a fixed selector. Selector 0 cancels the dialog, which fires
 * its cancel listener. Selector 1 passes the dialog and button index to b90.a, and any other value
 * passes them to b90.b.
 */
package hu.selronia.tibowa.ui;

import android.content.DialogInterface;

import yads.b90;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;

    public DialogClickListener(int which) {
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (which) {
            case 0 -> dialogInterface.cancel();
            case 1 -> b90.a(dialogInterface, i);
            default -> b90.b(dialogInterface, i);
        }
    }
}

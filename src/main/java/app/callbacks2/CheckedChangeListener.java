/*
 * Turns a CompoundButton check-state change into a static call on o23. It passes the stored owner
 * and n90 listener together with the toggled button and its new checked state, unchanged.
 */
package app.callbacks2;

import android.widget.CompoundButton;

import yads.n90;
import yads.o23;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final o23 owner;

    public final n90 listener;

    public CheckedChangeListener( o23 base, n90 listener ) {
        this.owner = base;
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
        o23.a( this.owner, this.listener, buttonView, isChecked );
    }
}

/*
 * Shows a floating action button when run, but only if the owning AdFragment reports its view as
 * still active at that moment, so a run after the owner's view is gone does nothing. Kind 0 treats
 * the view as an ExtendedFloatingActionButton and any other kind as a FloatingActionButton. A view
 * of the wrong type makes the cast throw.
 */
package hu.selronia.tibowa.ui;

import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ShowFabRunnable implements Runnable {

    public final AdFragment owner;

    public final int kind;

    public final View view;

    public ShowFabRunnable(AdFragment owner, View view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                if (owner.isViewActive()) {
                    ((ExtendedFloatingActionButton) view).show();
                }
            }
            default -> {
                if (owner.isViewActive()) {
                    ((FloatingActionButton) view).show();
                }
            }
        }
    }
}

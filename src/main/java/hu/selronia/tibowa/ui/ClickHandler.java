/*
 * Handles a click for an AdFragment that also acts as a FragmentHost. Action 0 dismisses the host,
 * and any other action clears the selection on the host's SelectionTracker. The constructor's cast
 * throws ClassCastException unless the host is an AdFragment.
 */
package hu.selronia.tibowa.ui;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int action;

    public final AdFragment owner;

    public ClickHandler(FragmentHost owner, int action) {
        this.action = action;
        this.owner = (AdFragment) owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0 -> {
                ((FragmentHost) owner).dismiss();
            }
            default -> {
                ((FragmentHost) owner).getBinding().clearSelection();
            }
        }

    }
}

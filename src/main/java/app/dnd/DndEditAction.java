/*
 * Bundles three follow-up steps for the do-not-disturb edit screen behind one Runnable. Action 0
 * reloads the view model from the fragment's arguments when a view model exists. Action 1 hides
 * the loading overlay and chains a new instance with action 2. Any other action calls
 * onOverlayHidden.
 */
package app.dnd;

import hu.selronia.tibowa.ui.ApplicationViewModel;
import hu.selronia.tibowa.ui.dnd.DndEditFragment;
import hu.selronia.tibowa.uimanager.TransitionUtils;

public final class DndEditAction implements Runnable {
    // Selects which of the bundled actions run() performs
    public final int action;
    public final DndEditFragment fragment;

    public DndEditAction(DndEditFragment dndEditFragment, int i) {
        this.action = i;
        this.fragment = dndEditFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                DndEditFragment dndEditFragment = this.fragment;
                ApplicationViewModel applicationViewModel = dndEditFragment.viewModel;
                if (applicationViewModel != null) {
                    applicationViewModel.refreshWithBundle(dndEditFragment.getArguments());
                    break;
                }
                break;
            case 1:
                DndEditFragment editFragment = this.fragment;
                // The action-2 instance is handed to hideLoadingOverlayThen as its continuation,
                // which is how onOverlayHidden gets reached.
                TransitionUtils.hideLoadingOverlayThen(editFragment, editFragment.loadingOverlay, new DndEditAction(editFragment, 2));
                break;
            default:
                this.fragment.onOverlayHidden();
                break;
        }
    }
}

package unnamed;

import app.dnd.DndEditViewModel;

import hu.selronia.haylou.hello.ui.dnd.DndEditFragment;

/**
 * Posted by the do-not-disturb editor when it starts, after the short animation time: loads the
 * entry its arguments name into the view model (if the view model exists).
 */
public final class DndEditDelayedAction implements Runnable {
    private final DndEditFragment fragment;

    public DndEditDelayedAction(DndEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        DndEditViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.refreshWithBundle(fragment.getArguments());
        }
    }
}

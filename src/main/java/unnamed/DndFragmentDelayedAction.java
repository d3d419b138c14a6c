package unnamed;

import hu.selronia.haylou.hello.ui.dnd.DndFragment;

/**
 * Posted by the do-not-disturb list when it starts, after the short animation time: once the
 * screen's enter animation is over, the add button is shown (if the view still exists).
 */
public final class DndFragmentDelayedAction implements Runnable {
    private final DndFragment fragment;

    public DndFragmentDelayedAction(DndFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding != null) {
            fragment.binding.addButton.show();
        }
    }
}

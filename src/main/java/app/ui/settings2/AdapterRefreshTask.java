/*
 * Runnable that makes both recycler views of the shortcut menu fragment redraw their item
 * decorations. Mode 0 does not redraw directly: it posts a mode 1 copy of itself onto the
 * fragment's view, so the redraw runs only when that view's queue reaches it. Both modes do
 * nothing once the adapter's weak fragment reference is null or cleared.
 */
package app.ui.settings2;

import java.lang.ref.Reference;

public final class AdapterRefreshTask implements Runnable {
    public final MenuItemAdapter adapter;
    public final int mode;

    public AdapterRefreshTask(MenuItemAdapter menuItemAdapter, int mode) {
        this.mode = mode;
        this.adapter = menuItemAdapter;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                Reference reference = this.adapter.fragmentRef;
                if (reference != null) {
                    // Posting defers the redraw instead of running it inside the current call.
                    if (reference.get() != null) {
                        ((ShortcutMenuFragment) reference.get()).getView().post(
                                new AdapterRefreshTask(this.adapter, 1));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every mode other than 0 lands here, and it invalidates both lists whichever
                // adapter created the task.
                Reference fragmentReference = this.adapter.fragmentRef;
                if (fragmentReference != null) {
                    if (fragmentReference.get() != null) {
                        ((ShortcutMenuFragment) fragmentReference.get()).binding.secondRecyclerView.invalidateItemDecorations();
                        ((ShortcutMenuFragment) fragmentReference.get()).binding.recyclerView.invalidateItemDecorations();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

/*
 * Observes the shortcut menu's two item lists and pushes each new value into the matching adapter
 * of ShortcutMenuFragment. Mode 0 feeds the main list shown in secondRecyclerView, and any other
 * mode feeds the other list in recyclerView. Each adapter is created lazily, on the first change
 * that arrives while the fragment has a binding.
 */
package app.ui.settings2;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver implements Observer {
    public final ShortcutMenuFragment fragment;
    public final int mode;

    public ListObserver(ShortcutMenuFragment shortcutMenuFragment, int mode) {
        this.mode = mode;
        this.fragment = shortcutMenuFragment;
    }

    @Override
    public void onChanged(Object t) {
        List list = (List) t;
        switch (this.mode) {
            case 0:
                ShortcutMenuFragment shortcutMenuFragment = this.fragment;
                // A change that arrives with no binding is dropped, and no adapter is made for it.
                if (shortcutMenuFragment.binding != null) {
                    if (shortcutMenuFragment.shortcutAdapter == null) {
                        shortcutMenuFragment.shortcutAdapter = new MenuItemAdapter(shortcutMenuFragment, true);
                        shortcutMenuFragment.binding.secondRecyclerView.setAdapter(shortcutMenuFragment.shortcutAdapter);
                    }
                    // submitItems copies the list, so later in-place edits to the LiveData value
                    // reach the adapter only when submitted again.
                    shortcutMenuFragment.shortcutAdapter.submitItems(list);
                    return;
                }
                return;
            default:
                ShortcutMenuFragment menuFragment = this.fragment;
                if (menuFragment.binding != null) {
                    if (menuFragment.secondaryAdapter == null) {
                        // false marks this as the non-main list, which decides the direction a row
                        // click moves an item.
                        menuFragment.secondaryAdapter = new MenuItemAdapter(menuFragment, false);
                        menuFragment.binding.recyclerView.setAdapter(menuFragment.secondaryAdapter);
                    }
                    menuFragment.secondaryAdapter.submitItems(list);
                    return;
                }
                return;
        }
    }
}

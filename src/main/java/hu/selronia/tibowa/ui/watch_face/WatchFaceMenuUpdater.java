/*
 * Keeps the action-mode menu in step with the adapter's selection. Every selection change and
 * every item state change calls updateMenuItems. That method refreshes the menu through
 * ActionModeHelper and enables back and share_selected only while at least one item is selected.
 * The index decides which fragment type the adapter's fragmentRef is cast to.
 */
package hu.selronia.tibowa.ui.watch_face;

import actionmode.ActionModeHelper;
import selection.Selection;
import tracker.SelectionListener;
import tracker.SelectionTracker;

import hu.selronia.tibowa.R;

public final class WatchFaceMenuUpdater extends SelectionListener {
    public final int index;
    public final WatchFaceAdapter owner;

    /**
     * wId becomes index: 0 treats the fragment as WatchFaceCustomFragment and any other value as
     * WatchFaceEditorFragment. A mismatch throws ClassCastException on the first change.
     */
    public WatchFaceMenuUpdater(WatchFaceAdapter owner, int wId) {
        super();
        this.index = wId;
        this.owner = owner;
    }

    @Override
    public final void onSelectionChanged() {
        updateMenuItems();
    }

    @Override
    public final void onItemStateChanged(Object key, boolean item) {
        updateMenuItems();
    }

    public final void updateMenuItems() {
        switch (index) {
            case 0: {
                final WatchFaceAdapter owner = this.owner;
                // Nothing happens when the reference is empty or no action mode is open, so
                // selection changes outside action mode leave menus alone.
                if (owner.fragmentRef != null && owner.fragmentRef.get() != null && ((WatchFaceCustomFragment) owner.fragmentRef.get()).actionMode != null) {
                    final SelectionTracker selection = owner.selection;
                    if (selection != null) {
                        // The count decides both items: 0 after the last deselect disables them, 2
                        // enables them.
                        final int count = selection.selected.size();
                        ActionModeHelper.updateMenu((WatchFaceCustomFragment) owner.fragmentRef.get());
                        ((WatchFaceCustomFragment) owner.fragmentRef.get()).actionMode.getMenu().findItem(R.id.back).setEnabled(count > 0);
                        ((WatchFaceCustomFragment) owner.fragmentRef.get()).actionMode.getMenu().findItem(R.id.share_selected).setEnabled(count > 0);
                    }
                }
                break;
            }
            default: {
                final WatchFaceAdapter owner = this.owner;
                // This is the same check as the other branch, with the fragment cast to
                // WatchFaceEditorFragment instead.
                if (owner.fragmentRef != null && owner.fragmentRef.get() != null && ((WatchFaceEditorFragment) owner.fragmentRef.get()).actionMode != null) {
                    final SelectionTracker selection = owner.selection;
                    if (selection != null) {
                        final int count = selection.selected.size();
                        ActionModeHelper.updateMenu((WatchFaceEditorFragment) owner.fragmentRef.get());
                        ((WatchFaceEditorFragment) owner.fragmentRef.get()).actionMode.getMenu().findItem(R.id.back).setEnabled(count > 0);
                        ((WatchFaceEditorFragment) owner.fragmentRef.get()).actionMode.getMenu().findItem(R.id.share_selected).setEnabled(count > 0);
                    }
                }
                break;
            }
        }
    }
}

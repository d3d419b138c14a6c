package tracker;

/**
 * Told by a {@link SelectionTracker} of each change: one item's state, or the selection as a whole
 * (after a restore or a clear).
 */
public abstract class SelectionListener {
    public void onItemStateChanged(Object key, boolean selected) {
    }

    public void onSelectionChanged() {
    }
}

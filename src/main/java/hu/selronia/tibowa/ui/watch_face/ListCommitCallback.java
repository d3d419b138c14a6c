package hu.selronia.tibowa.ui.watch_face;

/**
 * Runs once a list page's new list is committed to its adapter: the rows animate in (kind 0, the
 * custom watch faces page).
 */
public final class ListCommitCallback implements Runnable {
    public final WatchFaceCustomFragment fragment;
    public final int kind;

    public ListCommitCallback(WatchFaceCustomFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The page may have lost its view before the list was committed.
        if (fragment.binding != null) {
            fragment.binding.listView.scheduleLayoutAnimation();
        }
    }
}

package app.common;

/**
 * Holds a list row's view holder for a callback that runs later (a snackbar action), which reads
 * the row's adapter and position from it.
 */
public final class ViewHolderWrapper {
    public final Object holder;

    public ViewHolderWrapper(Object holder) {
        this.holder = holder;
    }
}

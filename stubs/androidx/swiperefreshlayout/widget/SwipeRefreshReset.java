// Stand-in for the step the bundled SwipeRefreshLayout (1.2) posts when a nested scroll stops with
// nothing pulled: the layout's own reset (package-private in the served library). Called members only.
package androidx.swiperefreshlayout.widget;

public final class SwipeRefreshReset {
    private SwipeRefreshReset() {
    }

    /** Puts the spinner back to its start: hidden, unscaled, at its original offset. */
    public static void reset(SwipeRefreshLayout layout) {
        layout.reset();
    }
}

/* Stand-in for a bundled ad SDK's posted step (named so in the tree), picked by kind; called members only. */
package dispatch;

import layout.MainLayoutBinding;

/** Kind 12: hands the new audio session id (second) on to its player component (first). */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind != 12) {
            throw new IllegalStateException("IndexedRunnable kind " + kind);
        }
        ((MainLayoutBinding) first).currentValue = second;
    }
}

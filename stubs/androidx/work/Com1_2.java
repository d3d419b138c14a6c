/* Stand-in for a bundled WorkManager internal (machine-made name); called members only. */
package androidx.work;

/**
 * A cancellation's parts as WatchFaceIndexCallback.cancel reads them: the listener that handles it (b), else
 * the signal it is forwarded to (c) and the task that runs after it (d).
 */
public final class Com1_2 {
    public Object b;
    public Object c;
    public Object d;
}

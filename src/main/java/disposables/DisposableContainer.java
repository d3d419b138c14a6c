package disposables;

/**
 * Represents the container contract for collecting disposables and
 * sharing a common disposed state.
 */
public interface DisposableContainer {

    /**
     * Adds a disposable to this container or disposes it if the
     * container has been disposed.
     * @param d the disposable to add, not null
     * @return true if successful, false if this container has been disposed
     */
    boolean add(Disposable2 d);

    /**
     * Removes (without dispose) a disposable from this container.
     * @param d the disposable to remove, not null
     * @return true if successful, false if this container has been disposed
     */
    boolean remove(Disposable2 d);

    /**
     * Removes (and disposes) a disposable from this container.
     * @param d the disposable to remove and dispose, not null
     * @return true if successful, false if this container has been disposed
     */
    boolean removeAndDispose(Disposable2 d);
}

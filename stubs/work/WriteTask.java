/* Stand-in for a bundled library internal (the name the code gives it); called members only. */
package work;

/** Counts the writes still pending for its owner; the owner is flushed when the last one is done. */
public class WriteTask {
    public int pendingCount;
    public final Owner owner;

    public WriteTask(Owner owner, int pendingCount) {
        this.owner = owner;
        this.pendingCount = pendingCount;
    }

    /** Writes out everything it holds. */
    public interface Owner {
        void flushAll();
    }
}

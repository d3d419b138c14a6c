/* Stand-in for a bundled ktor I/O pool (named so in the tree); called members only. */
package app.pools;

/** A pool of a given capacity; kind tells which objects it holds. Nothing borrows from it. */
public final class ObjectPool {
    public final int capacity;
    public final int kind;

    public ObjectPool(int capacity, int kind) {
        this.capacity = capacity;
        this.kind = kind;
    }
}

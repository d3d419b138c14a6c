/* Stand-in for a bundled Glide internal (the array pool's key pool, named so in the tree); called members only. */
package app.recycle;

import java.util.ArrayDeque;

/** Lookup keys to reuse (keyQueue), and a new one when none is left. */
public final class ArrayKeyPool {
    public final ArrayDeque keyQueue = new ArrayDeque();

    public Poolable create() {
        return new ArrayKey();
    }
}

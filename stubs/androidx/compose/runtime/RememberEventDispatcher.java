/* Stand-in for a bundled Compose runtime internal (the composition's remember-event dispatcher, cast under a clashing name in the tree); called members only. */
package androidx.compose.runtime;

import androidx.collection.o_2;
import androidx.compose.runtime.collection.com5_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what a composition forgets: the forgotten remembered values (the set in cache, made on
 * first use, and their order in observers) and the nodes to release.
 */
public final class RememberEventDispatcher {
    public o_2 cache;
    public final com5_2 observers = new com5_2(new Object[16]);
    public final List<i1> releasing = new ArrayList<>();

    /** Records a node that is released when the forgotten values are dispatched. */
    public void bindInitializer(i1 node) {
        releasing.add(node);
    }
}

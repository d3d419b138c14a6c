/* Stand-in for a bundled Compose runtime internal (named so in the tree); called members only. */
package tracing;

import java.util.ArrayList;

import kotlin.Pair;

/** Gathers the groups of a trace, each with its data, in order. */
public abstract class GroupTraceBuilder {
    public final ArrayList items = new ArrayList();

    public void add(Object group, Object data) {
        items.add(new Pair(group, data));
    }
}

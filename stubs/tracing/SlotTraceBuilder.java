/* Stand-in for a bundled Compose runtime internal (named so in the tree); called members only. */
package tracing;

/** A trace of the groups of one slot table (reader or writer). */
public final class SlotTraceBuilder extends GroupTraceBuilder {
    public final Object table;

    public SlotTraceBuilder(Object table) {
        this.table = table;
    }
}

/* Stand-in for a bundled library internal (machine-made name) that SortComparator orders; called members only. */
package ranking;

public final class BleCommandQueue {
    public int priority;
}

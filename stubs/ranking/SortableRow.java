/* Stand-in for a bundled library internal (machine-made name) that SortComparator orders; called members only. */
package ranking;

/** A ranked row: the flags and keys SortComparator kinds 25 and 26 compare. */
public final class SortableRow {
    public boolean pinned;
    public boolean hidden;
    public boolean locked;
    public boolean enabled;
    public boolean visible;
    public boolean starred;
    public boolean archived;
    public int position;
    public int level;
    public int slot;
    public int index;
    public String title;
}

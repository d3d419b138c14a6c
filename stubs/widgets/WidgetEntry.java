/* Stand-in for a bundled library internal (machine-made name) that SortComparator orders; called members only. */
package widgets;

public final class WidgetEntry {
    public int priority;
    public int index;
    public String label;
    public String name;
}

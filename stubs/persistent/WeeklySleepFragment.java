/* Stand-in for a bundled immutable-collections internal (the ordering a persistent list is sorted by, named so in the tree); called members only (none). */
package persistent;

public interface WeeklySleepFragment {
}

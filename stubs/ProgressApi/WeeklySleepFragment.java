/* Stand-in for a bundled library internal (named so in the tree); called members only. */
package ProgressApi;

public interface WeeklySleepFragment {
    void merge(WeeklySleepFragment other);
}

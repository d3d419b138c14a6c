/* Stand-in for a bundled HTTP client internal renamed into the tree (a task queue); called members only. */
package ui;

/** A named queue that work requests belong to. */
public class Workload {
    public final String name;

    public Workload(String name) {
        this.name = name;
    }
}

/* Stand-in for a bundled HTTP client internal renamed into the tree (a queued task); called members only. */
package ui;

/** One piece of work, run by the task runner; policy is the queue it was posted to. */
public abstract class WorkRequest {
    public final String name;
    public Workload policy;

    public WorkRequest(String name) {
        this.name = name;
    }

    public abstract void runOnce();
}

/* Stand-in for a bundled Media3 internal (its handler wrapper, named so in the tree); called members only. */
package json.writer;

public interface TaskHandler {
    boolean post(Runnable runnable);
}

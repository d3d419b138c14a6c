/* Stand-in for a bundled SDK internal renamed into the tree; called members only. */
package rc;

/** Told when the loader it waited on has been let go. */
public interface GpsRequestContinuation {
    void onLoaderReleased();
}

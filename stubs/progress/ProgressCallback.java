/* Stand-in for a bundled ad SDK's progress callback (named so in the tree); called members only. */
package progress;

public interface ProgressCallback {
    /** progress, and whether it is to be shown. */
    void updateProgress(int progress, boolean show);
}

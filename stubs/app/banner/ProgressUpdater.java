/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.banner;

/** Shows a countdown's progress. */
public interface ProgressUpdater {
    /** percent done (0-100) and whole seconds left. */
    void updateProgress(int percent, int secondsLeft);
}

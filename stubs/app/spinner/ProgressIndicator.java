/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.spinner;

public interface ProgressIndicator {
    /** percent done (0-100) and whole seconds left. */
    void updateProgress(int percent, int secondsLeft);
}

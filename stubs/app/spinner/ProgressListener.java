/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.spinner;

/** Hears a video's progress: the percent played, and the elapsed and total whole seconds. */
public interface ProgressListener {
    void onProgress(float percent, int elapsedSeconds, int durationSeconds);
}

/* Stand-in for the bundled VAST library's playback progress listener; called members only. */
package progress;

public interface ProgressListener {
    /** The playback has reached position (ms) of duration (ms), percent of the way. */
    void onProgress(int duration, int position, float percent);
}

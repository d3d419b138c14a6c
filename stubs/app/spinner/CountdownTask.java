/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.spinner;

/** The progress tick of a video: its host, the view it ticks on, elapsed and total milliseconds. */
public class CountdownTask {
    public Object videoHost;
    public Object progressView;
    public long elapsedMs;
    public long durationMs;
}

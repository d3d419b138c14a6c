package app.view;

/**
 * Accumulates elapsed time using elapsedRealtime deltas and can be stopped/resumed.
 */
public final class ProgressState {
    /**
     * Ticks cap elapsedMs at durationMs; time samples are elapsedRealtime milliseconds.
     */
    public boolean running;          // whether time should accumulate
    public long durationMs;          // total length
    public long elapsedMs;           // accumulated visible time
    public long lastTickMs;          // last elapsedRealtime sample
}

/* Stand-in for a bundled Media3 internal (a loader that a player keeps loading, named so in the tree); called members only. */
package app.media;

/** Positions are in microseconds; Long.MIN_VALUE means the loader has finished. */
public interface SequenceLoader {
    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(androidx.media3.exoplayer.p_2 loadingInfo);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}

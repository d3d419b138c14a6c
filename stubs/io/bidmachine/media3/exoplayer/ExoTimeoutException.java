/* Stand-in for the ad SDK's bundled copy of Media3's timeout error (ExoTimeoutException); called members only. */
package io.bidmachine.media3.exoplayer;

public final class ExoTimeoutException extends RuntimeException {
    /** Which player operation timed out. */
    public final int timeoutOperation;

    public ExoTimeoutException(int timeoutOperation) {
        super("Player operation " + timeoutOperation + " timed out.");
        this.timeoutOperation = timeoutOperation;
    }
}

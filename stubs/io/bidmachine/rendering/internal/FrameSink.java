package io.bidmachine.rendering.internal;

/**
 * Stand-in for a BidMachine rendering internal: a view that is moved to a playback frame, given
 * as offset, total and ratio.
 */
public interface FrameSink {
    void frameTo(long offset, long total, float ratio);
}

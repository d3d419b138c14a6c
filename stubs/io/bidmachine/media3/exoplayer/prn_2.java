package io.bidmachine.media3.exoplayer;

/**
 * Stand-in for the bundled player's merged class; only its type is used.
 */
public final class prn_2 {
}

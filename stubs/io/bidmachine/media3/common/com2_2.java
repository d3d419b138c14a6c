package io.bidmachine.media3.common;

/**
 * Stand-in for the bundled player's media format class; nothing is called on it here.
 */
public final class com2_2 {
}

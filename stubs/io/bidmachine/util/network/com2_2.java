package io.bidmachine.util.network;

/**
 * Stand-in for the bundled SDK's merged helper class; nothing is called on it here.
 */
public final class com2_2 {
}

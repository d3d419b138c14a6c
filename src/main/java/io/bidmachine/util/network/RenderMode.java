/*
 * Three constants, None, Native and Manual, with no behavior attached in this enum.
 */
package io.bidmachine.util.network;

public enum RenderMode {
    None,
    Native,
    Manual,
}

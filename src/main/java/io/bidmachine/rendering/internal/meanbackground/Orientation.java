/*
 * Axis of a Side: Left and Right are Horizontal, and Top and Bottom are Vertical.
 */
package io.bidmachine.rendering.internal.meanbackground;

public enum Orientation {
    Horizontal,
    Vertical
}

/*
 * Four rectangle corners; ordinals run top row first, left before right.
 */
package io.bidmachine.rendering.internal.meanbackground;

public enum Corner {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight
}

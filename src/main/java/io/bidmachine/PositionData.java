package io.bidmachine;

/**
 * The corner of a native ad that a label image is placed in.
 */
public enum PositionData {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight
}

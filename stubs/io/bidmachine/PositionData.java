package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's label position: the corner of a native ad that a label image is
 * placed in.
 */
public enum PositionData {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight
}

/*
 * The four edges a scan can start from, each tagged with the Orientation that tells
 * EdgeColorSearcher whether its outer position is an x or a y coordinate.
 */
package io.bidmachine.rendering.internal.meanbackground;

public enum Side {
    Left(Orientation.Horizontal),
    Top(Orientation.Vertical),
    Right(Orientation.Horizontal),
    Bottom(Orientation.Vertical);
    
    private final Orientation orientation;

    private Side(Orientation orientation) {
        this.orientation = orientation;
    }

    public Orientation getOrientation() {
        return this.orientation;
    }
}

/*
 * Immutable value pairing a touch point with the position and size of the view it hit. Values are
 * compared field by field, equal touches hash alike, and toString lists all six fields in
 * declaration order.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model;

/** Represents touch event with view position and size */
public final class AdTouch {
    /**
     * The constructor stores every value as given, with no range checks, so negative or
     * out-of-view coordinates are kept unchanged.
     */
    public final int viewPositionX;
    public final int viewPositionY;
    public final int viewSizeHeight;
    public final int viewSizeWidth;
    public final int touchX;
    public final int touchY;

    public AdTouch(
            int viewPositionX,
            int viewPositionY,
            int viewSizeHeight,
            int viewSizeWidth,
            int touchX,
            int touchY) {
        this.viewPositionX = viewPositionX;
        this.viewPositionY = viewPositionY;
        this.viewSizeHeight = viewSizeHeight;
        this.viewSizeWidth = viewSizeWidth;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdTouch)) {
            return false;
        } else {
            AdTouch that = (AdTouch) other;
            // Fields are compared in declaration order, and the first difference returns false.
            if (viewPositionX != that.viewPositionX) {
                return false;
            } else if (viewPositionY != that.viewPositionY) {
                return false;
            } else if (viewSizeHeight != that.viewSizeHeight) {
                return false;
            } else if (viewSizeWidth != that.viewSizeWidth) {
                return false;
            } else if (touchX != that.touchX) {
                return false;
            } else {
                return touchY == that.touchY;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 over the fields in declaration order, with height
        // before width as in the constructor. Example: viewPositionX = 1 with all others 0 gives
        // 31^5 = 28629151, while touchY = 1 alone gives 1. Large values wrap around silently in
        // int arithmetic.
        return ((((viewPositionX * 31 + viewPositionY) * 31 + viewSizeHeight) * 31 + viewSizeWidth)
                        * 31
                        + touchX)
                * 31
                + touchY;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdTouch(viewPositionX=");
        sb.append(viewPositionX);
        sb.append(", viewPositionY=");
        sb.append(viewPositionY);
        sb.append(", viewSizeHeight=");
        sb.append(viewSizeHeight);
        sb.append(", viewSizeWidth=");
        sb.append(viewSizeWidth);
        sb.append(", touchX=");
        sb.append(touchX);
        sb.append(", touchY=");
        // The closing ')' is appended last, giving for example AdTouch(viewPositionX=0,
        // viewPositionY=0, viewSizeHeight=0, viewSizeWidth=0, touchX=0, touchY=0).
        return sb.append(touchY).append(')').toString();
    }
}

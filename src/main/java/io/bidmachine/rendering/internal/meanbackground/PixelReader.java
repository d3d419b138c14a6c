/*
 * Copies a rectangle of bitmap pixels into a new row-major int array with stride rect.width(), so
 * the pixel at (x, y) lands at (x-left)+(y-top)*width.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class PixelReader {
    public static final PixelReader primary = new PixelReader();

    public static final PixelReader secondary = new PixelReader();

    public static int[] readPixels(Bitmap bitmap, Rect rect) {
        int[] iArr = new int[rect.width() * rect.height()];
        bitmap.getPixels(iArr, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height());
        return iArr;
    }
}

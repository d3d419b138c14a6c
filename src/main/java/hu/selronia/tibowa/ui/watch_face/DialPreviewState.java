/*
 * Mutable holder with no behavior that keeps a dial preview's geometry, paint, drawables, bitmap
 * and index together as one object.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class DialPreviewState {
    public RectF area;
    public Paint paint;
    public Drawable background;
    public int index;
    public Bitmap bitmap;
    public Rect bounds;
    public io.sentry.config.com4_2 config;
}

/*
 * Draws a bitmap scaled into the drawable's bounds, either as a rounded rectangle through a
 * clamped bitmap shader or, when isCircular is set, as a centred circle. Geometry is worked out
 * lazily. The constructor and onBoundsChange set dirty, and updateBounds, called at the start of
 * draw and getOutline, recomputes destRect, srcRectF, the shader matrix and the circle radius
 * once, then clears dirty. The paint is shared by drawing and by the alpha, filter, dither and
 * bitmap-filter setters.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * Draws a bitmap with rounded corners, or as a circle when {@code isCircular} is set.
 */
public final class CircularBitmapDrawable extends Drawable {
    public final Bitmap bitmap;
    public final int intrinsicWidth;
    public final int intrinsicHeight;
    public final BitmapShader shader;
    public final Paint paint;
    public final Matrix matrix;
    public final Rect destRect;
    public final RectF srcRectF;
    public float cornerRadius;
    public int targetDensity;
    public final int gravity;
    public boolean isCircular;
    public boolean dirty;

    /**
     * Without Resources the density stays at 160. The intrinsic sizes are the bitmap's size scaled
     * to that density, or -1 for both when the bitmap is null.
     */
    public CircularBitmapDrawable(Resources res, Bitmap bitmap) {
        targetDensity = 160;
        gravity = 119;
        paint = new Paint(3);
        matrix = new Matrix();
        destRect = new Rect();
        srcRectF = new RectF();
        dirty = true;
        if (res != null) {
            targetDensity = res.getDisplayMetrics().densityDpi;
        }

        this.bitmap = bitmap;
        if (this.bitmap != null) {
            final int targetDensity = this.targetDensity;
            intrinsicWidth = this.bitmap.getScaledWidth(targetDensity);
            intrinsicHeight = this.bitmap.getScaledHeight(targetDensity);
            // CLAMP on both axes repeats edge pixels outside the mapped bitmap; the matrix built
            // in updateBounds maps the bitmap exactly onto srcRectF, so the drawn area matches it.
            shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        } else {
            intrinsicWidth = -1;
            intrinsicHeight = -1;
            shader = null;
        }

    }

    @Override
    public final void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }

        // updateBounds puts the shader on the paint whenever one exists, so with a bitmap the
        // round-rect branch is taken unless the shader was later removed from the public paint.
        updateBounds();
        if (paint.getShader() == null) {
            canvas.drawBitmap(bitmap, null, destRect, paint);
        } else {
            canvas.drawRoundRect(srcRectF, cornerRadius, cornerRadius, paint);
        }

    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (this.isCircular) {
            // This uses integer division, so a 101 by 80 bitmap gives 80 / 2 = 40. updateBounds
            // later replaces the value with half the side of the fitted square.
            this.cornerRadius = Math.min(this.intrinsicHeight, this.intrinsicWidth) / 2;
        }

        dirty = true;
    }

    @Override
    public final int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public final void setAlpha(int alpha) {
        // Invalidates only when the value really changes, so setting the same alpha again requests
        // no redraw.
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final void setDither(boolean dither) {
        paint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public final void setFilterBitmap(boolean filter) {
        paint.setFilterBitmap(filter);
        invalidateSelf();
    }

    @Override
    public final int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public final int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public final int getOpacity() {
        // gravity is final and always 119, so that test always passes. The result is -1 only for a
        // non-circular bitmap without alpha, drawn at full paint alpha with a corner radius of at
        // most 0.05, and -3 in every other case.
        return gravity == 119 && !isCircular && bitmap != null && !bitmap.hasAlpha() && paint.getAlpha() >= 255 ? (cornerRadius > 0.05F ? -3 : -1) : -3;
    }

    @Override
    public final ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }

    /**
     * Runs only while dirty is set, so a change to isCircular or cornerRadius reaches the geometry
     * only after the bounds change or dirty is set again.
     */
    public final void updateBounds() {
        if (dirty) {
            if (isCircular) {
                int minDimen = Math.min(intrinsicWidth, intrinsicHeight);
                Gravity.apply(gravity, minDimen, minDimen, getBounds(), destRect, 0);
                // Squares the destination. If Gravity.apply yields 300 by 200, insetX is 200, the
                // rect is inset by 50 on the left and right, and the radius becomes 100.
                int insetX = Math.min(destRect.width(), destRect.height());
                destRect.inset(Math.max(0, (destRect.width() - insetX) / 2), Math.max(0, (destRect.height() - insetX) / 2));
                cornerRadius = 0.5F * (float) insetX;
            } else {
                Gravity.apply(gravity, intrinsicWidth, intrinsicHeight, getBounds(), destRect, 0);
            }

            srcRectF.set(destRect);
            if (shader != null) {
                Matrix matrix = this.matrix;
                // Translate, then pre-scale, maps bitmap pixels onto srcRectF. For example, a 200
                // by 100 bitmap drawn into a 100 by 100 rect at (10, 20) gets scale 0.5 by 1.0 and
                // offset (10, 20).
                matrix.setTranslate(srcRectF.left, srcRectF.top);
                matrix.preScale(srcRectF.width() / bitmap.getWidth(), srcRectF.height() / bitmap.getHeight());
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
            }

            dirty = false;
        }

    }

    @Override
    public final void getOutline(Outline outline) {
        // Recomputes first, so the outline uses the same rect and radius that draw would paint.
        updateBounds();
        outline.setRoundRect(destRect, cornerRadius);
    }
}

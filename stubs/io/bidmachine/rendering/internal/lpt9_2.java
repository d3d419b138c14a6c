/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A rounded rectangle drawable: fill paint (finally_), its state (throws_), corner radius and border. */
public class lpt9_2 extends Drawable {
    public final Paint finally_ = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final State throws_ = new State();
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float radius;

    public lpt9_2() {
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(0f);
    }

    /** The fill and stroke colours of the drawable. */
    public final class State {
        public ColorStateList throw_;
        public ColorStateList finally_;

        /** Applies the state's colours. */
        public void throws_() {
            if (finally_ != null) {
                lpt9_2.this.finally_.setColor(finally_.getDefaultColor());
            }
            if (throw_ != null) {
                stroke.setColor(throw_.getDefaultColor());
            }
            invalidateSelf();
        }
    }

    public void extends_(int cornerRadius) {
        radius = cornerRadius;
        invalidateSelf();
    }

    /** Sets the border's width and colour. */
    public static void finally_(lpt9_2 drawable, int width, int color) {
        drawable.stroke.setStrokeWidth(width);
        drawable.stroke.setColor(color);
        drawable.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        canvas.drawRoundRect(rect, radius, radius, finally_);
        if (stroke.getStrokeWidth() > 0f) {
            float inset = stroke.getStrokeWidth() / 2f;
            rect.inset(inset, inset);
            canvas.drawRoundRect(rect, radius, radius, stroke);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        finally_.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        finally_.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

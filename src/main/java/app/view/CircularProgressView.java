/*
 * Draws a countdown ring: a filled background circle, a progress arc that shrinks as time passes,
 * and the remaining whole seconds in the center. Time lives in the shared ProgressState, which a
 * VisibilityTask of type 0 advances about every 16 ms after scheduleTick posts it. That task
 * writes progressPercent and remainingSeconds back and invalidates the view, and the finished flag
 * makes the listener fire at most once. The constructor, style changes and size changes all go
 * through updateGeometry to recompute the circle, the stroke inset and the text size.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

import ads.model.FontStyle;
import ads.model.ViewStyle;

import app.net.MainThreadDispatcher;

import io.bidmachine.rendering.internal.com3_2;
import io.bidmachine.rendering.internal.lpt4;
import io.bidmachine.util.nul;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CircularProgressView extends View implements com3_2 {

    /**
     * VisibilityTask mutates this on each tick, and setDuration and scheduleTick also change it.
     */
    public final ProgressState timer;

    public void setListener(@Nullable ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Resetting lastTickMs to now keeps earlier time out of the next tick's delta. This method
     * does not clear finished and does not post a tick.
     */
    public void setDuration(long durationMs) {
        this.timer.durationMs = durationMs;
        this.timer.elapsedMs = 0;
        this.timer.lastTickMs = SystemClock.elapsedRealtime();
    }

    /**
     * Holds the tick task that is currently queued. The task reposts this same instance, so
     * removing it in scheduleTick stops the loop.
     */
    public VisibilityTask pendingTask;

    public final RectF outerRect = new RectF();

    public final RectF innerRect = new RectF();
    public final Paint backgroundPaint;
    public final Paint progressPaint;
    public final Paint textPaint;

    public float centerX;
    public float centerY;

    public ProgressListener listener;
    public float strokeWidth;

    public int remainingSeconds; // integer seconds left (ceil)

    public CircularProgressView(Context context) {
        super(context);

        this.timer = new ProgressState();
        this.timer.running = false;
        this.timer.durationMs = 0;
        this.timer.elapsedMs = 0;
        this.timer.lastTickMs = 0;
        this.finished = new AtomicBoolean(false);
        // progress 100 -> 0
        this.progressPercent = 100f;
        // -1 ( clockwise)
        this.direction = -1;
        this.onlyVisibleWork = false;

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(lpt4.extends_);
        backgroundPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(lpt4.default_);
        progressPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(lpt4.default_);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        float dpToPx = nul.default_(54, context);
        // These are initial values only; updateGeometry below replaces centerX and centerY with
        // the center of the outer square.
        this.centerX = dpToPx;
        this.centerY = nul.default_(54, context);
        float dpToPx2 = nul.default_(3, context);
        this.strokeWidth = dpToPx2;
        progressPaint.setStrokeWidth(dpToPx2);

        // Prepare geometry
        updateGeometry();
    }

    /**
     * Only non-null style fields are applied. Geometry is recomputed because the stroke width
     * changes the inset and the text size.
     */
    @Override
    public void default_(ViewStyle style) {
        FontStyle fontStyle = style.font;
        if (fontStyle != null) {
            Typeface typeface = Typeface.create(Typeface.DEFAULT, fontStyle.getWeight());
            textPaint.setTypeface(typeface);
        }

        Integer num = style.backgroundColor;
        if (num != null) {
            backgroundPaint.setColor(num);
        }

        Context context = getContext();
        Float strokeWidthDp = style.strokeWidth;
        Integer num2;
        if (strokeWidthDp != null) {
            num2 = nul.default_(strokeWidthDp, context);
        } else {
            num2 = null;
        }
        Paint paint = progressPaint;
        if (num2 != null) {
            float progressStrokeWidth = num2;
            this.strokeWidth = progressStrokeWidth;
            paint.setStrokeWidth(progressStrokeWidth);
        }
        Integer num3 = style.progressColor;
        if (num3 != null) {
            paint.setColor(num3);
        }
        updateGeometry();
    }

    public void setClockwise(boolean clockwise) {
        if (clockwise) {
            direction = (byte) -1; // clockwise
        } else {
            direction = (byte) 1; // counter-clockwise
        }
    }

    public byte direction;

    public void setOnlyVisibleWork(boolean onlyVisibleWork) {
        this.onlyVisibleWork = onlyVisibleWork;
    }

    public boolean onlyVisibleWork;
    public float progressPercent;

    public final AtomicBoolean finished;
    /**
     * Removes any queued tick before checking finished, so calling this again never leaves two
     * tick loops running. lastTickMs is set to now so that time before the call is not counted.
     */
    public void scheduleTick() {
        ProgressState timer = this.timer;
        timer.running = false;
        VisibilityTask pendingTask = this.pendingTask;
        if (pendingTask != null) {
            MainThreadDispatcher.removeCallback(pendingTask);
            this.pendingTask = null;
        }

        AtomicBoolean finished = this.finished;
        if (finished.get()) {
            return;
        }

        timer.running = true;
        timer.lastTickMs = SystemClock.elapsedRealtime();

        // Animate approximately at 60fps
        VisibilityTask task = new VisibilityTask(this, 0);
        this.pendingTask = task;
        MainThreadDispatcher.postDelayed(task, 16L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int w = getWidth();
        final int h = getHeight();

        // remainingSeconds is 0 before the first tick and after completion, so nothing is drawn at
        // those times.
        if (w == 0 || h == 0 || remainingSeconds == 0) {
            return;
        }

        // Draw background circle
        final float angle = (360f - progressPercent * 360f * 0.01f) * (float) direction;
        canvas.drawArc(outerRect, 0f, 360f, false, backgroundPaint);

        canvas.drawArc(innerRect, 270f, angle, false, progressPaint);

        // Draw remaining seconds
        String text = String.valueOf(remainingSeconds);

        Paint paint = textPaint;
        // ascent is negative, so this moves the baseline down by half the glyph height. Example:
        // ascent -30 and descent 8 put the baseline 11 px below centerY.
        float yPos = centerY - (paint.ascent() + paint.descent()) / 2f;
        canvas.drawText(text, centerX, yPos, textPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGeometry();
    }

    public void updateGeometry() {
        final int w = getWidth() - getPaddingLeft() - getPaddingRight();
        final int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The circle uses the smaller padded side but is centered in the full view.
        final int size = Math.min(w, h);

        // Outer rect (bounds)
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        outerRect.set(left, top, left + size, top + size);
        centerX = outerRect.centerX();
        centerY = outerRect.centerY();
        // Inner stroke rect for progress
        float inset = strokeWidth / 2f;
        innerRect.set(
                outerRect.left + inset,
                outerRect.top + inset,
                outerRect.right - inset,
                outerRect.bottom - inset);

        // Text size proportional
        float desired = outerRect.width() - strokeWidth * 2f;
        // Fit the number into the inscribed square with a small margin
        float textSizePx = desired * 0.70710677f * 0.9f;
        // Example: size 108 and stroke 3 give (108 - 6) * 0.7071 * 0.9 ≈ 64.9 px text.
        textPaint.setTextSize(textSizePx);
    }
}

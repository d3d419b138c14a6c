/*
 * Draws a horizontal progress bar: a full-width background line, with a foreground line over it
 * whose length is percent of the padded width. The stroke is as thick as the measured height.
 * Style updates set the two colors, and the throws_ callback stores a new percent and requests a
 * redraw.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import ads.model.ViewStyle;

import io.bidmachine.rendering.internal.com3_2;
import io.bidmachine.rendering.internal.con_2;
import io.bidmachine.rendering.internal.lpt4;

import org.jetbrains.annotations.NotNull;

public final class LinearProgressView extends View implements com3_2, con_2 {

    /**
     * Read as 0 to 100, since onDraw divides it by 100.
     */
    public float percent;

    public final Paint linePaint;

    /**
     * Starts at 0, which is fully transparent, until a style or a setter provides a color.
     */
    public int lineBackgroundColor;

    public int lineColor;

    public LinearProgressView(@NotNull Context context) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.linePaint = new Paint(1);
        this.lineColor = lpt4.default_;
    }

    @Override
    public void default_(ViewStyle style) {
        Number num = style.backgroundColor;
        if (num != null) {
            this.lineBackgroundColor = num.intValue();
        }
        Number num2 = style.progressColor;
        if (num2 != null) {
            this.lineColor = num2.intValue();
        }
    }

    public int getLineBackgroundColor() {
        return lineBackgroundColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    @NotNull
    public Paint getLinePaint() {
        return linePaint;
    }

    public float getPercent() {
        return percent;
    }

    public void setLineBackgroundColor(int lineBackgroundColor) {
        this.lineBackgroundColor = lineBackgroundColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    @Override
    public void throws_(long elapsedMillis, long totalMillis, float percent) {
        this.percent = percent;
        // postInvalidate, unlike invalidate, can be called from a thread other than the UI thread.
        postInvalidate();
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float measuredHeight = getMeasuredHeight();
        // A stroke width equal to the height makes the line fill the view vertically; it is
        // refreshed on every measure.
        this.linePaint.setStrokeWidth(measuredHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is the content width between the paddings. Example: width 200 with 10 px padding on
        // each side gives 180, and percent 50 ends the foreground at x = 100.
        int paddingRight = (getWidth() - getPaddingLeft()) - getPaddingRight();
        float measuredHeight = (getMeasuredHeight() / 2.0f) + getPaddingTop();
        // The background goes first so the foreground paints over it with the same Paint.
        this.linePaint.setColor(this.lineBackgroundColor);
        canvas.drawLine(getPaddingLeft(), measuredHeight, paddingRight + getPaddingLeft(), measuredHeight, this.linePaint);
        this.linePaint.setColor(this.lineColor);
        canvas.drawLine(getPaddingLeft(), measuredHeight, getPaddingLeft() + (paddingRight * this.percent / 100), measuredHeight, this.linePaint);
    }
}

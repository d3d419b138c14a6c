/*
 * Shows a horizontal gradient strip with one marker per colour stop. setWatchFaceColor stores the
 * colour model and a MutableLiveData whose Integer value is the selected stop index, then builds
 * the shader through updateGradient, which also reruns on size changes. onDraw paints a frame and
 * the strip, then for each stop a dot along the top edge, a dashed vertical guide and a percentage
 * label at the bottom, highlighting the selected stop. Taps go to a GestureDetectorCompat with a
 * ColorStopGestureListener.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.google.android.material.color.MaterialColors;

import hu.selronia.tibowa.model.WatchFaceColor;
import hu.selronia.tibowa.uimanager.UiHelper;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

public class BottomSheetWatchFaceColorGradientView extends View {

    public final float selectedLineWidth;
    public final float selectedRadius;
    public final float dotRadius;
    public final float horizontalInset;
    public final float padding;
    public final float labelTextSize;
    public final float hairlineWidth;
    public final float lineWidth;
    public final float topOffset;
    public final int borderColor;
    public final int accentColor;
    public final int textColor;
    public final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = WatchFaceManager.createTextPaint();
    public final Path linePath = new Path();
    /**
     * Its colour and position arrays, read by the same index, drive both the shader and the stop
     * markers.
     */
    public WatchFaceColor watchFaceColor;
    public float gradientWidth;
    public LinearGradient gradient;
    public GestureDetectorCompat gestureDetector;
    /**
     * Holds the selected stop index as an Integer; onDraw unboxes it, so it must be set and hold a
     * value before a draw with a colour present.
     */
    public androidx.lifecycle.MutableLiveData lifecycleOwner;

    public BottomSheetWatchFaceColorGradientView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setLayerType(LAYER_TYPE_HARDWARE, null);

        borderColor = MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnBackground);
        accentColor = UiHelper.resolvePrimaryColor(getContext());
        textColor = MaterialColors.getColor(getContext(), android.R.attr.textColorSecondary, 0);
        float hairline = UiHelper.dpToPx(0.5F, getContext());
        // 0.5 dp is under one pixel on screens with density below 2, so the width is raised to 1
        // px to keep the frame and dot rings visible.
        if (hairline < 1F) {
            //force hairline width
            hairline = 1F;
        }
        hairlineWidth = hairline;
        lineWidth = UiHelper.dpToPx(1, getContext());
        selectedLineWidth = UiHelper.dpToPx(2, getContext());
        padding = UiHelper.dpToPx(4, getContext());
        selectedRadius = UiHelper.dpToPx(8, getContext());
        dotRadius = UiHelper.dpToPx(10, getContext());
        labelTextSize = UiHelper.dpToPx(12, getContext());
        horizontalInset = UiHelper.dpToPx(20, getContext());
        topOffset = UiHelper.dpToPx(26, getContext());

        linePaint.setColor(accentColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.BUTT);
        linePaint.setStrokeWidth(lineWidth);
        // Dashes and gaps of 4 dp each along the stop guides; BUTT caps keep each dash at that
        // length.
        linePaint.setPathEffect(new DashPathEffect(new float[]{padding, padding}, 0));

        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The smaller size used for the "%" sign; onDraw switches between this and labelTextSize
        // for each stop.
        textPaint.setTextSize(dotRadius);

        dotPaint.setStyle(Paint.Style.FILL);

        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(getContext(), new ColorStopGestureListener(this));
            gestureDetector.setIsLongpressEnabled(false);  // Disable long press
        }
    }

    public final void setWatchFaceColor(WatchFaceColor watchFaceColor, androidx.lifecycle.MutableLiveData lifecycleOwner) {
        this.watchFaceColor = watchFaceColor;
        this.lifecycleOwner = lifecycleOwner;
        if (watchFaceColor != null) {
            // Runs before the shader is built, since LinearGradient needs a positions array
            // matching the colours in length.
            watchFaceColor.fixColorsAndPositionsLength();
            updateGradient();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        updateGradient();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (watchFaceColor != null) {
            // No stop is highlighted when this index lies outside the colour array.
            int stopIndex = (Integer) lifecycleOwner.getValue();
            gradientPaint.setShader(null);
            gradientPaint.setColor(borderColor);
            // This rectangle reaches one hairline past the gradient on each side, so after the
            // gradient is painted over it only a thin frame remains.
            canvas.drawRect(
                    horizontalInset - hairlineWidth,
                    topOffset - hairlineWidth,
                    getWidth() - horizontalInset + hairlineWidth,
                    getHeight() - horizontalInset + hairlineWidth,
                    gradientPaint
            );

            gradientPaint.setShader(gradient);
            // The strip's bottom margin reuses horizontalInset, and its left and right edges match
            // the x range of the shader built in updateGradient.
            canvas.drawRect(horizontalInset, topOffset, getWidth() - horizontalInset, getHeight() - horizontalInset, gradientPaint);
            gradientWidth = getWidth() - horizontalInset * 2;
            for (int i = 0, colorsLength = watchFaceColor.getColors().length; i < colorsLength; i++) {
                int color = watchFaceColor.getColors()[i];
                // Positions run 0 to 1 across the strip. Example: width 360 and inset 20 give
                // gradientWidth 320, so position 0.25 puts the stop at x = 100 with label 25.
                float stopX = watchFaceColor.getPositions()[i] * gradientWidth + horizontalInset;
                // The selected stop gets an accent disc with the stop colour at the smaller
                // selectedRadius on top, leaving an accent ring; others get a hairline border
                // ring. Both branches reset text colour, bold and line width, so nothing carries
                // over to the next stop.
                if (i == stopIndex) {
                    dotPaint.setColor(accentColor);
                    canvas.drawCircle(stopX, dotRadius, dotRadius, dotPaint);
                    dotPaint.setColor(color);
                    canvas.drawCircle(stopX, dotRadius, selectedRadius, dotPaint);
                    textPaint.setColor(accentColor);
                    textPaint.setFakeBoldText(true);
                    linePaint.setStrokeWidth(selectedLineWidth);
                } else {
                    dotPaint.setColor(borderColor);
                    canvas.drawCircle(stopX, dotRadius, dotRadius, dotPaint);
                    dotPaint.setColor(color);
                    canvas.drawCircle(stopX, dotRadius, dotRadius - hairlineWidth, dotPaint);
                    textPaint.setColor(textColor);
                    textPaint.setFakeBoldText(false);
                    linePaint.setStrokeWidth(lineWidth);
                }
                linePath.reset();
                // Dots are centred dotRadius below the top, so the guide starts at the dot's
                // bottom edge and ends dotRadius plus lineWidth above the view's bottom.
                linePath.moveTo(stopX, dotRadius * 2);
                linePath.lineTo(stopX, getHeight() - dotRadius - lineWidth);
                canvas.drawPath(linePath, linePaint);

                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(labelTextSize);
                String label = String.valueOf(Math.round(watchFaceColor.getPositions()[i] * 100F));
                canvas.drawText(
                        label,
                        stopX,
                        getHeight() - lineWidth,
                        textPaint
                );

                float textWidth = textPaint.measureText(label);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(dotRadius);
                // The number is centred on stopX, so half its measured width places the "%" just
                // past its right edge, left-aligned at the smaller size.
                canvas.drawText("%", stopX + textWidth / 2F, getHeight() - lineWidth, textPaint);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returns true when the detector consumes the event; otherwise the default View handling
        // runs.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }

        event.getAction();

        return super.onTouchEvent(event);
    }

    public final void updateGradient() {
        // Skipped until the view is attached and laid out; onSizeChanged calls this again, so a
        // colour set before layout still gets its shader.
        if (watchFaceColor != null && getWidth() > 0 && isAttachedToWindow()) {
            float x1 = horizontalInset;
            float x2 = getWidth() - horizontalInset;
            gradient = new LinearGradient(x1, 0.0f, x2, 0.0f, watchFaceColor.getColors(), watchFaceColor.getPositions(), Shader.TileMode.CLAMP);
            invalidate();
        }
    }
}

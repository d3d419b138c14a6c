/*
 * Draws a 24-hour pulse chart into an image view. setData stores the entries, the limit lines and
 * a y-axis range in steps of ten. onSizeChanged keeps an offscreen bitmap matching the view size.
 * onDraw paints axes, hour labels, grid and limit lines straight onto the canvas, draws points,
 * curve and value labels into the bitmap, copies the bitmap on, then overlays the selected entry.
 * The showData and showLegend flags let one instance draw only the y-axis legend and another only
 * the data. onMeasure makes the data-only strip three times wider, and setShowLegend moves the
 * plot's left edge.
 */
package hu.selronia.haylou.hello.ui.pulse;

import android.content.Context;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.Date;
import java.util.List;

import hu.selronia.haylou.hello.R;

import androidx.core.content.res.ResourcesCompat;
import hu.selronia.tibowa.db.PulseEntity;

public class PulseDailyAndDetailsChartsView extends AppCompatImageView {

    public Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint thresholdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint emptyTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Path path = new Path();

    /**
     * Null means no data, and onDraw then shows the empty-data message instead of the plot.
     */
    public List<PulseEntity> pulseEntries;

    public Date date = new Date();

    public PulseEntity selectedEntry;

    public boolean hourMode;

    public String timeUnit;

    public Bitmap bitmap;

    public Canvas bitmapCanvas;

    /**
     * maxValueRounded is the top y-axis label. It starts at 180, and setData recomputes it as the
     * maximum pulse rounded up to a multiple of ten.
     */
    public int minPulse, lowerLimit, upperLimit, maxPulse, maxValueRounded = 180;

    public boolean showLegend = true, showData = true;

    public float thinStroke = UiHelper.dpToPx(1, getContext());

    public float rightMargin = UiHelper.dpToPx(2, getContext()), gap = UiHelper.dpToPx(3, getContext());

    /**
     * leftX is the plot's left edge: 22dp while the legend is shown, 0 without it. rightX is set
     * on each draw.
     */
    public float leftX, rightX;

    public float bottomY;

    /**
     * yStep counts the ten-unit bands between top and bottom labels, so the bottom label is
     * maxValueRounded - 10 * yStep. plotBottom is set on each draw.
     */
    public float yStep = 15, plotBottom;

    public float bottomMargin = UiHelper.dpToPx(14, getContext());

    public float topY;

    /**
     * Pixel height of the digit glyphs, used to place value labels below a point.
     */
    public int textHeight;

    public float labelX = UiHelper.dpToPx(18, getContext());

    public float smallStroke = UiHelper.dpToPx(4, getContext());

    public float textSize = UiHelper.dpToPx(10, getContext());



    public PulseDailyAndDetailsChartsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        float stepSize = UiHelper.dpToPx(8, getContext());
        int axisColor = MediaSessionCompat.Q1(getContext());
        int accentColor = UiHelper.resolvePrimaryColor(getContext());

        axisPaint.setColor(axisColor);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeCap(Paint.Cap.BUTT);
        axisPaint.setStrokeJoin(Paint.Join.MITER);
        axisPaint.setStrokeWidth(thinStroke);

        curvePaint.setColor(axisColor);
        curvePaint.setStyle(Paint.Style.STROKE);
        // DST_OVER paints the curve only under pixels already in the bitmap, so the points drawn
        // first stay on top.
        curvePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        curvePaint.setPathEffect(new CornerPathEffect(5f));
        curvePaint.setStrokeCap(Paint.Cap.ROUND);
        curvePaint.setStrokeJoin(Paint.Join.ROUND);
        curvePaint.setStrokeWidth(thinStroke);

        pointPaint.setColor(accentColor);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setStrokeJoin(Paint.Join.ROUND);
        pointPaint.setStrokeWidth(smallStroke);

        thresholdPaint.setColor(ResourcesCompat.getColor(getResources(), android.R.color.holo_red_dark, null));
        thresholdPaint.setStyle(Paint.Style.STROKE);
        thresholdPaint.setStrokeCap(Paint.Cap.BUTT);
        thresholdPaint.setStrokeWidth(thinStroke);
        thresholdPaint.setPathEffect(new DashPathEffect(new float[]{smallStroke, smallStroke}, 0f));

        guidePaint.setColor(accentColor);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeCap(Paint.Cap.BUTT);
        guidePaint.setStrokeWidth(thinStroke);
        guidePaint.setPathEffect(new DashPathEffect(new float[]{smallStroke, smallStroke}, 0f));

        highlightPaint.setColor(MediaSessionCompat.R1(getContext()));
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setAlpha(50);

        gridPaint.setColor(MediaSessionCompat.P1(getContext()));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeCap(Paint.Cap.BUTT);
        gridPaint.setStrokeWidth(thinStroke);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{smallStroke, smallStroke}, 0f));

        labelPaint.setColor(MediaSessionCompat.O1(getContext()));
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setTextSize(textSize);

        valuePaint.setColor(accentColor);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setHinting(Paint.HINTING_ON);
        valuePaint.setTextSize(textSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        emptyTextPaint.setColor(axisColor);
        emptyTextPaint.setStyle(Paint.Style.FILL);
        emptyTextPaint.setTextAlign(Paint.Align.CENTER);
        emptyTextPaint.setHinting(Paint.HINTING_ON);
        emptyTextPaint.setTextSize(UiHelper.dpToPx(16, getContext()));
        emptyTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));

        Rect textBounds = new Rect();
        // Measures the digit characters from index 0 up to index 9, exclusive, which is enough for
        // a digit height.
        labelPaint.getTextBounds("0123456789", 0, 9, textBounds);
        textHeight = textBounds.height();

        leftX = UiHelper.dpToPx(22, getContext());

        // Leaves room above the top grid line for its label.
        topY = textSize;

    }

    public void setData(List<PulseEntity> pulseEntries, String timeUnit,
                        int lowerLimit, int upperLimit, int minValue, int maxValue) {

        this.pulseEntries = pulseEntries;
        this.timeUnit = timeUnit;
        // timeUnit must be non-null. "HOUR" switches to hourly placement with value labels.
        hourMode = timeUnit.equals("HOUR");
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
        this.minPulse = minValue;
        this.maxPulse = maxValue;
        // Example: min 62 and max 128 give a top of 130, a floor of 60, and yStep 70 / 10 = 7, so
        // the labels run from 130 down to 60.
        maxValueRounded = (int) (Math.ceil((maxValue / 10f)) * 10);

        int minValueRounded = (int) (Math.floor((minPulse / 10f)) * 10);

        yStep = (maxValueRounded - minValueRounded) / 10;

        // Widens narrow ranges to at least three bands. Example: min 70 and max 78 give top 80,
        // floor 70 and yStep 1. The first check makes it top 90 with yStep 2, and the second makes
        // yStep 3, so the labels run 90 to 60 with the top raised only once.
        if (yStep < 3) {
            maxValueRounded += 10;
            yStep++;
        }
        if (yStep < 3) {
            yStep++;
        }

    }

    public List<PulseEntity> getPulseEntries() { return pulseEntries; }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // No bitmap exists before the first size change, so nothing is drawn until then.
        if (bitmap != null) {
            // Clears the previous frame's points and curve, which were drawn into the bitmap and
            // not onto the canvas.
            bitmap.eraseColor(0);

            bottomY = canvas.getHeight() - bottomMargin;
            rightX = canvas.getWidth() - rightMargin;

            float textBottom = (bottomY - textHeight) - gap;

            plotBottom = bottomY - textSize;

            if (showLegend) {
                canvas.drawLine(leftX, thinStroke, leftX, plotBottom + textSize, axisPaint);
            }

            // One divider is the width of one hour across the plot.
            float divider = (rightX - leftX) / 24;

            if (showData) {
                canvas.drawLine(leftX, bottomY, rightX, bottomY, axisPaint);

                labelPaint.setTextAlign(Paint.Align.CENTER);

                // With the legend, 23 ticks mark hour boundaries and the even hours 2 to 22 are
                // labeled. Without it, 47 ticks mark half hours and every whole hour 1 to 23 is
                // labeled (i / 2 for even i). Labels sit on the view's bottom edge.
                if(showLegend) {
                    for (int i = 1; i < 24; i++) {
                        float xPosition = leftX + i * divider;

                        canvas.drawLine(xPosition, bottomY, xPosition, bottomY + smallStroke, axisPaint);

                        if (i % 2 == 0) {
                            canvas.drawText(String.valueOf(i), xPosition, canvas.getHeight(), labelPaint);
                        }
                    }
                } else {
                    float halfDivider = divider / 2;

                    for (int i = 1; i < 48; i++) {
                        float xPosition = leftX + i * halfDivider;

                        canvas.drawLine(xPosition, bottomY, xPosition, bottomY + smallStroke, axisPaint);

                        if (i % 2 == 0) {
                            canvas.drawText(String.valueOf(i/2), xPosition, canvas.getHeight(), labelPaint);
                        }
                    }
                }
            }

            if (pulseEntries != null) {
                labelPaint.setTextAlign(Paint.Align.RIGHT);

                // The loop draws yStep + 1 lines, so with yStep 7 there are eight lines labeled
                // 130 to 60. Lines at even steps are drawn more opaque than those at odd steps.
                float height = (plotBottom - topY) / yStep;

                for (int i = 0; i <= yStep; i++) {
                    float yPosition = topY + i * height;

                    if (showLegend) {
                        canvas.drawText((maxValueRounded - (i * 10)) + " ", labelX, yPosition + smallStroke, labelPaint);
                        canvas.drawLine(labelX, yPosition, leftX, yPosition, axisPaint);
                    }

                    if (showData) {
                        path.reset();
                        path.moveTo(leftX + smallStroke, yPosition);
                        path.lineTo(rightX, yPosition);

                        if (i % 2 == 0) {
                            gridPaint.setAlpha(80);
                        } else {
                            gridPaint.setAlpha(20);
                        }
                        canvas.drawPath(path, gridPaint);
                    }
                }

                if (showData) {
                    // Converts pixels per band into pixels per pulse unit, since each band spans
                    // ten units.
                    height = height / 10;

                    // A limit line is drawn only when it is nonzero and within the labeled range:
                    // the lower one at or above the bottom label, the upper one at or below the
                    // top label.
                    if (lowerLimit != 0 && maxValueRounded - (yStep * 10) <= lowerLimit) {
                        float lowerLimitY = topY + (maxValueRounded - lowerLimit) * height;
                        path.reset();
                        path.moveTo(leftX + smallStroke, lowerLimitY);
                        path.lineTo(rightX, lowerLimitY);
                        canvas.drawPath(path, thresholdPaint);
                    }
                    if (upperLimit != 0 && maxValueRounded >= upperLimit) {
                        float upperLimitY = topY + (maxValueRounded - upperLimit) * height;
                        path.reset();
                        path.moveTo(leftX + smallStroke, upperLimitY);
                        path.lineTo(rightX, upperLimitY);
                        canvas.drawPath(path, thresholdPaint);
                    }

                    float lastX = -1F;
                    float lastY = -1F;

                    path.reset();


                    for (PulseEntity pulseEntity : pulseEntries) {
                        int value = pulseEntity.value;

                        // Values above the top label are drawn at the top, and values under 30 are
                        // drawn as 30.
                        if (value > maxValueRounded) {
                            value = maxValueRounded;
                        } else if (value < 30) {
                            value = 30;
                        }

                        float valueY = topY + (maxValueRounded - value) * height;

                        // An hour of 0 becomes 0.001 instead of 0. Hours come from Date, in the
                        // default time zone.
                        float hours = 0.001f;
                        float minutes = 0F;

                        date.setTime(pulseEntity.time);

                        if (date.getHours() != 0) {
                            hours = date.getHours();
                        }

                        // HOUR centers each point in its hour (+0.5). QUARTER_HOUR and HALF_HOUR
                        // add 7 and 15 minutes to the minute, MINUTE uses the minute as is, and
                        // any other unit uses only the hour. Example: 14:30 in HALF_HOUR gives 14
                        // + (30 + 15) / 60 = 14.75 dividers from leftX.
                        if (hourMode) {
                            hours += 0.5F;
                        } else {
                            switch (timeUnit) {
                                case "QUARTER_HOUR":
                                    minutes = ((float) date.getMinutes() + 7) / 60;
                                    break;
                                case "HALF_HOUR":
                                    minutes = ((float) date.getMinutes() + 15) / 60;
                                    break;
                                case "MINUTE":
                                    minutes = ((float) date.getMinutes()) / 60;
                            }
                        }

                        float positionX = leftX + ((hours + minutes) * divider);

                        // Every entry gets a point. The first one starts the path and each later
                        // one extends it.
                        if (lastX == -1) {
                            bitmapCanvas.drawPoint(positionX, valueY, pointPaint);

                            path.moveTo(positionX, valueY);
                        } else {
                            bitmapCanvas.drawPoint(positionX, valueY, pointPaint);

                            path.lineTo(positionX, valueY);
                        }

                        // Only in hour mode: the label goes above the point when the previous
                        // point sits lower on screen or this point is near the bottom, and below
                        // it otherwise. The first entry has lastY -1, so it goes below unless near
                        // the bottom.
                        if (hourMode) {
                            if (value != 0) {
                                if (lastY > valueY || valueY > textBottom) {
                                    bitmapCanvas.drawText(String.valueOf(value), positionX, valueY - gap, valuePaint);

                                } else {
                                    bitmapCanvas.drawText(String.valueOf(value), positionX, (valueY + textHeight) + gap, valuePaint);

                                }
                            }
                        }

                        lastX = positionX;
                        lastY = valueY;
                    }

                    // A single entry shows only its point. Two or more also get the connecting
                    // curve.
                    if (pulseEntries.size() > 1) {
                        bitmapCanvas.drawPath(path, curvePaint);
                    }

                    // The selection overlay is drawn after the bitmap so it sits on top of the
                    // data.
                    canvas.drawBitmap(bitmap, 0, 0, null);

                    // The selection uses the exact minute, without the offsets used for the
                    // points. Example: 09:15 in QUARTER_HOUR puts the start line at 9.25 dividers
                    // and the stop line at (15 + 15) / 60 added, 9.5 dividers, and shades the band
                    // between them.
                    if (selectedEntry != null) {
                        date.setTime(selectedEntry.time);

                        float hours = 0.001f;
                        float minutes;

                        if (date.getHours() != 0) {
                            hours = date.getHours();
                        }

                        minutes = ((float) date.getMinutes()) / 60;

                        float selectedStart = (hours + minutes) * divider;

                        float start = leftX + selectedStart;

                        path.reset();

                        path.moveTo(start, 0F);

                        path.lineTo(start, canvas.getHeight());

                        int minutesToAdd = 0;

                        switch (timeUnit) {
                            case "HOUR":
                                minutesToAdd = 60;
                                break;
                            case "HALF_HOUR":
                                minutesToAdd = 30;
                                break;
                            case "QUARTER_HOUR":
                                minutesToAdd = 15;
                                break;
                            default:
                        }

                        // For MINUTE or any other unit, only the single line at the start is
                        // drawn.
                        if (minutesToAdd != 0) {
                            minutes = ((float) date.getMinutes() + minutesToAdd) / 60;

                            float selectedStop = (hours + minutes) * divider;

                            float stop = leftX + selectedStop;

                            path.moveTo(stop, 0F);

                            path.lineTo(stop, canvas.getHeight());

                            canvas.drawRect(start, 0F, stop, canvas.getHeight(), highlightPaint);
                        }

                        canvas.drawPath(path, guidePaint);
                    }
                }
            } else {
                if (showData) {
                    Rect textBounds = new Rect();
                    // The vertical centering uses the bounds of the first three characters of the
                    // empty-data text, measured with emptyTextPaint. The string must be at least three
                    // characters long.
                    emptyTextPaint.getTextBounds(getContext().getString(R.string.no_pulse_for_time_unit), 0, 3, textBounds);
                    // The x is the middle of the plot, and center alignment in emptyTextPaint
                    // centers the string on it.
                    canvas.drawText(getContext().getString(R.string.no_pulse_for_time_unit), (((rightX - leftX) / 2) + leftX), ((bottomY / 2) - textBounds.exactCenterY()), emptyTextPaint);
                }
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (showData && showLegend) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (showData) {
            // resolveSizeAndState keeps the spec size under EXACTLY and caps at it under AT_MOST,
            // so the tripled width applies only under an UNSPECIFIED width spec. The height is
            // always the spec size.
            int widthSize = MeasureSpec.getSize(widthMeasureSpec) * 3;

            int resolvedWidth = resolveSizeAndState(widthSize, widthMeasureSpec, 0);

            setMeasuredDimension(resolvedWidth, MeasureSpec.getSize(heightMeasureSpec));
        } else if (showLegend) {
            // The legend strip is just wide enough for the y labels and axis: leftX plus the axis
            // stroke, floored.
            int widthSize = (int) Math.floor(leftX + axisPaint.getStrokeWidth());

            int resolvedWidth = resolveSizeAndState(widthSize, widthMeasureSpec, 0);

            setMeasuredDimension(resolvedWidth, MeasureSpec.getSize(heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The bitmap is rebuilt only when it is missing, recycled or a different size, and the old
        // one is recycled first.
        if (bitmap == null || bitmap.isRecycled() ||
                bitmap.getWidth() != w ||
                bitmap.getHeight() != h) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            // Bitmap.createBitmap rejects zero dimensions, so an unsized view gets a 100 by 50
            // bitmap instead.
            bitmap = Bitmap.createBitmap(w > 0 ? w : 100, h > 0 ? h : 50, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);

        }

    }

    public void setSelectedPulseEntity(PulseEntity pulseEntity){
        this.selectedEntry = pulseEntity;
        // Redraws only the selection state; the data set by setData is reused.
        invalidate();
    }

    public void setShowData(boolean showData){
        this.showData = showData;
    }

    public void setShowLegend(boolean showLegend){
        this.showLegend = showLegend;

        if(showLegend) {
            // 22dp matches the value set in the constructor, so turning the legend back on
            // restores the original left edge.
            leftX = UiHelper.dpToPx(22, getContext());
        } else {
            leftX = 0F;
        }
    }

    /** Whether the chart is drawn wider than its viewport (data shown, legend hidden), as the details list scrolls it. */
    public boolean isScrollable() {
        return showData && !showLegend;
    }
}

/*
 * Draws a sleep timeline for one sleep summary: a baseline axis, hour ticks and labels, one bar
 * per activity entry, and an optional highlight over the selected entry. onSizeChanged allocates
 * an offscreen bitmap matching the view. onDraw draws nothing until that bitmap exists, then
 * paints the bars into it and copies it onto the view canvas. setActivityPeriodModels supplies
 * both the time span and the entries, and setSelectedActivityPeriodModel marks one entry and
 * redraws. showLegend and showData divide the view into two modes: a narrow strip holding only the
 * vertical axis and row ticks, or a plot without them.
 */
package hu.selronia.haylou.hello.ui.sleep;

import android.content.Context;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import hu.selronia.haylou.hello.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ChartMath;
import unnamed.SleepActivityEntry;
import unnamed.SleepSummaryModel;

public class SleepDailyAndDetailsChartsView extends AppCompatImageView {
    /**
     * Cleared at the start of every draw and drawn into through bitmapCanvas, so bars from a
     * previously bound summary never carry over.
     */
    public Bitmap bitmap;
    public Canvas bitmapCanvas;

    public float topMargin;
    public float rightMargin;
    public float bottomMargin;
    public float leftMargin;
    /**
     * Row ticks run from here to leftMargin, which is 8dp to 12dp when the legend is shown.
     */
    public float gridStartX;
    public float strokeWidth;
    public float tickLength;
    public float labelTextSize;

    public Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint primaryBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint secondaryBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint tertiaryBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint dashedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path highlightPath = new Path();
    public SleepSummaryModel activityPeriodModels;
    /**
     * Always the activities list of activityPeriodModels; the two are assigned together in
     * setActivityPeriodModels.
     */
    public List<SleepActivityEntry> periods;
    public SleepActivityEntry selectedPeriod;
    /**
     * chartBottom and chartRight are recomputed from the canvas size on every draw, so resizing
     * needs no extra bookkeeping.
     */
    public float chartBottom;
    public float chartRight;
    public boolean showLegend = true;
    public boolean showData = true;
    /**
     * Reused on every draw to step through whole-hour boundaries, so no Calendar is created inside
     * onDraw.
     */
    public final Calendar hourCalendar = GregorianCalendar.getInstance();

    public SleepDailyAndDetailsChartsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        strokeWidth = UiHelper.dpToPx(1.0f, getContext());
        UiHelper.dpToPx(3.0f, getContext());
        tickLength = UiHelper.dpToPx(4.0f, getContext());
        labelTextSize = UiHelper.dpToPx(10.0f, getContext());
        bottomMargin = UiHelper.dpToPx(14.0f, getContext());
        gridStartX = UiHelper.dpToPx(8.0f, getContext());
        leftMargin = UiHelper.dpToPx(12.0f, getContext());
        rightMargin = UiHelper.dpToPx(2.0f, getContext());

        final int neutralColor = UiHelper.resolvePrimaryColor(getContext());
        final int axisColor = MediaSessionCompat.Q1(getContext());

        axisPaint.setColor(axisColor);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeCap(Paint.Cap.BUTT);
        axisPaint.setStrokeJoin(Paint.Join.MITER);
        axisPaint.setStrokeWidth(strokeWidth);

        primaryBarPaint.setColor(MediaSessionCompat.P1(getContext()));
        primaryBarPaint.setStyle(Paint.Style.FILL);

        secondaryBarPaint.setColor(MediaSessionCompat.R1(getContext()));
        secondaryBarPaint.setStyle(Paint.Style.FILL);

        tertiaryBarPaint.setColor(neutralColor);
        tertiaryBarPaint.setStyle(Paint.Style.FILL);

        dashedPaint.setColor(neutralColor);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setStrokeCap(Paint.Cap.BUTT);
        dashedPaint.setStrokeWidth(strokeWidth);
        // Dashes and gaps are both tickLength (4dp) long.
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{tickLength, tickLength}, 0));

        highlightPaint.setColor(MediaSessionCompat.R1(getContext()));
        highlightPaint.setStyle(Paint.Style.FILL);
        // An alpha of 50 out of 255 makes the selection fill mostly transparent, so the bars stay
        // visible beneath it.
        highlightPaint.setAlpha(50);

        labelPaint.setColor(MediaSessionCompat.O1(getContext()));
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setTextSize(labelTextSize);

        centerTextPaint.setColor(axisColor);
        centerTextPaint.setStyle(Paint.Style.FILL);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setHinting(Paint.HINTING_ON);
        centerTextPaint.setTextSize(UiHelper.dpToPx(16.0f, getContext()));
        Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
        centerTextPaint.setTypeface(typeface);

        Rect sampleText = new Rect();
        labelPaint.getTextBounds("0123456789", 0, 9, sampleText);
        sampleText.height();
        // The top margin is a fixed 12dp, whatever the measured text height is.
        topMargin = UiHelper.dpToPx(12.0f, getContext());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Before the first onSizeChanged the bitmap is null, and the whole frame is skipped.
        if (bitmap != null) {
            boolean hasPeriods = periods != null && !periods.isEmpty();
            bitmap.eraseColor(Color.TRANSPARENT);
            chartBottom = canvas.getHeight() - bottomMargin;
            chartRight = canvas.getWidth() - rightMargin;
            if (showLegend) {
                canvas.drawLine(leftMargin, strokeWidth, leftMargin, chartBottom, axisPaint);
            }

            if (hasPeriods) {
                // The plot height is split into three equal rows, one per entry type. For example,
                // chartBottom 200 and topMargin 20 give rowHeight 60, with ticks at y 20, 80 and
                // 140.
                float rowHeight = (chartBottom - topMargin) / 3.0f;
                float rowY;
                for (int i = 0; i < 3; i++) {
                    rowY = i * rowHeight + topMargin;
                    if (showLegend) {
                        canvas.drawLine(gridStartX, rowY, leftMargin, rowY, axisPaint);
                    }
                }

            }

            if (showData) {
                canvas.drawLine(leftMargin, chartBottom, chartRight, chartBottom,
                        axisPaint);

                if (hasPeriods) {
                    labelPaint.setTextAlign(Paint.Align.LEFT);
                    // The start and end times are drawn at the left and right edges, with the
                    // baseline at the bottom of the view inside the bottomMargin band.
                    canvas.drawText(DateUtils.formatDateTime(getContext(),
                            activityPeriodModels.period.timeStart,
                            DateUtils.FORMAT_SHOW_TIME),
                            leftMargin, canvas.getHeight(), labelPaint);

                    labelPaint.setTextAlign(Paint.Align.RIGHT);

                    canvas.drawText(DateUtils.formatDateTime(getContext(),
                            activityPeriodModels.period.timeEnd,
                            DateUtils.FORMAT_SHOW_TIME),
                            chartRight, canvas.getHeight(), labelPaint);

                    long dayDuration = activityPeriodModels.period.timeEnd
                            - activityPeriodModels.period.timeStart;
                    // Pixels per millisecond. For example, an 8 hour span (28,800,000 ms) over 288
                    // px gives 0.00001, so one hour is 36 px.
                    float multiplier = (chartRight - leftMargin) / dayDuration;
                    // The first tick is the next whole hour. Adding one hour and then zeroing
                    // minutes, seconds and milliseconds turns 22:40 into 23:00, and 22:00 into
                    // 23:00, so the start itself never gets a tick.
                    hourCalendar.setTimeInMillis(activityPeriodModels.period.timeStart);
                    hourCalendar.add(Calendar.HOUR_OF_DAY, 1);
                    hourCalendar.set(Calendar.MINUTE,
                            hourCalendar.getActualMinimum(Calendar.MINUTE));
                    hourCalendar.set(Calendar.SECOND,
                            hourCalendar.getActualMinimum(Calendar.SECOND));
                    hourCalendar.set(Calendar.MILLISECOND,
                            hourCalendar.getActualMinimum(Calendar.MILLISECOND));

                    labelPaint.setTextAlign(Paint.Align.CENTER);
                    while (hourCalendar.getTimeInMillis() < activityPeriodModels.period.timeEnd) {
                        long hourStart = hourCalendar.getTimeInMillis()
                                - activityPeriodModels.period.timeStart;
                        float x = hourStart * multiplier + leftMargin;
                        canvas.drawLine(x, chartBottom, x, chartBottom + tickLength, axisPaint);

                        // Hour numbers are written only for ticks more than an hour after the
                        // start and less than an hour before the end, which keeps them clear of
                        // the edge labels. With a span from 22:40 to 06:10, ticks 23:00 and 06:00
                        // stay unlabeled while 00:00 through 05:00 are labeled.
                        if (hourCalendar.getTimeInMillis() > activityPeriodModels.period.timeStart + TimeUnit.HOURS.toMillis(1) &&
                                hourCalendar.getTimeInMillis() < activityPeriodModels.period.timeEnd - TimeUnit.HOURS.toMillis(1)) {
                            canvas.drawText(String.valueOf(hourCalendar.get(Calendar.HOUR_OF_DAY)),
                                    x, canvas.getHeight(), labelPaint);
                        }

                        hourCalendar.add(Calendar.HOUR_OF_DAY, 1);
                    }

                    float rowHeight = (chartBottom - topMargin) / 3.0f;
                    // The type ordinal picks the paint and a row number from 1 to 3 for
                    // ChartMath.valueToY. Every bar reaches down to chartBottom. Any other
                    // ordinal throws and stops this draw.
                    for (SleepActivityEntry entry : periods) {
                        float row = 0;
                        Paint paint;
                        switch (entry.getType().ordinal()) {
                            case 2:
                                paint = tertiaryBarPaint;
                                row = 3.0f;
                                break;
                            case 1:
                                paint = secondaryBarPaint;
                                row = 2.0f;
                                break;
                            case 0:
                                paint = primaryBarPaint;
                                row = 1.0f;
                                break;
                            default:
                                throw new IllegalStateException("Unexpected value: " + entry.getType());
                        }

                        float top = ChartMath.valueToY(3.0f, row, rowHeight, topMargin);
                        // Both edges use the same mapping as the hour ticks: the offset from the
                        // span start, times multiplier, plus leftMargin. The right edge adds
                        // duration times multiplier to the left edge.
                        float start = ((entry.startTime - activityPeriodModels.period.timeStart)
                                * multiplier) + leftMargin;
                        float end = start + ((entry.duration) * multiplier);
                        bitmapCanvas.drawRect(start, top, end, chartBottom, paint);
                    }
                    // The bitmap is composited only after every bar is in it. Axis lines drawn
                    // directly on the canvas earlier therefore sit under the bars.
                    canvas.drawBitmap(bitmap, 0, 0, null);

                    // The selection is a translucent fill over the full view height between the
                    // entry's edges, plus one dashed vertical line at each edge. The second moveTo
                    // keeps the two lines from being joined.
                    if (selectedPeriod != null) {
                        float start = ((selectedPeriod.startTime - activityPeriodModels.period.timeStart)
                                * multiplier) + leftMargin;
                        float end = ((selectedPeriod.startTime + selectedPeriod.duration
                                - activityPeriodModels.period.timeStart)
                                * multiplier) + leftMargin;
                        highlightPath.reset();
                        highlightPath.moveTo(start, 0);
                        highlightPath.lineTo(start, canvas.getHeight());
                        highlightPath.moveTo(end, 0);
                        highlightPath.lineTo(end, canvas.getHeight());

                        canvas.drawRect(start, 0, end, canvas.getHeight(),
                                highlightPaint);
                        canvas.drawPath(highlightPath, dashedPaint);
                    }
                } else {
                    Rect textBounds = new Rect();
                    // Bounds are taken over the first three characters only. Subtracting
                    // exactCenterY, which is negative for text above the baseline, lowers the
                    // baseline so the text's middle sits at chartBottom / 2.
                    centerTextPaint.getTextBounds(getContext().getString(R.string.msg_no_data_recorded),
                            0, 3, textBounds);
                    canvas.drawText(getContext().getString(R.string.msg_no_data_recorded),
                            ((chartRight - leftMargin) / 2.0f) + leftMargin,
                            (chartBottom / 2.0f) - textBounds.exactCenterY(),
                            centerTextPaint);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both flags on, or both off, use the default measure. Data only makes the width three
        // times the offered size, so 360 becomes 1080. Legend only makes it leftMargin plus the
        // stroke width, floored, so at density 2 that is 24 + 2 = 26 px. In both custom modes the
        // height is the spec size, whatever its mode.
        if (!showData || !showLegend) {
            if (showData) {
                int width = View.MeasureSpec.getSize(widthMeasureSpec) * 3;
                int height = View.MeasureSpec.getSize(heightMeasureSpec);
                setMeasuredDimension(
                        resolveSizeAndState(width, widthMeasureSpec, 0),
                        height);
            } else if (showLegend) {
                int width = (int) Math.floor(leftMargin + axisPaint.getStrokeWidth());
                int height = View.MeasureSpec.getSize(heightMeasureSpec);
                setMeasuredDimension(
                        resolveSizeAndState(width, widthMeasureSpec, 0),
                        height);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A new bitmap is made only when the current one is missing, recycled or a different size,
        // and the old one is recycled first. A zero width or height falls back to 100 or 50,
        // because Bitmap.createBitmap rejects sizes of zero or less.
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            if (bitmap != null) {
                bitmap.recycle();
            }

            bitmap = Bitmap.createBitmap(w > 0 ? w : 100, h > 0 ? h : 50,
                    Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }
    }

    /**
     * Does not call invalidate, so the new summary appears on the next draw. A null summary throws
     * a NullPointerException when its activities are read.
     */
    public void setActivityPeriodModels(SleepSummaryModel summary) {
        this.activityPeriodModels = summary;
        this.periods = activityPeriodModels.activities;
    }

    /**
     * Only the highlight depends on this, and invalidate redraws the view with it.
     */
    public void setSelectedActivityPeriodModel(SleepActivityEntry entry) {
        this.selectedPeriod = entry;
        invalidate();
    }

    /**
     * Neither requests layout nor invalidates, so the change applies from the next measure and
     * draw. onMeasure depends on this flag.
     */
    public void setShowData(boolean showData) {
        this.showData = showData;
    }

    /**
     * Also moves leftMargin to 12dp or to 0. A data-only chart therefore starts at the left edge,
     * and the legend-only width from onMeasure follows this margin.
     */
    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
        if (showLegend) {
            leftMargin = UiHelper.dpToPx(12.0f, getContext());
        } else {
            leftMargin = 0;
        }
    }
}

/*
 * Draws one week of sleep data on a canvas as a line chart. Hour labels and alternating dashed
 * grid lines run up the left side, and seven day ticks with their names run along the bottom.
 * There is a dot for each day that has an entry, labelled with its formatted duration, and lines
 * join dots that follow each other. setStepEntries supplies the data, and its start and end times
 * set the vertical hour range. onDraw recomputes the graph bounds from the canvas size on every
 * pass, and shows centred placeholder text when there are no entries.
 */
package hu.selronia.haylou.hello.ui.sleep;

import hu.selronia.tibowa.uimanager.ScheduleUtils;

import android.content.Context;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import hu.selronia.haylou.hello.R;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

import unnamed.DayEntry;
import unnamed.StepData;

public class SleepWeeklyChartsView extends AppCompatImageView {

    public Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float bottomMargin;
    public float leftMargin;
    public float graphLeft;
    public float topMargin;
    public float graphBottom;
    public float graphRight;
    public float smallMargin;
    public float thinStroke;
    public float dashSize;
    public float labelGap;

    /**
     * sleepData bounds the vertical scale. dayEntries, set from it, maps Calendar DAY_OF_WEEK
     * values to each day's entry.
     */
    public StepData sleepData;
    public Map<Integer, DayEntry> dayEntries;

    public String[] dayNames;

    public Path linePath = new Path();

    /**
     * Reused on every draw and moved to the current week's first day each time, so the plot always
     * walks the week that contains today.
     */
    public Calendar calendar = GregorianCalendar.getInstance();

    /**
     * On API 23 and above, dots are gathered into linePath and drawn together; below it, each dot
     * is drawn as a single point.
     */
    public boolean useOvalPath;

    public SleepWeeklyChartsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            useOvalPath = true;
        }

        // Every size is converted from dp once here, so drawing uses pixel values that match the
        // screen density.
        thinStroke = UiHelper.dpToPx(1f, getContext());
        smallMargin = UiHelper.dpToPx(2f, getContext());
        labelGap = UiHelper.dpToPx(3f, getContext());
        dashSize = UiHelper.dpToPx(4f, getContext());
        float minLabelFontSize = UiHelper.dpToPx(10f, getContext());
        bottomMargin = UiHelper.dpToPx(16f, getContext());
        UiHelper.dpToPx(22f, getContext());
        leftMargin = UiHelper.dpToPx(20f, getContext());
        UiHelper.dpToPx(19f, getContext());
        graphLeft = UiHelper.dpToPx(24f, getContext());
        topMargin = UiHelper.dpToPx(12f, getContext());

        int lineColor = MediaSessionCompat.Q1(getContext());

        axisPaint.setColor(lineColor);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeCap(Paint.Cap.BUTT);
        axisPaint.setStrokeJoin(Paint.Join.MITER);
        axisPaint.setStrokeWidth(thinStroke);

        dotPaint.setColor(UiHelper.resolvePrimaryColor(getContext()));
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeWidth(dashSize);

        dashPaint.setColor(MediaSessionCompat.P1(getContext()));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeCap(Paint.Cap.BUTT);
        dashPaint.setStrokeWidth(thinStroke);
        // Equal on and off lengths give a dash pattern of one dashSize drawn, then one dashSize
        // skipped.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{dashSize, dashSize}, 0f));

        labelPaint.setColor(MediaSessionCompat.O1(getContext()));
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setTextSize(minLabelFontSize);

        valuePaint.setColor(UiHelper.resolvePrimaryColor(getContext()));
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setHinting(Paint.HINTING_ON);
        valuePaint.setTextSize(minLabelFontSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        emptyPaint.setColor(lineColor);
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setTextAlign(Paint.Align.CENTER);
        emptyPaint.setHinting(Paint.HINTING_ON);
        emptyPaint.setTextSize(UiHelper.dpToPx(16f, getContext()));
        emptyPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A null or empty map sends onDraw to the placeholder branch; sleepData is read only when
        // this is true.
        boolean dataAvailable = (dayEntries != null) && !dayEntries.isEmpty();

        // Recomputed from the canvas on each draw, so the chart follows any change in the view's
        // size.
        graphBottom = canvas.getHeight() - bottomMargin;
        graphRight = canvas.getWidth() - smallMargin;
        // left big bracket on Y axis
        canvas.drawLine(graphLeft, thinStroke, graphLeft, graphBottom, axisPaint);

        labelPaint.setTextAlign(Paint.Align.RIGHT);
        long maxHours = 0L;
        long minHours = 0L;
        float verticalRange = 0f;
        if (dataAvailable) {
            // add hour to draw the 'top' line and 'bottom' line properly
            maxHours = Duration.ofMillis(sleepData.endMillis).toHours() + 1L;
            minHours = Duration.ofMillis(sleepData.startMillis).toHours();
            verticalRange = maxHours - minHours + 1L;
            // A floor of three rows keeps the grid readable when start and end fall in nearly the
            // same hour.
            if (verticalRange < 3f) {
                verticalRange = 3f;
            }
            final float graphHeight = graphBottom - topMargin;
            final float step = graphHeight / verticalRange;

            float hoursToMillis;

            // Row i sits at topMargin + i * step and is labelled maxHours - i. With the example
            // above, rows 0 to 3 read 9, 8, 7 and 6, and the X axis lies one step below the last
            // row.
            for (int i = 0; i < verticalRange; i++) {
                // horizontal line for the value
                hoursToMillis = i * step + topMargin;
                canvas.drawLine(leftMargin, hoursToMillis, graphLeft, hoursToMillis, axisPaint);
                // dash line across the graph
                linePath.reset();
                linePath.moveTo(graphLeft + dashSize, hoursToMillis);
                linePath.lineTo(graphRight, hoursToMillis);
                // Even rows are drawn darker (alpha 80) and odd rows lighter (alpha 20), so
                // neighbouring grid lines can be told apart.
                if (i % 2 == 0) {
                    dashPaint.setAlpha(80);
                } else {
                    dashPaint.setAlpha(20);
                }
                canvas.drawPath(linePath, dashPaint);
                // text label for the value
                canvas.drawText((maxHours - i)
                            + getContext().getString(R.string.text_hr_gmt) + " ",
                        leftMargin, hoursToMillis + dashSize, labelPaint);
            }
        }
        // line on X axis
        canvas.drawLine(graphLeft, graphBottom, graphRight, graphBottom, axisPaint);

        // Text on X axis and drawing the ticks on X axis
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // Dividing by eight leaves one empty step at each end around the seven day ticks.
        float stepX = (graphRight - graphLeft) / 8f;
        float rightTickX;
        if (dayNames != null) {
            for (int i = 0; i < 7; i++) {
                rightTickX = ((i + 1) * stepX) + graphLeft;
                canvas.drawLine(rightTickX, graphBottom, rightTickX, graphBottom + dashSize, axisPaint);
                // label
                canvas.drawText(dayNames[i], rightTickX, canvas.getHeight() - smallMargin, labelPaint);
            }
        }

        if (dataAvailable) {

            long maxHourToMillis = Duration.ofHours(maxHours).toMillis();
            long verticalRangeToMillis = Duration.ofHours((long) verticalRange).toMillis();

            // draw the sleep data
            float pixelPerMilli = (graphBottom - topMargin) / verticalRangeToMillis;
            float yValue, xValue;
            float prevX = -1f;
            float prevY = -1f;

            // reset path to not holding anything
            linePath.reset();
            String sleepDurationTextMillis;
            int firstDayOfWeek;

            // Setting DAY_OF_WEEK to the locale's first day moves the calendar to that day within
            // the current week; each pass of the loop below then steps one day forward.
            calendar.setTimeInMillis(System.currentTimeMillis());
            firstDayOfWeek = calendar.getFirstDayOfWeek();
            calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);

            // walk the week from the locale's first day
            for (int i = 1; i <= 7; i++) {

                int dayNumber = calendar.get(Calendar.DAY_OF_WEEK);

                // Calendar DAY_OF_WEEK values run from SUNDAY = 1 to SATURDAY = 7, so the map keys
                // must use those values.
                DayEntry dayEntry = dayEntries.get(dayNumber);

                if (dayEntry != null) {
                    long dayEntryTime = dayEntry.getTime();
                    sleepDurationTextMillis = ScheduleUtils.formatDurationOptionalDays(getContext(), dayEntryTime, false);
                    // invert value to draw as sleep data
                    yValue = (maxHourToMillis - dayEntryTime) * pixelPerMilli + topMargin;
                    // calculate exact position for the X axis
                    xValue = i * stepX + graphLeft;
                    if (useOvalPath) {
                        // A zero-size oval adds one point to the path. dotPaint's round cap and
                        // dashSize stroke width turn it into a visible dot when the path is drawn.
                        linePath.addOval(new RectF(xValue, yValue, xValue, yValue), Path.Direction.CW);
                        if (prevX == -1f) {
                            // first point initialized after the start
                            linePath.setLastPoint(xValue, yValue);
                        }
                    } else {
                        canvas.drawPoint(xValue, yValue, dotPaint);
                    }
                    // line from previous to current Y position
                    if (prevX != -1f) {
                        canvas.drawLine(prevX, prevY, xValue, yValue, axisPaint);
                    }
                    // sleep data text on top of the dot
                    canvas.drawText(sleepDurationTextMillis, xValue, yValue - labelGap, valuePaint);
                    // assign 'previous' values
                    prevX = xValue;
                    prevY = yValue;
                }
                calendar.add(Calendar.DAY_OF_WEEK, 1);
            }
            // The gathered dots are drawn after the connecting lines, so they sit on top of them.
            if (!linePath.isEmpty()) {
                canvas.drawPath(linePath, dotPaint);
            }
        } else {
            Rect rect = new Rect();
            // Only the first three characters are measured, so the placeholder string must have at
            // least three; their bounds give the vertical centre used below.
            emptyPaint.getTextBounds(getContext().getString(R.string.empty_chart_text), 0, 3, rect);
            // The text is centred horizontally between graphLeft and graphRight. Subtracting
            // exactCenterY moves its measured centre onto half of graphBottom.
            canvas.drawText(getContext().getString(R.string.empty_chart_text), (graphRight - graphLeft) / 2f + graphLeft,
                    graphBottom / 2f - rect.exactCenterY(), emptyPaint);
        }
    }

    public void setDayNames(String[] dayNames) {
        this.dayNames = dayNames;
    }

    /**
     * sleepData must not be null, because its entries are read at once. The view is not
     * invalidated here, so the new data appears on the next draw.
     */
    public void setStepEntries(StepData sleepData) {
        this.sleepData = sleepData;
        this.dayEntries = sleepData.entries;
    }
}

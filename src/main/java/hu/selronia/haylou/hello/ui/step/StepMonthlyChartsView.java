/*
 * Draws a monthly activity chart for steps, distance or calories onto an image view in one of two
 * layouts: a line chart across every day of the period, or, when viewMode is "CALENDAR", a grid
 * with one row per week holding a small weekly line, the week total and each day's value and date.
 * Data arrives through setStepEntries and setDayNames, while chartType, unitSystem, viewMode and
 * goalValue are read from public fields. The constructor turns dp sizes into pixels, configures
 * the paints and builds the weekday-to-column map. onDraw reads all of this state, and until a
 * period is set it draws only a centred loading text.
 */
package hu.selronia.haylou.hello.ui.step;

import android.content.Context;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import androidx.appcompat.widget.AppCompatImageView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.MonthlyPeriodModel;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import hu.selronia.tibowa.db.ActivityEntity;
import unnamed.ChartData;
import unnamed.ChartMath;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Extends AppCompatImageView, so super.onDraw paints any image set on the view first and the chart
 * is drawn over it.
 */
public class StepMonthlyChartsView extends AppCompatImageView {

    /**
     * These three strings are the selectors used by onDraw's switch statements, so each must be
     * non-null before a draw reaches the switch that reads it, because a switch on a null String
     * throws NullPointerException.
     */
    public String unitSystem;
    public String chartType;
    public String viewMode;

    /**
     * When true, each data point is added to linePath as a zero-size oval and all points are
     * painted with one drawPath call; otherwise each point is drawn separately with drawPoint.
     */
    public boolean useOvals;

    /**
     * Pixel sizes converted from dp once in the constructor; tickLength also serves as the dash
     * length, the dot stroke width and the row padding.
     */
    public float thinStroke;
    public float smallPadding;
    public float tickLength;
    public float verticalOffset;
    public float labelMargin;
    public float textSize;
    public float bottomMargin;
    public float iconWidth;
    public float leftOffset;

    /**
     * axisPaint draws the axes, ticks, bands' edges and the lines joining points; pointPaint makes
     * the dots; goalPaint and gridPaint are dashed; bandPaint fills week label bands; labelPaint,
     * valuePaint and titlePaint draw text.
     */
    public Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint goalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Shared scratch path, reset before each grid line and before each set of collected points.
     */
    public Path linePath = new Path();
    public Drawable icon;

    /**
     * formatter writes into formatBuilder, so the builder is cleared with setLength(0) before
     * every format call; otherwise each label would carry the text of all earlier ones.
     */
    public StringBuilder formatBuilder;
    public Formatter formatter;
    /**
     * calendar is scratch for walking days in both modes; weekCalendar walks backwards one week
     * per row in calendar mode.
     */
    public Calendar calendar;
    public Calendar weekCalendar;

    /**
     * Maps Calendar.DAY_OF_WEEK values to a column index 0 to 6, used to place days inside a week
     * row.
     */
    public Map<Integer, Integer> weekdayIndex;

    /**
     * dayEntries is looked up by the exact millisecond value the calendar holds while stepping day
     * by day, so its keys must share the time of day of period.timeStart; the two week maps are
     * keyed by Calendar.WEEK_OF_YEAR.
     */
    public Map<Long, ActivityEntity> dayEntries;
    public Map<Integer, Float> weekValues;
    public Map<Integer, ActivityEntity> weekEntries;

    /**
     * minValue and maxValue come from setStepEntries; goalValue is only assigned from outside, and
     * at zero or below no goal line appears in the line chart.
     */
    public float minValue;
    public float maxValue;
    public float goalValue;

    /**
     * labelHeight is the height of a text band; chartLeft is fixed while chartRight and
     * chartBottom are recomputed from the canvas on every draw.
     */
    public float labelHeight;
    public float rowPadding;
    public float chartTop;
    public float chartRight;
    public float chartBottom;
    public float chartLeft;

    /**
     * Needs at least seven names, ordered to match weekdayIndex columns, so that index 0 is the
     * locale's first day of the week.
     */
    public String[] dayNames;

    /**
     * While null, onDraw draws only the loading text.
     */
    public MonthlyPeriodModel period;

    /**
     * Prepares everything onDraw reuses so that no paint, formatter or calendar has to be created
     * per frame.
     */
    public StepMonthlyChartsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // On API 23 and above points are batched into linePath as ovals instead of being drawn one
        // by one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            useOvals = true;
        }

        thinStroke = UiHelper.dpToPx(1.0f, getContext());
        smallPadding = UiHelper.dpToPx(2.0f, getContext());
        tickLength = UiHelper.dpToPx(4.0f, getContext());
        verticalOffset = UiHelper.dpToPx(5.0f, getContext());
        labelMargin = UiHelper.dpToPx(8.0f, getContext());
        textSize = UiHelper.dpToPx(10.0f, getContext());
        bottomMargin = UiHelper.dpToPx(16.0f, getContext());
        iconWidth = UiHelper.dpToPx(24.0f, getContext());
        leftOffset = UiHelper.dpToPx(32.0f, getContext());

        int accentColor = MediaSessionCompat.Q1(getContext());
        int contentColor = UiHelper.resolvePrimaryColor(getContext());

        axisPaint.setColor(accentColor);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeCap(Paint.Cap.BUTT);
        axisPaint.setStrokeJoin(Paint.Join.MITER);
        axisPaint.setStrokeWidth(thinStroke);

        pointPaint.setColor(contentColor);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setStrokeJoin(Paint.Join.ROUND);
        // A 4dp stroke with round caps makes both a zero-size oval and a single drawPoint show up
        // as a round dot of that width.
        pointPaint.setStrokeWidth(tickLength);

        goalPaint.setColor(ResourcesCompat.getColor(getResources(), android.R.color.holo_red_dark, null));
        goalPaint.setStyle(Paint.Style.STROKE);
        goalPaint.setStrokeCap(Paint.Cap.BUTT);
        goalPaint.setStrokeWidth(thinStroke);
        // Dash pattern of tickLength on and tickLength off, starting at phase 0.
        goalPaint.setPathEffect(new DashPathEffect(new float[]{tickLength, tickLength}, 0));

        gridPaint.setColor(MediaSessionCompat.P1(getContext()));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeCap(Paint.Cap.BUTT);
        gridPaint.setStrokeWidth(thinStroke);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{tickLength, tickLength}, 0));

        bandPaint.setColor(MediaSessionCompat.R1(getContext()));
        bandPaint.setStyle(Paint.Style.FILL);
        // Alpha is set after setColor because setColor replaces the alpha with the colour's own;
        // 10 of 255 keeps the band very faint.
        bandPaint.setAlpha(10);

        labelPaint.setColor(MediaSessionCompat.O1(getContext()));
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setTextSize(textSize);

        valuePaint.setColor(contentColor);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setHinting(Paint.HINTING_ON);
        valuePaint.setTextSize(textSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        titlePaint.setColor(accentColor);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setHinting(Paint.HINTING_ON);
        titlePaint.setTextSize(UiHelper.dpToPx(16f, getContext()));
        titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));

        // mutate gives this view its own drawable state, so the tint below does not change other
        // users of the same resource.
        icon = AppCompatResources.getDrawable(context, R.drawable.ic_directions_run_black_24dp).mutate();
        icon.setTint(MediaSessionCompat.Q1(context));

        formatBuilder = new StringBuilder();
        // Uses the default locale, so grouping and decimal separators in labels follow the device
        // setting.
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        calendar = GregorianCalendar.getInstance();
        weekCalendar = GregorianCalendar.getInstance();

        // maps Calendar.DAY_OF_WEEK to the column index, starting at the locale's first day of week
        weekdayIndex = new HashMap<>(7);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        // Example: where the week starts on Monday, MONDAY (2) maps to 0 and so on up to SUNDAY
        // (1), which maps to 6.
        for (int i = 0; i < 7; i++) {
            weekdayIndex.put(calendar.get(Calendar.DAY_OF_WEEK), i);
            calendar.add(Calendar.DAY_OF_WEEK, 1);
        }

        Rect bounds = new Rect();
        labelPaint.getTextBounds("0123456789", 0, 9, bounds);

        // Example: if the digits measure 14px tall and labelMargin is 16px, every label band is
        // 30px high.
        labelHeight = bounds.height() + labelMargin;
        rowPadding = tickLength;

        // Axis labels are right-aligned at leftOffset (32dp), so chartLeft at 36dp leaves a 4dp
        // gap in which the y-axis ticks run from leftOffset to chartLeft.
        chartLeft = UiHelper.dpToPx(36.0f, getContext());
        chartTop = thinStroke;
    }

    /**
     * Draws either the loading text or, once a period is set, the axes followed by the layout
     * chosen by viewMode.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (period != null) {
            // Without entries both layouts still draw axes and labels but skip all data, grid and
            // band drawing that depends on entries.
            boolean hasEntries = dayEntries != null && !dayEntries.isEmpty();
            float columnWidth;

            // Alpha and alignment are changed per day and per section further down, so they are
            // reset here; otherwise a redraw would start with the values left by the previous one.
            labelPaint.setAlpha(255);
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            valuePaint.setAlpha(255);
            valuePaint.setTextAlign(Paint.Align.RIGHT);

            chartBottom = canvas.getHeight() - bottomMargin;
            chartRight = canvas.getWidth() - smallPadding;

            canvas.drawLine(chartLeft, thinStroke, chartLeft, chartBottom, axisPaint);
            canvas.drawLine(chartLeft, chartBottom, chartRight, chartBottom, axisPaint);

            // Java matches "CALENDAR" even though the default label comes first in the source; any
            // other value of viewMode draws the line chart.
            switch (viewMode) {
                default:
                    // line chart of the daily values over the whole period
                    chartTop = textSize;

                    if (hasEntries) {
                        final int range = MediaSessionCompat.Z1(period.timeStart, period.timeEnd, Calendar.DATE);

                        // Example: a 200px tall chart with maxValue 10000 gives scale 0.02 px per
                        // unit, step 1000 units and stepInPixels 20px.
                        final float maxRange = (chartBottom - chartTop);
                        final float scale = maxRange / maxValue;
                        final float step = maxValue / 10;
                        final float stepInPixels = (chartBottom - chartTop) / 10;

                        float y, valueFactor;
                        // Ten grid lines, from chartTop (labelled maxValue) down to one step above
                        // the x-axis; in the example the labels run 10,000, 9,000 and so on down
                        // to 1,000, and zero is the x-axis itself.
                        for (int i = 0; i < 10; i++) {
                            valueFactor = i;
                            y = valueFactor * stepInPixels + chartTop;
                            canvas.drawLine(leftOffset, y, chartLeft, y, axisPaint);
                            linePath.reset();
                            linePath.moveTo(chartLeft + tickLength, y);
                            linePath.lineTo(chartRight, y);
                            // Alternating alpha makes every other grid line stronger, starting
                            // with the top line.
                            if (i % 2 == 0) {
                                gridPaint.setAlpha(80);
                            } else {
                                gridPaint.setAlpha(20);
                            }
                            // At 10 or more labels are whole numbers rounded down with grouping;
                            // below 10 they keep two decimals, so maxValue 2.5 gives 2.50, 2.25
                            // and so on.
                            if (maxValue >= 10) {
                                formatBuilder.setLength(0);
                                // The trailing space in the format keeps right-aligned labels
                                // clear of the tick, and drawing at y + tickLength puts the
                                // baseline just below the grid line.
                                canvas.drawText(formatter.format("%1$,d ", BigDecimal.valueOf(maxValue - (step * valueFactor)).setScale(0, BigDecimal.ROUND_DOWN).toBigInteger()).toString(), leftOffset, y + tickLength, labelPaint);
                            } else {
                                formatBuilder.setLength(0);
                                canvas.drawText(formatter.format("%1$,.2f ", BigDecimal.valueOf(maxValue - (step * valueFactor)).setScale(2, BigDecimal.ROUND_DOWN)).toString(), leftOffset, y + tickLength, labelPaint);
                            }
                            canvas.drawPath(linePath, gridPaint);
                        }

                        final float goalY;

                        // The goal line is drawn only when it falls inside the value axis, that is
                        // above zero and not above maxValue.
                        if (goalValue > 0 && goalValue <= maxValue) {
                            goalY = ChartMath.valueToY(maxValue, goalValue, scale, chartTop);
                            canvas.drawLine(chartLeft + tickLength, goalY, chartRight, goalY, goalPaint);
                        }

                        // Sets the weaker alpha for the week separators drawn inside the day loop
                        // and switches text to centre alignment for the day labels.
                        gridPaint.setAlpha(50);
                        labelPaint.setTextAlign(Paint.Align.CENTER);
                        valuePaint.setTextAlign(Paint.Align.CENTER);
                        linePath.reset();

                        // Example: a 300px wide plot with range 28 gives 30 columns of 10px; the
                        // first day sits at chartLeft + 10 because counter starts at 1.
                        columnWidth = (chartRight - chartLeft) / (range + 2);

                        // Stepping starts from the exact period.timeStart instant, and each step
                        // of Calendar.DATE keeps the wall-clock time, so the lookup keys stay
                        // aligned across days.
                        calendar.setTimeInMillis(period.timeStart);

                        final int weekFirst = calendar.getFirstDayOfWeek();

                        float x, curY, lastX = -1, lastY = -1;
                        ActivityEntity entry;
                        int day, dayX, weekDay;
                        float dailyValue;
                        int counter = 0;
                        // Inclusive of timeEnd, so a day starting exactly at timeEnd is still
                        // drawn.
                        while (calendar.getTimeInMillis() <= period.timeEnd) {
                            entry = dayEntries.get(calendar.getTimeInMillis());
                            counter = counter + 1;
                            dayX = counter;
                            day = calendar.get(Calendar.DAY_OF_MONTH);
                            weekDay = calendar.get(Calendar.DAY_OF_WEEK);
                            x = chartLeft + dayX * columnWidth;

                            // Calendar.MONTH is zero-based while period.month is compared after
                            // adding 1; days outside that month, and days without an entry, are
                            // dimmed to alpha 100.
                            if (calendar.get(Calendar.MONTH) + 1 == (period.month)) {
                                if (entry != null) {
                                    valuePaint.setAlpha(255);
                                    labelPaint.setAlpha(255);
                                } else {
                                    valuePaint.setAlpha(100);
                                    labelPaint.setAlpha(100);
                                }
                            } else {
                                valuePaint.setAlpha(100);
                                labelPaint.setAlpha(100);
                            }

                            canvas.drawLine(x, chartBottom, x, chartBottom + tickLength, axisPaint);

                            // Only odd columns (1st, 3rd, 5th…) get a day number, which keeps the
                            // labels from crowding.
                            if (dayX % 2 == 1) {
                                canvas.drawText(String.valueOf(day), x, canvas.getHeight() - smallPadding, labelPaint);
                            }

                            // A vertical separator is drawn at each day that starts a week in the
                            // locale.
                            if (hasEntries && weekDay == weekFirst) {
                                canvas.drawLine(x, tickLength, x, chartBottom, gridPaint);
                            }

                            if (entry != null) {
                                // Turns the entry into the plotted unit: steps as stored, distance
                                // divided by 1000 for METRIC or multiplied by the fixed factor for
                                // IMPERIAL, calories divided by 1000; anything unmatched plots as
                                // 0.
                                switch (chartType) {
                                    case "STEP":
                                        dailyValue = entry.value;
                                        break;
                                    case "DISTANCE":
                                        switch (unitSystem) {
                                            case "METRIC":
                                                dailyValue = entry.distance / 1000f;
                                                break;
                                            case "IMPERIAL":
                                                dailyValue = entry.distance * 0.0006213712f;
                                                break;
                                            default:
                                                dailyValue = 0;
                                        }
                                        break;
                                    case "CALORIE":
                                        dailyValue = entry.calorie / 1000f;
                                        break;
                                    default:
                                        dailyValue = 0;
                                }
                                // Example: maxValue 10000, dailyValue 4000, scale 0.02 and
                                // chartTop 10 give y = 6000 × 0.02 + 10 = 130.
                                curY = maxValue - dailyValue;
                                y = (curY * scale) + chartTop;

                                if (useOvals) {
                                    linePath.addOval(new RectF(x, y, x, y), Path.Direction.CW);
                                    if (lastX == -1) {
                                        linePath.setLastPoint(x, y);
                                    }
                                } else {
                                    canvas.drawPoint(x, y, pointPaint);
                                }

                                // lastX changes only on days that have an entry, so a day without
                                // data is bridged by a straight line from the previous plotted
                                // day.
                                if (lastX != -1) {
                                    canvas.drawLine(lastX, lastY, x, y, axisPaint);
                                }
                                lastY = y;
                                lastX = x;
                            }

                            calendar.add(Calendar.DATE, 1);
                        }
                        // Dots are painted after all connecting lines so they sit on top of them.
                        if (!linePath.isEmpty()) {
                            canvas.drawPath(linePath, pointPaint);
                        }
                    }
                    break;
                case "CALENDAR":
                    // one row per week (latest week at the top), each row holding a small weekly line chart
                    final float totalWeekRows = 1 + period.weekCounter;
                    final float weekRowHeight = (chartBottom - chartTop) / totalWeekRows;
                    // Each row keeps room for two label bands and one text line; in the example,
                    // with labelHeight 30 and textSize 20, 100 − 30 − 30 − 20 leaves 20px for the
                    // weekly line.
                    final float totalDataRowHeight = (weekRowHeight - labelHeight - labelHeight - textSize);
                    // The ceiling is the larger of goal and maximum, so the goal line always fits
                    // inside the row.
                    final float ceil = Math.max(goalValue, maxValue);
                    float scaleFactor = totalDataRowHeight / (ceil - minValue);
                    // When the ceiling equals minValue the division by zero yields infinity, and
                    // the scale falls back to spanning zero to the ceiling.
                    if (Float.isInfinite(scaleFactor)) {
                        scaleFactor = totalDataRowHeight / ceil;
                    }
                    columnWidth = (chartRight - chartLeft) / 7f;
                    // Rows are built from the period's end backwards, so the top row is the last
                    // week.
                    weekCalendar.setTimeInMillis(period.timeEnd);
                    // Records which row each WEEK_OF_YEAR landed in so that the day loop below can
                    // find it; SparseIntArray.get returns 0 for a week not recorded, which places
                    // such days in the top row.
                    final SparseIntArray weekSparse = new SparseIntArray((int) totalWeekRows);
                    final int firstWeekDay = calendar.getFirstDayOfWeek();
                    ActivityEntity entry;
                    for (int i = 0; i < totalWeekRows; i++) {
                        // Bottom edge of row i; the labelHeight band just above it holds the day
                        // numbers and the week number.
                        final float bastLine = chartTop + weekRowHeight * (i + 1);
                        final int weekOfYear = weekCalendar.get(Calendar.WEEK_OF_YEAR);

                        if (hasEntries) {
                            canvas.drawRect(chartLeft, bastLine - labelHeight, chartRight, bastLine, bandPaint);
                            canvas.drawLine(leftOffset, bastLine, chartRight, bastLine, axisPaint);
                            canvas.drawLine(leftOffset, bastLine - labelHeight, chartRight, bastLine - labelHeight, axisPaint);

                            weekSparse.put(weekOfYear, i);

                            // The week entry does two jobs: it shows the week total, and its
                            // timestamp anchors the walk over that week's days.
                            entry = weekEntries.get(weekOfYear);
                            if (entry != null) {
                                final Float totalValue = weekValues.get(weekOfYear);
                                final String textToDraw;
                                switch (chartType) {
                                    case "STEP":
                                        formatBuilder.setLength(0);
                                        textToDraw = formatter.format("%1$,d", totalValue.intValue()).toString();
                                        break;
                                    case "DISTANCE":
                                        switch (unitSystem) {
                                            case "METRIC":
                                                formatBuilder.setLength(0);
                                                textToDraw = formatter.format("%1$,.2f", totalValue).toString();
                                                break;
                                            case "IMPERIAL":
                                                formatBuilder.setLength(0);
                                                textToDraw = formatter.format("%1$,.2f", totalValue).toString();
                                                break;
                                            default:
                                                formatBuilder.setLength(0);
                                                textToDraw = formatter.format("%1$,.2f", totalValue).toString();
                                        }
                                        break;
                                    case "CALORIE":
                                        formatBuilder.setLength(0);
                                        textToDraw = formatter.format("%1$,d", totalValue.intValue()).toString();
                                        break;
                                    default:
                                        textToDraw = "";
                                }
                                // valuePaint is still right-aligned here, so the week total ends
                                // at leftOffset just above the row's band.
                                canvas.drawText(textToDraw, leftOffset, bastLine - labelHeight - rowPadding, valuePaint);
                                // The icon spans from labelMargin to iconWidth horizontally (16dp
                                // wide with the default sizes) and bottomMargin tall, sitting
                                // directly above the week total.
                                icon.setBounds((int) labelMargin, (int) (bastLine - labelHeight - labelHeight - rowPadding - bottomMargin), (int) iconWidth, (int) (bastLine - labelHeight - labelHeight - rowPadding));
                                icon.draw(canvas);

                                // Each row gets its own goal line, measured from the row's top
                                // plus verticalOffset, the same origin used for the daily points.
                                if (goalValue > minValue) {
                                    final float goalY = ChartMath.valueToY(ceil, goalValue, scaleFactor, bastLine - weekRowHeight + verticalOffset);
                                    canvas.drawLine(chartLeft + tickLength, goalY, chartRight, goalY, goalPaint);
                                }

                                // Moving to the first weekday of the entry's week keeps the
                                // entry's time of day, so the day lookups below hit the same keys
                                // as dayEntries.
                                calendar.setTimeInMillis(entry.timestamp);
                                calendar.set(Calendar.DAY_OF_WEEK, firstWeekDay);

                                linePath.reset();

                                // The last point is reset for each row so that lines never join
                                // points from different weeks.
                                float x, y = -1, lastX, lastY = -1;
                                float dayToDraw;
                                int day;

                                lastX = -1;
                                for (int j = 0; j < 7; j++) {
                                    entry = dayEntries.get(calendar.getTimeInMillis());
                                    if (entry != null) {
                                        switch (chartType) {
                                            case "STEP":
                                                dayToDraw = entry.value;
                                                break;
                                            case "DISTANCE":
                                                switch (unitSystem) {
                                                    case "METRIC":
                                                        dayToDraw = entry.distance / 1000f;
                                                        break;
                                                    case "IMPERIAL":
                                                        dayToDraw = entry.distance * 0.0006213712f;
                                                        break;
                                                    default:
                                                        dayToDraw = 0;
                                                }
                                                break;
                                            case "CALORIE":
                                                dayToDraw = entry.calorie / 1000f;
                                                break;
                                            default:
                                                dayToDraw = 0;
                                        }
                                        y = ChartMath.valueToY(ceil, dayToDraw, scaleFactor, bastLine - weekRowHeight + verticalOffset);
                                        day = calendar.get(Calendar.DAY_OF_WEEK);
                                        // Centre of the weekday's column: with columnWidth 40 and
                                        // index 2, x = chartLeft + 3 × 40 − 20 = chartLeft + 100.
                                        x = chartLeft + ((weekdayIndex.get(day) + 1) * columnWidth) - columnWidth / 2;

                                        if (useOvals) {
                                            linePath.addOval(new RectF(x, y, x, y), Path.Direction.CW);
                                            if (lastX == -1) {
                                                linePath.setLastPoint(x, y);
                                            }
                                        } else {
                                            canvas.drawPoint(x, y, pointPaint);
                                        }
                                        if (lastX != -1) {
                                            canvas.drawLine(lastX, lastY, x, y, axisPaint);
                                        }
                                        lastY = y;
                                        lastX = x;
                                    }
                                    calendar.add(Calendar.DATE, 1);
                                }
                                if (!linePath.isEmpty()) {
                                    canvas.drawPath(linePath, pointPaint);
                                }
                            }
                        }
                        // Every row shows its week number in the band, even when the week has no
                        // entry.
                        canvas.drawText(String.valueOf(weekOfYear), leftOffset, bastLine - rowPadding, labelPaint);
                        weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                    }

                    // Day names and grid values below are centred in their columns, unlike the
                    // right-aligned week labels above.
                    labelPaint.setTextAlign(Paint.Align.CENTER);
                    valuePaint.setTextAlign(Paint.Align.CENTER);

                    if (dayNames != null) {
                        float x;
                        for (int i = 0; i < 7; i++) {
                            // x is the right edge of column i; no tick is drawn at the last edge,
                            // and each name is centred half a column to the left of x.
                            x = ((i + 1) * columnWidth) + chartLeft;
                            if (i != 6) {
                                canvas.drawLine(x, chartBottom, x, chartBottom + tickLength, axisPaint);
                            }
                            canvas.drawText(dayNames[i], x - columnWidth / 2, canvas.getHeight() - smallPadding, labelPaint);
                        }
                    }

                    if (hasEntries) {
                        calendar.setTimeInMillis(period.timeStart);
                        float row;
                        float column;
                        while (calendar.getTimeInMillis() <= period.timeEnd) {
                            entry = dayEntries.get(calendar.getTimeInMillis());
                            // Same bottom edge as the row's bastLine, found through the week
                            // recorded in weekSparse.
                            row = (1 + weekSparse.get(calendar.get(Calendar.WEEK_OF_YEAR))) * weekRowHeight + chartTop;

                            // Column centre for the day, computed the same way as the weekly
                            // line's points so values sit above their dots.
                            column = ((weekdayIndex.get(calendar.get(Calendar.DAY_OF_WEEK))) + 1) * columnWidth + chartLeft - (columnWidth / 2);
                            if (calendar.get(Calendar.MONTH) + 1 == (period.month)) {
                                valuePaint.setAlpha(255);
                                labelPaint.setAlpha(255);
                            } else {
                                valuePaint.setAlpha(100);
                                labelPaint.setAlpha(100);
                            }
                            // The value goes above the band and the day number inside it; days
                            // without an entry still get their number.
                            if (entry != null) {
                                final String textToDraw;
                                final float integerToDraw;
                                switch (chartType) {
                                    case "STEP":
                                        integerToDraw = entry.value;
                                        formatBuilder.setLength(0);
                                        // The cast truncates, so 1234.9 steps would show as 1,234.
                                        textToDraw = formatter.format("%1$,d", (int) integerToDraw).toString();
                                        break;
                                    case "DISTANCE":
                                        switch (unitSystem) {
                                            case "METRIC":
                                                integerToDraw = entry.distance / 1000f;
                                                formatBuilder.setLength(0);
                                                textToDraw = formatter.format("%1$,.2f", integerToDraw).toString();
                                                break;
                                            case "IMPERIAL":
                                            default:
                                                integerToDraw = entry.distance * 0.0006213712f;
                                                formatBuilder.setLength(0);
                                                textToDraw = formatter.format("%1$,.2f", integerToDraw).toString();
                                        }
                                        break;
                                    case "CALORIE":
                                        integerToDraw = entry.calorie / 1000f;
                                        formatBuilder.setLength(0);
                                        // Calories are divided by 1000 and then truncated, so
                                        // 2,345,600 shows as 2,345.
                                        textToDraw = formatter.format("%1$,d", (int) integerToDraw).toString();
                                        break;
                                    default:
                                        integerToDraw = 0;
                                        textToDraw = "";
                                }
                                canvas.drawText(textToDraw, column, row - labelHeight - rowPadding, valuePaint);
                            }
                            canvas.drawText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), column, row - rowPadding, labelPaint);
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                        }
                    }
                    break;
            }
        } else {
            Rect bounds = new Rect();
            // Measures only the start of the text, which is enough to find its vertical centre.
            labelPaint.getTextBounds(getContext().getString(R.string.loading), 0, 3, bounds);
            final String text = getContext().getString(R.string.loading);
            final float startX = canvas.getWidth() / 2f;
            final float startY = canvas.getHeight() / 2f;
            // exactCenterY is negative relative to the baseline, so subtracting it moves the
            // baseline down and centres the text on the view's midpoint; the paint's CENTER
            // alignment handles the horizontal centring.
            canvas.drawText(text, startX, startY - bounds.exactCenterY(), titlePaint);
        }
    }

    /**
     * Does not call invalidate, so the new names appear on the next draw requested elsewhere.
     */
    public void setDayNames(String[] dayNames) {
        this.dayNames = dayNames;
    }

    /**
     * Stores the references held by data without touching goalValue, chartType, unitSystem or
     * viewMode, and does not call invalidate; setting a non-null period here is what ends the
     * loading display.
     */
    public void setStepEntries(ChartData data) {
        this.dayEntries = data.dayEntries;
        this.period = data.period;
        this.minValue = data.minValue;
        this.maxValue = data.maxValue;
        this.weekValues = data.weekValues;
        this.weekEntries = data.weekEntries;
    }

}

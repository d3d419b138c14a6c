/*
 * Renders one month of daily pulse readings into this image view in one of two layouts, picked by
 * chartType. The compact layout is a line chart on a fixed 180-to-30 bpm scale. The calendar
 * layout is a grid with one row per week, showing daily values and a small per-week curve. Callers
 * supply the month period, day names, weekly minimum and average maps and the layout through
 * setters, and onDraw reads all of it on every pass. The constructor fixes the paints, dp-based
 * sizes, row height and the weekday-to-column map that both layouts use.
 */
package hu.selronia.haylou.hello.ui.pulse;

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

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

import androidx.appcompat.content.res.AppCompatResources;
import hu.selronia.tibowa.db.PulseEntity;

public class PulseMonthlyChartsView extends AppCompatImageView
{

    /**
     * Thin stroke used for both axes, the scale ticks and the segments joining consecutive data
     * points.
     */
    public Paint axisPaint;

    /**
     * Accent colour, fill-and-stroke with round caps and width tickLength; used for every data
     * point.
     */
    public Paint pointPaint;

    /**
     * Its alpha is fixed at 10 in the constructor; it fills the date row at the bottom of each
     * calendar week.
     */
    public Paint backgroundPaint;

    /**
     * Dashed, with its alpha changed during each draw: 80 or 20 on scale lines, then 50 for the
     * week separators.
     */
    public Paint gridPaint;

    public Paint labelPaint;

    public Paint valuePaint;

    public Paint titlePaint;

    /**
     * Reused scratch path: first for each compact grid line, then reset to collect the point
     * ovals.
     */
    public Path linePath;

    public float strokeWidth;

    public float chartTop;

    public float chartBottom;

    public float chartRight;

    public float leftMargin;

    public float leftAxisX;

    public float bottomMargin;

    public float margin;

    public float padding;

    public float tickLength;

    public float labelOffset;

    public float textSize;

    public float offset;

    public float rowHeight;

    /**
     * Number of 10-bpm steps on the compact scale: 15 × 10 = 150 bpm, from topPulseValue 180 down
     * to 30.
     */
    public float gridSteps;

    /**
     * Ceiling of the compact scale; readings above it are clamped to it.
     */
    public int topPulseValue;

    /**
     * True on API 23 and up. Points are then collected as ovals in linePath and drawn in one call;
     * otherwise each point is drawn at once with drawPoint.
     */
    public boolean useOvals;

    public MonthlyPeriodModel monthPeriod;

    /**
     * Daily readings keyed by exact millisecond timestamp. A lookup only matches when the key
     * equals a timestamp reached by stepping one day at a time from monthPeriod.timeStart, or from
     * the week start found from a weekly minimum's time.
     */
    public Map<Long, PulseEntity> pulseEntriesByTime;

    /**
     * Keyed by Calendar.WEEK_OF_YEAR; the time of a week's entry decides which seven days the
     * calendar curve walks.
     */
    public Map<Integer, PulseEntity> weekMinPulseEntries;

    /**
     * Keyed by WEEK_OF_YEAR; a week's value is printed left of its row, and its presence gates
     * that row's curve.
     */
    public Map<Integer, PulseEntity> weekAvgPulseEntries;

    /**
     * Scratch calendar for day-by-day walks; onDraw repositions it before each walk.
     */
    public Calendar calendar;

    /**
     * Steps backwards one week per calendar row, starting from monthPeriod.timeEnd.
     */
    public Calendar weekCalendar;

    /**
     * Column headers read by index 0 to 6 in column order, so seven entries are needed, starting
     * at the locale's first weekday.
     */
    public String[] dayNames;

    /**
     * Together with minPulse, sets the span that the curve height inside each calendar row covers.
     */
    public int maxPulse;

    public int minPulse;

    public Drawable indicatorIcon;

    /**
     * "CALENDAR" selects the week grid; "COMPACT" or any other value selects the line chart.
     */
    public String chartType;

    /**
     * Maps a Calendar.DAY_OF_WEEK value to a column 0 to 6, counted from the locale's first
     * weekday.
     */
    public Map<Integer, Integer> dayIndexByWeekday;


    public PulseMonthlyChartsView(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePath = new Path();

        gridSteps = 15;

        topPulseValue = 180;

        calendar = Calendar.getInstance();
        weekCalendar = Calendar.getInstance();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            useOvals = true;

        // Every size is converted from dp to pixels once, here; all later geometry uses these
        // pixel values.
        strokeWidth  = UiHelper.dpToPx(1f, getContext());
        margin       = UiHelper.dpToPx(2f, getContext());
        tickLength   = UiHelper.dpToPx(4f, getContext());
        offset       = UiHelper.dpToPx(5f, getContext());
        padding      = UiHelper.dpToPx(8f, getContext());
        textSize     = UiHelper.dpToPx(10f, getContext());
        bottomMargin = UiHelper.dpToPx(16f, getContext());
        leftMargin   = UiHelper.dpToPx(18f, getContext());

        int penColor      = MediaSessionCompat.Q1(getContext());
        int accentColor   = UiHelper.resolvePrimaryColor(getContext());
        int textColor     = MediaSessionCompat.O1(getContext());
        int gridColor     = MediaSessionCompat.P1(getContext());
        int backgroundTip = MediaSessionCompat.R1(getContext());

        // Axis
        axisPaint.setColor(penColor);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeCap(Paint.Cap.BUTT);
        axisPaint.setStrokeJoin(Paint.Join.MITER);
        axisPaint.setStrokeWidth(strokeWidth);

        pointPaint.setColor(accentColor);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setStrokeJoin(Paint.Join.ROUND);
        pointPaint.setStrokeWidth(tickLength);

        // Grid line
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeCap(Paint.Cap.BUTT);
        gridPaint.setStrokeWidth(strokeWidth);
        // Dashes and gaps are both tickLength long, 4 dp each.
        gridPaint.setPathEffect(new DashPathEffect(new float[] {tickLength, tickLength}, 0));

        // Week row background
        backgroundPaint.setColor(backgroundTip);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAlpha(10);

        labelPaint.setColor(textColor);
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setTextSize(textSize);

        valuePaint.setColor(accentColor);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setHinting(Paint.HINTING_ON);
        valuePaint.setTextSize(textSize);

        titlePaint.setColor(penColor);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setHinting(Paint.HINTING_ON);
        titlePaint.setTextSize(UiHelper.dpToPx(16f, getContext()));
        titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));

        // mutate() keeps the tint applied below from changing other users of the same drawable
        // resource.
        indicatorIcon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_quick_settings_arrow_right_white_36).mutate();
        indicatorIcon.setTint(MediaSessionCompat.Q1(getContext()));

        dayIndexByWeekday = new HashMap<>(7);

        // Moves to the first weekday of the current week, then walks seven days. With Monday first
        // this gives MONDAY→0 … SUNDAY→6; with Sunday first, SUNDAY→0 … SATURDAY→6.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        for (int i = 0; i < 7; i++)
        {
            dayIndexByWeekday.put(calendar.get(Calendar.DAY_OF_WEEK), i);
            calendar.add(Calendar.DAY_OF_WEEK, 1);
        }

        Rect labelBounds = new Rect();
        String digitString = "0123456789";
        labelPaint.getTextBounds(digitString, 0, 9, labelBounds);
        // Digit glyph height plus 8 dp of padding; this is the height of both the value row and
        // the date row in each calendar week.
        rowHeight = labelBounds.height() + padding;

        labelOffset = tickLength;

        leftAxisX = UiHelper.dpToPx(22f, getContext());

        // Starting value only. The compact branch sets chartTop to textSize on every draw, while
        // the calendar branch uses whatever value it holds at that moment.
        chartTop = strokeWidth;
    }


    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (Objects.nonNull(monthPeriod))
        {
            // A null or empty map leaves only the axes in the compact layout, and only week
            // numbers and day names in the calendar layout.
            boolean chartIsEmpty = isNull(pulseEntriesByTime) || pulseEntriesByTime.isEmpty();

            // Both layouts later switch to centre alignment and lower alpha, so these are restored
            // at the start of each pass.
            labelPaint.setAlpha(255);
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            valuePaint.setAlpha(255);
            valuePaint.setTextAlign(Paint.Align.RIGHT);

            // Recomputed on each draw so the plot follows the current canvas size.
            chartBottom  = canvas.getHeight() - bottomMargin;
            chartRight = canvas.getWidth() - margin;

            // Vertical axis.
            canvas.drawLine(leftAxisX, strokeWidth, leftAxisX, chartBottom, axisPaint);

            // Bottom (horizontal) axis.
            canvas.drawLine(leftAxisX, chartBottom, chartRight, chartBottom, axisPaint);

            switch (chartType)
            {
                case "COMPACT":
                default:
                    chartTop = textSize;

                    if (!chartIsEmpty)
                    {
                        // Measure horizontal (time) scale.
                        int days = MediaSessionCompat.Z1(monthPeriod.timeStart, monthPeriod.timeEnd, Calendar.DAY_OF_MONTH);
                        // Pixel height of one grid step: the plot height divided into 15 bands.
                        float scaleY  = (chartBottom - chartTop) / gridSteps;

                        // Draw horizontal grid and scale.
                        for (int i = 0; i <= gridSteps; i++)
                        {
                            float valY = chartTop + i * scaleY;

                            // Scale tick
                            canvas.drawLine(leftMargin, valY, leftAxisX, valY, axisPaint);

                            // Gridline for the data points.
                            linePath.reset();
                            linePath.moveTo(leftAxisX + tickLength, valY);
                            linePath.lineTo(chartRight, valY);

                            // Even steps, which land on 180, 160 … 40, are drawn stronger than odd
                            // ones.
                            if ((i % 2) == 0)
                                gridPaint.setAlpha(80);
                            else
                                gridPaint.setAlpha(20);

                            canvas.drawPath(linePath, gridPaint);

                            // Draw label
                            String valueString = topPulseValue - i * 10 + " ";
                            canvas.drawText(valueString, leftMargin, valY + tickLength, labelPaint);
                        }

                        gridPaint.setAlpha(50);
                        labelPaint.setTextAlign(Paint.Align.CENTER);
                        valuePaint.setTextAlign(Paint.Align.CENTER);

                        // Now we reset our path for later use for the data points.
                        linePath.reset();

                        // Pixels per bpm, because each grid step is 10 bpm. A 300 px plot gives
                        // 300 / 150 = 2 px per bpm.
                        float pulseStepMicroY = (chartBottom - chartTop) / (gridSteps * 10f);
                        // The width is split into days + 2 columns, where days is the value Z1
                        // returned.
                        float daySegmentX     = (chartRight - leftAxisX) / (float)(days + 2);

                        int realDays         = 0;
                        // -1 marks that no reading has been placed yet, so no connecting segment
                        // is drawn.
                        float prevXPos       = -1;
                        float prevYPos       = -1;
                        // Read before the calendar is repositioned; the first weekday does not
                        // change with the time set.
                        int firstDayOfWeek   = calendar.getFirstDayOfWeek();

                        calendar.setTimeInMillis(monthPeriod.timeStart);
                        // The walk includes timeEnd itself.
                        while (calendar.getTimeInMillis() <= monthPeriod.timeEnd)
                        {
                            long timeStamp = calendar.getTimeInMillis();

                            PulseEntity entity = pulseEntriesByTime.get(timeStamp);

                            realDays++;

                            int currentDayNumber = calendar.get(Calendar.DAY_OF_MONTH);
                            int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                            // realDays is incremented before this, so the first day sits one
                            // column right of the axis.
                            float curXPos = leftAxisX + realDays * daySegmentX;

                            // Calendar.MONTH is zero-based, hence the +1. Days of another month,
                            // or days with no reading, are drawn at alpha 100.
                            if (calendar.get(Calendar.MONTH) + 1 == monthPeriod.month && !isNull(entity))
                            {
                                valuePaint.setAlpha(255);
                                labelPaint.setAlpha(255);
                            }
                            else
                            {
                                valuePaint.setAlpha(100);
                                labelPaint.setAlpha(100);
                            }

                            // Draw tick on the horizontal axis
                            canvas.drawLine(curXPos, chartBottom, curXPos, chartBottom + tickLength, axisPaint);
                            // Only the 1st, 3rd, 5th … days of the walk get a number under their
                            // tick.
                            if (((realDays % 2) == 1))
                                canvas.drawText(String.valueOf(currentDayNumber), curXPos, canvas.getHeight() - margin, labelPaint);

                            // A dashed vertical line marks the start of each week.
                            if (!chartIsEmpty && (currentDayOfWeek == firstDayOfWeek))
                                canvas.drawLine(curXPos, tickLength, curXPos, chartBottom, gridPaint);

                            if (!isNull(entity))
                            {
                                int pulse = entity.value;
                                // Clamping keeps each point inside the plot: 200 becomes 180 and
                                // 20 becomes 30.
                                if (pulse > topPulseValue)
                                    pulse = topPulseValue;
                                else if (pulse < 30) // Does anyone have a rated heart beat per minute of below 30?
                                    pulse = 30;

                                // 180 bpm maps to chartTop and 30 bpm to chartTop + 150 ×
                                // pulseStepMicroY, which is chartBottom. 120 bpm lands 60
                                // bpm-steps down.
                                float curYPos = chartTop + (topPulseValue - pulse) * pulseStepMicroY;

                                if (useOvals)
                                {
                                    linePath.addOval(new RectF(curXPos, curYPos, curXPos, curYPos), Path.Direction.CW);
                                    // Applied only to the first point of the walk.
                                    if (prevXPos == -1)
                                        linePath.setLastPoint(curXPos, curYPos);
                                }
                                else
                                    canvas.drawPoint(curXPos, curYPos, pointPaint);
                                // The previous position changes only when a day has a reading, so
                                // the line bridges days without data.
                                if (prevXPos != -1)
                                    canvas.drawLine(prevXPos, prevYPos, curXPos, curYPos, axisPaint);

                                prevXPos = curXPos;
                                prevYPos = curYPos;
                            }

                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                        }

                        // With ovals on, all points are painted here in one pass, above the
                        // connecting lines.
                        if (!linePath.isEmpty())
                            canvas.drawPath(linePath, pointPaint);
                    }
                    break;

                case "CALENDAR":
                    // An integer divisor must be at least 1
                    float numWeeks      = monthPeriod.weekCounter + 1;
                    float weekHeight    = (chartBottom-chartTop) / numWeeks;
                    // The curve area is what remains of a week after the value row, the date row
                    // and one text height are taken out.
                    float graphHeight   = weekHeight - rowHeight - rowHeight - textSize;
                    // Pixels per bpm between minPulse and maxPulse. For example, 60 px over 100−70
                    // gives 2 px per bpm; equal bounds use a divisor of 1.
                    float valueMicroY   = graphHeight / (maxPulse - minPulse == 0 ? 1 : maxPulse - minPulse);
                    float daySegmentX = (chartRight - leftAxisX) / 7f;

                    weekCalendar.setTimeInMillis(monthPeriod.timeEnd);

                    // Maps week number to row index; it is filled here and read by the daily loop
                    // below.
                    SparseIntArray weekRowIndexes = new SparseIntArray((int)numWeeks);

                    for (int i = 0; i < numWeeks; i++)
                    {
                        // y is the bottom edge of row i. Row 0 sits at the top and holds the week
                        // of timeEnd, because weekCalendar steps back one week per row.
                        float y = chartTop + (i + 1) * weekHeight;

                        int weekNumber = weekCalendar.get(Calendar.WEEK_OF_YEAR);

                        if (!chartIsEmpty)
                        {
                            canvas.drawRect(leftAxisX, y - rowHeight, chartRight, y, backgroundPaint);

                            // Grid
                            canvas.drawLine(leftMargin, y, chartRight, y, axisPaint);
                            // These two lines bound the date row.
                            canvas.drawLine(leftMargin, y - rowHeight, chartRight, y - rowHeight, axisPaint);



                            weekRowIndexes.put(weekNumber, i);

                            PulseEntity weekPulseAvg = weekAvgPulseEntries.get(weekNumber);
                            if (!isNull(weekPulseAvg))
                            {
                                PulseEntity weekPulseMin = weekMinPulseEntries.get(weekNumber);

                                // The average is drawn right-aligned at leftMargin, with its
                                // baseline just above the date row.
                                canvas.drawText(String.valueOf(weekPulseAvg.value), leftMargin, y - rowHeight - labelOffset, valuePaint);
                                // The box runs from margin to leftMargin (2 to 18 dp) and is
                                // bottomMargin (16 dp) tall, making a 16 × 16 dp icon above the
                                // average.
                                indicatorIcon.setBounds((int) margin, (int) (y - rowHeight - rowHeight - labelOffset - bottomMargin), (int) leftMargin, (int) (y - rowHeight - rowHeight - labelOffset));
                                indicatorIcon.draw(canvas);

                                if (!isNull(weekPulseMin))
                                {
                                    // The walk starts on the first weekday of the week holding the
                                    // minimum's time, keeps that time of day, and covers seven
                                    // days.
                                    calendar.setTimeInMillis(weekPulseMin.time);
                                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());

                                    linePath.reset();

                                    float prevXPos = -1;
                                    float prevYPos = -1;

                                    for (int j = 0; j < 7; j++)
                                    {
                                        PulseEntity entity = pulseEntriesByTime.get(calendar.getTimeInMillis());

                                        if (!isNull(entity))
                                        {
                                            // Measured from the row top plus offset: maxPulse sits
                                            // highest, and each bpm below it moves the point down
                                            // by valueMicroY.
                                            float yPos = y - weekHeight + offset + (maxPulse - entity.value) * valueMicroY;
                                            // Column centre. With Monday first, TUESDAY maps to 1,
                                            // so x = leftAxisX + 1.5 columns.
                                            float xPos = leftAxisX + (dayIndexByWeekday.get(calendar.get(Calendar.DAY_OF_WEEK)) + 1) * daySegmentX - daySegmentX/2f;

                                            if (useOvals)
                                            {
                                                linePath.addOval(new RectF(xPos, yPos, xPos, yPos), Path.Direction.CW);
                                                if (prevXPos == -1)
                                                    linePath.setLastPoint(xPos, yPos);
                                            }
                                            else
                                                canvas.drawPoint(xPos, yPos, pointPaint);
                                            if (prevXPos != -1)
                                                canvas.drawLine(prevXPos, prevYPos, xPos, yPos, axisPaint);

                                            prevXPos = xPos;
                                            prevYPos = yPos;
                                        }

                                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                                    }

                                    if (!linePath.isEmpty())
                                        canvas.drawPath(linePath, pointPaint);
                                }
                            }
                        }

                        // The week number is drawn even when there is no data, labelOffset above
                        // the row's bottom edge.
                        canvas.drawText(String.valueOf(weekNumber), leftMargin, y - labelOffset, labelPaint);

                        weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                    }

                    labelPaint.setTextAlign(Paint.Align.CENTER);
                    valuePaint.setTextAlign(Paint.Align.CENTER);

                    if (nonNull(dayNames))
                        for (int i = 0; i < 7; i++)
                        {
                            // x is the right edge of column i; for i = 6 it equals chartRight, so
                            // that tick is skipped.
                            float x = leftAxisX + (i + 1) * daySegmentX;

                            if (i != 6)
                                canvas.drawLine(x, chartBottom, x, chartBottom + tickLength, axisPaint);
                            // The name is centred in its column, on the same baseline as the
                            // compact day numbers.
                            canvas.drawText(dayNames[i], x - daySegmentX/2f, canvas.getHeight() - margin, labelPaint);
                        }



                    if (!chartIsEmpty)
                    {
                        calendar.setTimeInMillis(monthPeriod.timeStart);

                        while (calendar.getTimeInMillis() <= monthPeriod.timeEnd)
                        {
                            PulseEntity entity = pulseEntriesByTime.get(calendar.getTimeInMillis());

                            // Daily values
                            int weekNumber = calendar.get(Calendar.WEEK_OF_YEAR);
                            int dayOfWeek  = calendar.get(Calendar.DAY_OF_WEEK);

                            // SparseIntArray.get returns 0 for a missing key, so a day whose week
                            // got no row is placed in row 0.
                            float y = chartTop + (weekRowIndexes.get(weekNumber) + 1) * weekHeight;
                            float x = leftAxisX + (dayIndexByWeekday.get(dayOfWeek) + 1) * daySegmentX - daySegmentX/2f;


                            // Days belonging to neighbouring months are faded to alpha 100.
                            if ((calendar.get(Calendar.MONTH) + 1) == monthPeriod.month)
                            {
                                valuePaint.setAlpha(255);
                                labelPaint.setAlpha(255);
                            }
                            else
                            {
                                valuePaint.setAlpha(100);
                                labelPaint.setAlpha(100);
                            }
                            // The value goes in the row above the date; the day-of-month number is
                            // always drawn.
                            if (!isNull(entity))
                                canvas.drawText(String.valueOf(entity.value), x, y - rowHeight - labelOffset, valuePaint);
                            canvas.drawText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), x, y - labelOffset, labelPaint);

                            calendar.add(Calendar.DAY_OF_MONTH, 1);

                        }
                    }

                    break;
            }
        }
        else
        {
            // Computed here so the message can be centred between leftAxisX and chartRight.
            chartBottom = canvas.getHeight() - bottomMargin;
            chartRight = canvas.getWidth() - margin;
            Rect placeholderTextBounds = new Rect();
            // The bounds of the first three characters supply the vertical offset for the message.
            labelPaint.getTextBounds(getContext().getString(R.string.failed_loading_data_from_database), 0, 3, placeholderTextBounds);
            canvas.drawText(getContext().getString(R.string.failed_loading_data_from_database),
                    ((chartRight - leftAxisX)/2f) + leftAxisX,
                    chartBottom/2f + placeholderTextBounds.exactCenterY(), titlePaint);
        }
    }


    /**
     * This and the setters below only store the reference and do not request a redraw; the value
     * is read on the next onDraw.
     */
    public void setChartMonthlyType(String chartType)
    {
        this.chartType = chartType;
    }


    public void setDayNames(String[] dayNames)
    {
        this.dayNames = dayNames;
    }


    public void setWeekMinPulseEntries(Map<Integer, PulseEntity> weekMinPulseEntries)
    {
        this.weekMinPulseEntries = weekMinPulseEntries;
    }


    public void setWeekAvgPulseEntries(Map<Integer, PulseEntity> weekAvgPulseEntries)
    {
        this.weekAvgPulseEntries = weekAvgPulseEntries;
    }


    public void setMonthPeriodModel(MonthlyPeriodModel monthPeriodModel)
    {
        this.monthPeriod = monthPeriodModel;
    }

}

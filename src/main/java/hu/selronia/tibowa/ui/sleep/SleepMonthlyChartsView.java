/*
 * Draws a month of sleep durations on a canvas, using the period, per-day values, per-week values
 * and value range that setData copies into fields. initResources prepares the tinted icon and the
 * spacings that the calendar layout uses. When a period is set, chartMode picks one of two
 * layouts. One is a line through the days from the period's start to its end. The other is a grid
 * of week rows, each with its week number, total, icon and day points, followed by a pass that
 * writes each day's number and value in its cell. Both layouts look days up in the model by the
 * millisecond time reached by stepping a Calendar one day at a time, so the keys must match those
 * times.
 */
package hu.selronia.tibowa.ui.sleep;

import app.pulse.ChartEntryLookup;
import app.pulse.ChartLabelFormatter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.tibowa.model.SleepEntityWeekMonthYearModel;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import java.util.Calendar;
import java.util.HashMap;

import androidx.appcompat.content.res.AppCompatResources;

import chart.SleepChartData;
import chart.BaseChartView;

/**
 * A chart of {@link SleepEntityWeekMonthYearModel} values over a {@link MonthlyPeriodModel}.
 *
 * <p>It has two layouts, chosen by {@link #chartMode}:
 * <ul>
 *   <li><strong>Calendar</strong> — a week-by-week grid, one row per week with the week's
 *       total, the points of its days and the day numbers with their values.</li>
 *   <li><strong>Compact</strong> (any other mode) — a line chart of the days of the month.</li>
 * </ul>
 */
public class SleepMonthlyChartsView extends BaseChartView {

    /**
     * Starting column index for the compact layout; it is incremented before each day is placed,
     * so the first day lands in column 1.
     */
    public final static int INITIAL_INDEX = 0;

    /**
     * The monthly period shown by the chart.
     */
    public MonthlyPeriodModel period;

    /**
     * The sleep values of the days, keyed by the day's time in milliseconds.
     */
    public HashMap model;

    /**
     * Per-week values keyed by week of year; a zero entry skips the week's day points in the
     * calendar layout.
     */
    public SparseLongArray weekDetails;
    /**
     * Per-week totals keyed by week of year; SparseLongArray.get returns 0 for a missing week, and
     * a zero total leaves the row without its total, icon and points.
     */
    public SparseLongArray weekTotals;
    /**
     * Selects the layout in onDraw: "CALENDAR" gives the grid, and every other non-null value
     * gives the line chart.
     */
    public String chartMode;

    /**
     * Gap between a text baseline and the line it sits above; set to tickOffset in initResources.
     */
    public float labelOffset;
    /**
     * Height of the band at the bottom of each week row that holds the day value labels, set in
     * initResources.
     */
    public float cellPadding;
    /**
     * Icon drawn beside each week total, tinted in initResources.
     */
    public Drawable offIcon;

    public SleepMonthlyChartsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean hasData() {
        // True only when a period is set and the model holds at least one day.
        return period != null && model != null && !model.isEmpty();
    }

    /**
     * Draws the monthly chart in the layout selected by {@link #chartMode}.
     * @param canvas The canvas used for drawing operations.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (period != null) {
            Calendar calendarDay = getCalendar();
            Calendar calendarWeek = getCalendarWeek();
            // Switching on a String throws NullPointerException when chartMode is null, so it must
            // be set before a draw with a period.
            switch (chartMode) {
                case "COMPACT": // A standard line chart for the month
                default:
                    if (hasData()) {
                        setupValueAxis(3, 3_600_000L, 8 * 3_600_000L);
                        drawValueAxis(canvas, new ChartLabelFormatter(this, 2));

                        // The returned column width places day n of the period (counting from 1)
                        // at left + n * columnWidth.
                        float columnWidth = drawDayAxis(canvas, period.timeStart, new ChartEntryLookup(this, 1));
                        float scaleY = getUnitY();

                        // -1 marks that no point has been placed yet, so the first day with a
                        // value starts the line instead of joining it.
                        float prevX = -1;

                        calendarDay.setTimeInMillis(period.timeStart);
                        int indexX = INITIAL_INDEX;
                        // The end is inclusive, so a day whose key equals timeEnd is still drawn.
                        while (calendarDay.getTimeInMillis() <= period.timeEnd) {
                            // The lookup uses the exact millisecond time, autoboxed to Long, so a
                            // value stored under any other time of the same day is not found.
                            SleepEntityWeekMonthYearModel day = (SleepEntityWeekMonthYearModel) model.get(calendarDay.getTimeInMillis());
                            indexX++;

                            float x = left + indexX * columnWidth;
                            // A day without a value leaves its column empty, and the line joins
                            // the neighbouring points across it.
                            if (day != null) {
                                // A longer sleep is drawn higher. A duration equal to
                                // maxValue lands on top.
                                float y = top + (maxValue - day.duration) * scaleY;

                                // A zero-size oval marks the point position. With a maxValue of 8
                                // hours and 6 hours of sleep, the point sits two hours' worth of
                                // scaleY below top.
                                pointPath.addOval(x, y, x, y, Path.Direction.CW);
                                // Calling setLastPoint on the still-empty paths sets their
                                // starting position, so no segment runs in from the origin.
                                if (prevX == -1) {
                                    pointPath.setLastPoint(x, y);
                                    linePath.setLastPoint(x, y);
                                } else if (prevX != -1) {
                                    linePath.lineTo(x, y);
                                }

                                prevX = x;
                            }

                            // Calendar.add keeps the time of day, so every key visited has the
                            // same clock time as timeStart.
                            calendarDay.add(Calendar.DATE, 1);
                        }

                        // Both paths are drawn only after the loop, points last so they sit over
                        // the line.
                        if (!linePath.isEmpty()) {
                            canvas.drawPath(linePath, getPaintValueLine());
                        }
                        if (!pointPath.isEmpty()) {
                            canvas.drawPath(pointPath, getPaintValuePoint());
                        }
                    }
                    break;
                case "CALENDAR": // A monthly calendar view, week by week
                    // Initializing the values
                    float yDiv = period.weekCounter + 1;
                    float deltaY = (bottom - top) / yDiv;
                    // The height left for the day points once the two cellPadding bands and
                    // bottomGap are taken out of the row.
                    float figLimit = deltaY - cellPadding - cellPadding - bottomGap;
                    float scaleCalendarY = figLimit / (maxValue - minValue);
                    // When maxValue equals minValue the range is zero and the division gives
                    // infinity, so the points are scaled against maxValue alone.
                    if (Float.isInfinite(scaleCalendarY)) {
                        scaleCalendarY = figLimit / maxValue;
                    }
                    // Draws the weekday columns with no label function and returns their width;
                    // columns are addressed as column index + 1.
                    float deltaX = drawWeekAxis(canvas, null);
                    // Right alignment makes the week totals and week numbers end at left -
                    // tickOffset, just outside the chart area.
                    getPaintValueLabel().setTextAlign(Paint.Align.RIGHT);
                    getPaintTickLabel().setTextAlign(Paint.Align.RIGHT);
                    // Rows are filled from the period's end backwards, so row 0 holds the week
                    // containing timeEnd and each lower row an earlier week.
                    calendarWeek.setTimeInMillis(period.timeEnd);
                    // Maps week of year to row index so that the label pass below can find each
                    // day's row.
                    SparseIntArray weekRow = new SparseIntArray((int) yDiv);
                    int firstDay = calendarDay.getFirstDayOfWeek();
                    // Maps Calendar.DAY_OF_WEEK values to zero-based column indexes.
                    ImmutableMap<Integer, Integer> dayOfWeek = getDayOfWeekAndColumn();

                    // Adding the week numbers and sleep statistics
                    for (int i = 0; i < yDiv; i++) {
                        // y is the bottom edge of row i; the row spans from y - deltaY to y.
                        float y = top + (i + 1) * deltaY;
                        int week = calendarWeek.get(Calendar.WEEK_OF_YEAR);
                        if (hasData()) {
                            // Shades a cellPadding-high band at the bottom of the row and draws a
                            // line at each of its edges; the band later holds the day values.
                            canvas.drawRect(left, y - cellPadding, right, y, getPaintCalendarOverlay());
                            canvas.drawLine(left - tickOffset, y, right, y, getPaintCoordLines());
                            canvas.drawLine(left - tickOffset, y - cellPadding, right, y - cellPadding, getPaintCoordLines());
                            // The row is recorded only when there is data, which is also the only
                            // case in which the label pass reads it.
                            weekRow.put(week, i);

                            long totalTime = weekTotals.get(week);
                            if (totalTime != 0) {
                                long details = weekDetails.get(week);
                                // The total is written just above the band, right-aligned at left
                                // - tickOffset.
                                canvas.drawText(ScheduleUtils.formatDurationOptionalDays(getContext(), totalTime, false), left - tickOffset, y - cellPadding - labelOffset, getPaintValueLabel());
                                // The icon is iconSize wide, centred in the margin left of the
                                // chart, with its bottom edge one cellPadding above the total's
                                // baseline.
                                offIcon.setBounds((int) (left - iconSize) / 2, (int) (y - cellPadding - cellPadding - labelOffset - iconSize), (int) ((left - iconSize) / 2.0F + iconSize), (int) (y - cellPadding - cellPadding - labelOffset));
                                offIcon.draw(canvas);

                                // Drawing the days of the week
                                if (details != 0) {
                                    float prevX = -1;
                                    float prevY = -1;

                                    // Starts from a date inside the row's week, then moves to the
                                    // start of the day and to firstDay, so the seven keys below
                                    // are the starts of that week's days.
                                    calendarDay.setTimeInMillis(calendarWeek.getTimeInMillis());
                                    // Start of the first day of the week
                                    calendarDay.set(Calendar.HOUR_OF_DAY, calendarDay.getActualMinimum(Calendar.HOUR_OF_DAY));
                                    calendarDay.set(Calendar.MINUTE, calendarDay.getActualMinimum(Calendar.MINUTE));
                                    calendarDay.set(Calendar.SECOND, calendarDay.getActualMinimum(Calendar.SECOND));
                                    calendarDay.set(Calendar.MILLISECOND, calendarDay.getActualMinimum(Calendar.MILLISECOND));
                                    // Setting DAY_OF_WEEK after the time fields moves, within the
                                    // same week, to the Calendar's first day of the week.
                                    calendarDay.set(Calendar.DAY_OF_WEEK, firstDay);

                                    // Plotting sleep details
                                    pointPath.reset();
                                    // Covers all seven days of the week, including days that fall
                                    // outside the period.
                                    for (int dayCounter = 0; dayCounter < 7; dayCounter++) {
                                        SleepEntityWeekMonthYearModel day = (SleepEntityWeekMonthYearModel) model.get(calendarDay.getTimeInMillis());
                                        if (day != null) {
                                            // Same inverse mapping as the compact layout, scaled
                                            // to the row: a duration equal to maxValue sits at the
                                            // row's top plus pointOffset.
                                            float dy = (maxValue - day.duration) * scaleCalendarY;
                                            float y1 = y - deltaY + pointOffset + dy;
                                            // The column index gets + 1 so it matches the columns
                                            // laid out by drawWeekAxis.
                                            float x = left + (dayOfWeek.get(calendarDay.get(Calendar.DAY_OF_WEEK)) + 1) * deltaX;
                                            pointPath.addOval(x, y1, x, y1, Path.Direction.CW);

                                            if (prevX == -1) {
                                                pointPath.setLastPoint(x, y1);
                                            }
                                            if (prevX != -1) {
                                                // Segments are drawn directly between consecutive
                                                // days that have values, so one week's line never
                                                // joins the next row.
                                                canvas.drawLine(prevX, prevY, x, y1, getPaintValueLine());
                                            }

                                            prevX = x;
                                            prevY = y1;
                                        }

                                        calendarDay.add(Calendar.DATE, 1);
                                    }

                                    // pointPath was reset before this week, so only this week's
                                    // points are drawn here.
                                    if (!pointPath.isEmpty()) {
                                        canvas.drawPath(pointPath, getPaintValuePoint());
                                    }
                                }
                            }
                        }

                        // The week number is drawn on every row, with or without data, at the
                        // row's bottom edge.
                        canvas.drawText(NumberFormatUtils.formatCountCached(week), left - tickOffset, y - labelOffset, getPaintTickLabel());
                        // Steps back one week for the next row down.
                        calendarWeek.add(Calendar.WEEK_OF_YEAR, -1);
                    }

                    // Adding the sleep time labels
                    if (hasData()) {
                        // Centre alignment puts each day's number and value in the middle of its
                        // column.
                        getPaintValueLabel().setTextAlign(Paint.Align.CENTER);
                        getPaintTickLabel().setTextAlign(Paint.Align.CENTER);

                        calendarDay.setTimeInMillis(period.timeStart);
                        while (calendarDay.getTimeInMillis() <= period.timeEnd) {
                            SleepEntityWeekMonthYearModel day = (SleepEntityWeekMonthYearModel) model.get(calendarDay.getTimeInMillis());

                            // The row comes from the day's week of year through weekRow, and the
                            // column uses the same mapping as the point pass.
                            float y = top + (weekRow.get(calendarDay.get(Calendar.WEEK_OF_YEAR)) + 1) * deltaY;
                            float x = left + (dayOfWeek.get(calendarDay.get(Calendar.DAY_OF_WEEK)) + 1) * deltaX;

                            // Label transparency depends on whether the day is in the period's month
                            if ((calendarDay.get(Calendar.MONTH) + 1) == period.month) {
                                setValueLabelAlpha(true);
                                setTickLabelAlpha(true);
                            } else {
                                setValueLabelAlpha(false);
                                setTickLabelAlpha(false);
                            }

                            if (day != null) {
                                // The day's value goes in the shaded band, above the day number.
                                canvas.drawText(ScheduleUtils.formatDurationOptionalDays(getContext(), day.duration, false), x, y - cellPadding - labelOffset, getPaintValueLabel());
                            }

                            // The day number sits at the row's bottom edge.
                            canvas.drawText(NumberFormatUtils.formatCountCached(calendarDay.get(Calendar.DAY_OF_MONTH)), x, y - labelOffset, getPaintTickLabel());
                            calendarDay.add(Calendar.DATE, 1);
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Stores the references from data. The holder must be a MonthlyPeriodModel, or the cast throws
     * ClassCastException. minValue and maxValue set the vertical scale of both layouts.
     */
    public void setData(SleepChartData data) {
        // Set up chart model
        period = (MonthlyPeriodModel) data.holder;
        model = data.periodModel;
        weekDetails = data.weekMinEntities;
        weekTotals = data.weekSumEntities;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    @Override
    public final void initResources() {
        super.initResources();

        // mutate() gives this drawable its own state, so the tint does not change other drawables
        // loaded from the same resource.
        offIcon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_off).mutate();
        offIcon.setTint(iconTint);
        labelOffset = tickOffset;
        // Room for one line of text with tickOffset above and below it; for example, textSize 30
        // and tickOffset 6 give 42.
        cellPadding = textSize + tickOffset + tickOffset;
    }
}

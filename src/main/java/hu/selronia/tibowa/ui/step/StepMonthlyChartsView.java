/*
 * Draws a month of daily activity values in one of two layouts chosen by chartMode. COMPACT, and
 * any unknown mode, draws a single line-and-point series across the days. CALENDAR draws one row
 * per week holding a weekly total, a small line for that week, and each day's value and date.
 * setData supplies the period, the day map, the per-week totals and start times, and the value
 * range, and onDraw draws nothing until periodModel is set. valueType picks steps, distance or
 * calories, unitSystem picks kilometres or miles, and initResources sizes the label band and left
 * margin that the calendar layout depends on.
 */
package hu.selronia.tibowa.ui.step;

import app.pulse.ChartEntryLookup;
import app.pulse.ChartLabelFormatter;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import chart.BaseChartView;
import chart.StepChartData;

import com.google.common.collect.ImmutableMap;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.util.Calendar;
import java.util.Map;

import unnamed.ChartMath;

public class StepMonthlyChartsView extends BaseChartView {
    public static final int DEFAULT_KIND = 0;

    /**
     * Selects the plotted quantity: STEP, DISTANCE or CALORIE. Any other value plots each present
     * day at 0 and leaves its labels empty.
     */
    public String valueType;
    /**
     * Either COMPACT or CALENDAR. It must be non-null, because onDraw switches on it directly.
     */
    public String chartMode;
    /**
     * METRIC or IMPERIAL, read only for DISTANCE. Calendar labels fall back to miles for an
     * unknown unit, while plotted points fall back to 0.
     */
    public String unitSystem;
    public MonthlyPeriodModel periodModel;
    /**
     * Target drawn as a reference line. In the calendar layout it also widens each row's value
     * range when it is above maxValue.
     */
    public float referenceValue;

    /**
     * Day entries keyed by the day's millisecond time. A lookup only hits when a key equals the
     * calendar's time exactly, so keys must fall on the same day boundary as
     * periodModel.timeStart.
     */
    public Map dataByDay;
    /**
     * Weekly totals keyed by week of year. A total of 0 hides that week's label, icon and line.
     */
    public SparseLongArray weekValues;
    /**
     * Start time of each week keyed by week of year. A value of 0 skips drawing that week's line.
     */
    public SparseLongArray weekStartTimes;

    /**
     * Top of the value axis and its tick spacing, handed to setupValueAxis in the compact layout
     * only.
     */
    public long axisMax = 8000, rangeStep = 1000;

    /**
     * Height of one text band, which is the text size plus one tickOffset above and one below. It
     * is set in initResources.
     */
    public float valueOffset;
    public Drawable markerIcon;

    public StepMonthlyChartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (periodModel == null) {
            return;
        }

        // Two independent calendars are used: calendar walks days and calendarWeek walks weeks
        // backwards. This keeps the inner day loops from moving the current week row.
        Calendar calendar = getCalendar();
        Calendar calendarWeek = getCalendarWeek();

        switch (chartMode) {

            case "COMPACT":
            default: {
                if (hasData()) {
                    setupValueAxis(5, rangeStep, axisMax);
                    drawValueAxis(canvas, new ChartLabelFormatter(this, 4));
                    drawReferenceLine(canvas, referenceValue);

                    // drawDayAxis returns the horizontal spacing between days. Day n is placed at
                    // n times that spacing plus left, so the first day sits one step to the right
                    // of the axis.
                    float valueStepX = drawDayAxis(canvas, periodModel.timeStart, new ChartEntryLookup(this, 2));
                    float valueStepY = getUnitY();

                    calendar.setTimeInMillis(periodModel.timeStart);

                    // valueX stays -1 until the first day that has an entry. That is how the loop
                    // knows the line must start there instead of at the path origin.
                    float valueX = -1;
                    int index = 0;
                    // Walks one day at a time from timeStart to timeEnd inclusive. index advances
                    // on every day, present or not, so entries on days 1 and 3 land at 1 and 3
                    // steps, and the line joins them straight across day 2.
                    while (calendar.getTimeInMillis() <= periodModel.timeEnd) {
                        float previousX = valueX;
                        ActivityEntity datum = (ActivityEntity) dataByDay.get(calendar.getTimeInMillis());

                        float valueY = 0;
                        index++;
                        valueX = index * valueStepX + left;

                        if (datum != null) {
                            switch (valueType) {
                                case "STEP":
                                    valueY = datum.value;
                                    break;
                                case "DISTANCE":
                                    switch (unitSystem) {
                                        case "METRIC":
                                            valueY = datum.distance / 1000F;
                                            break;
                                        case "IMPERIAL":
                                            // 0.0006213712 is miles per metre, the same metre
                                            // value that the METRIC branch divides by 1000 to get
                                            // kilometres.
                                            valueY = datum.distance * 0.0006213712F;
                                            break;
                                    }
                                    break;
                                case "CALORIE":
                                    // Calories are divided by 1000 before plotting, matching how
                                    // the calendar labels below scale them.
                                    valueY = datum.calorie / 1000F;
                                    break;
                            }

                            // Screen y grows downward, so the value is measured down from
                            // maxValue. A value equal to maxValue lands on top, and smaller values
                            // land lower.
                            valueY = (maxValue - valueY) * valueStepY + top;

                            // A zero-size oval marks the point. pointPath collects every point so
                            // they are all drawn in one call after the loop.
                            pointPath.addOval(valueX, valueY, valueX, valueY, Path.Direction.CW);

                            // First plotted day: both paths' current point is moved here, so the
                            // line begins at this day rather than at (0, 0).
                            if (previousX == -1) {
                                linePath.setLastPoint(valueX, valueY);
                                pointPath.setLastPoint(valueX, valueY);
                            } else if (previousX != -1) {
                                linePath.lineTo(valueX, valueY);
                            }
                        } else {
                            // no entry for this day: keep the last plotted x
                            valueX = previousX;
                        }

                        calendar.add(Calendar.DATE, 1);
                    }

                    // The line is drawn before the points so the points sit on top of it.
                    if (!linePath.isEmpty()) {
                        canvas.drawPath(linePath, getPaintValueLine());
                    }

                    if (!pointPath.isEmpty()) {
                        canvas.drawPath(pointPath, getPaintValuePoint());
                    }
                }
                break;
            }

            case "CALENDAR": {
                // Splits the plot height into weekCounter + 1 rows. For example, 600 px with
                // weekCounter 5 gives six rows of 100 px each, with row 0 at the top.
                float weekHeight = (bottom - top) / (periodModel.weekCounter + 1f);
                // Each row keeps two text bands at its bottom, one for dates and one for daily
                // values, plus bottomGap. The remainder is the height the week's line is scaled
                // into.
                float valueHeight = weekHeight - valueOffset - valueOffset - bottomGap; // include space for label

                // The scale also covers the reference value, so a target above every day's value
                // still fits inside the row.
                float valueRange = Math.max(referenceValue, maxValue);
                float valueStepY = valueHeight / (valueRange - minValue);
                // When valueRange equals minValue the division is by zero. The step then falls
                // back to scaling against valueRange alone.
                if (Float.isInfinite(valueStepY)) {
                    valueStepY = valueHeight / valueRange;
                }

                // drawWeekAxis returns the column width. A day in column c is drawn at (c + 1) *
                // gridX + left.
                float gridX = drawWeekAxis(canvas, null);

                // Right alignment makes the weekly total and the week number end at left -
                // tickOffset, inside the left margin.
                getPaintValueLabel().setTextAlign(Paint.Align.RIGHT);
                getPaintTickLabel().setTextAlign(Paint.Align.RIGHT);

                // calendarWeek starts at timeEnd and steps back one week per row. The top row
                // therefore holds the last week of the period, and lower rows hold earlier weeks.
                calendarWeek.setTimeInMillis(periodModel.timeEnd);
                // Records the row each week of year landed in, so the later day-label pass can put
                // each date in its own week's row.
                SparseIntArray weekRows = new SparseIntArray(periodModel.weekCounter + 1);
                int firstDayOfWeek = calendar.getFirstDayOfWeek();

                // Maps each Calendar.DAY_OF_WEEK value to its grid column, which is used for both
                // the week lines and the day labels.
                ImmutableMap<Integer, Integer> dayMap = getDayOfWeekAndColumn();

                for (int weekCount = 0; weekCount < periodModel.weekCounter + 1; weekCount++) {
                    // gridY is the row's bottom edge. gridBaseline, the row's top edge shifted
                    // down by pointOffset, is the anchor handed to ChartMath.valueToY for this
                    // row.
                    float gridY = top + (weekCount + 1) * weekHeight;
                    float gridBaseline = gridY - weekHeight + pointOffset;

                    int currentWeek = calendarWeek.get(Calendar.WEEK_OF_YEAR);
                    long weekValue = 0;

                    String label = "";
                    if (hasData()) {
                        // A shaded band one valueOffset high at the row's bottom sits behind the
                        // dates, framed by two horizontal lines.
                        canvas.drawRect(left, gridY - valueOffset, right, gridY, getPaintCalendarOverlay());
                        canvas.drawLine(left - tickOffset, gridY, right, gridY, getPaintCoordLines());
                        canvas.drawLine(left - tickOffset, gridY - valueOffset, right, gridY - valueOffset, getPaintCoordLines());

                        weekRows.put(currentWeek, weekCount);
                        weekValue = weekValues.get(currentWeek);

                        if (weekValue != 0) {
                            long weekStart = weekStartTimes.get(currentWeek);
                            label = "";
                            switch (valueType) {
                                case "STEP":
                                    label = NumberFormatUtils.formatCountCached(weekValue);
                                    break;
                                case "DISTANCE":
                                    switch (unitSystem) {
                                        case "METRIC":
                                            label = NumberFormatUtils.formatDecimal(weekValue / 1000f, true);
                                            break;
                                        case "IMPERIAL":
                                        default:
                                            label = NumberFormatUtils.formatMiles(weekValue * 0.0006213712F, false).toString();
                                            break;
                                    }
                                    break;
                                case "CALORIE":
                                    label = NumberFormatUtils.formatIntegerUnit((int) (weekValue / 1000f), false).toString();
                                    break;
                            }
                            // The weekly total is right-aligned in the left margin, with its
                            // baseline one text band above the row's bottom edge.
                            canvas.drawText(label, left - tickOffset, gridY - valueOffset - tickOffset, getPaintValueLabel());

                            // Centres the icon horizontally in the left margin, just above the
                            // weekly total. For example, with left 100 and iconSize 40 it spans x
                            // 30 to 70.
                            markerIcon.setBounds(
                                    (int)(left - iconSize) / 2,
                                    (int)(gridY - valueOffset - valueOffset - tickOffset - iconSize),
                                    (int)((left - iconSize) / 2f + iconSize),
                                    (int) (gridY - valueOffset - valueOffset - tickOffset));
                            markerIcon.draw(canvas);

                            if (weekStart != 0) {
                                // The reference line is drawn only when the target is positive and
                                // lies within this row's scale, from minValue to valueRange.
                                if (referenceValue > 0
                                        && referenceValue >= minValue && referenceValue <= valueRange) {
                                    float referenceY = ChartMath.valueToY(valueRange, referenceValue, valueStepY, gridBaseline);
                                    canvas.drawLine(left + tickOffset, referenceY, right, referenceY, getPaintReferenceLine());
                                }

                                calendar.setTimeInMillis(weekStart);
                                // Moves back to the first day of that week, so the seven steps
                                // below cover the whole week in column order.
                                calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);

                                float previousX = -1, previousY = -1;
                                pointPath.reset();
                                // Visits the seven days of the week. A day without an entry is
                                // skipped, and the segment joins the nearest present days on
                                // either side.
                                for (int x = 0; x < 7; x++) {
                                    ActivityEntity datum = (ActivityEntity) dataByDay.get(calendar.getTimeInMillis());
                                    if (datum != null) {
                                        float valueY = 0;

                                        switch (valueType) {
                                            case "STEP":
                                                valueY = datum.value;
                                                break;
                                            case "DISTANCE":
                                                switch (unitSystem) {
                                                    case "METRIC":
                                                        valueY = datum.distance / 1000F;
                                                        break;
                                                    case "IMPERIAL":
                                                        valueY = datum.distance * 0.0006213712F;
                                                        break;
                                                }
                                                break;
                                            case "CALORIE":
                                                valueY = datum.calorie / 1000F;
                                                break;
                                        }

                                        float calendarY = ChartMath.valueToY(valueRange, valueY, valueStepY, gridBaseline);
                                        float calendarX = (dayMap.get(calendar.get(Calendar.DAY_OF_WEEK)) + 1) * gridX + left;

                                        pointPath.addOval(calendarX, calendarY, calendarX, calendarY, Path.Direction.CW);

                                        // Unlike the compact layout, line segments here are drawn
                                        // immediately between consecutive present days, while
                                        // pointPath only gathers this week's dots.
                                        if (previousX == -1) {
                                            pointPath.setLastPoint(calendarX, calendarY);
                                        } else if (previousX != -1) {
                                            canvas.drawLine(previousX, previousY, calendarX, calendarY, getPaintValueLine());
                                        }

                                        previousX = calendarX;
                                        previousY = calendarY;
                                    }

                                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                                }

                                if (!pointPath.isEmpty()) {
                                    canvas.drawPath(pointPath, getPaintValuePoint());
                                }
                            }
                        }
                    }

                    // The week number is drawn for every row, even when there is no data, so the
                    // grid is always labelled.
                    canvas.drawText(NumberFormatUtils.formatCountCached(currentWeek), left - tickOffset, gridY - tickOffset, getPaintTickLabel());
                    calendarWeek.add(Calendar.WEEK_OF_YEAR, -1);
                }

                // Second pass over every day of the period, writing each day's value and date into
                // its cell. It runs after the week loop, so weekRows is complete by then.
                if (hasData()) {
                    getPaintValueLabel().setTextAlign(Paint.Align.CENTER);
                    getPaintTickLabel().setTextAlign(Paint.Align.CENTER);

                    calendar.setTimeInMillis(periodModel.timeStart);
                    while (calendar.getTimeInMillis() <= periodModel.timeEnd) {
                        ActivityEntity datum = (ActivityEntity) dataByDay.get(calendar.getTimeInMillis());

                        // Finds the row that was assigned to this day's week of year in the loop
                        // above.
                        int weekCount = weekRows.get(calendar.get(Calendar.WEEK_OF_YEAR));
                        float calendarY = top + (weekCount + 1) * weekHeight;
                        float calendarX = (dayMap.get(calendar.get(Calendar.DAY_OF_WEEK)) + 1) * gridX + left;

                        // Calendar.MONTH is 0-based, hence the +1 when comparing with
                        // periodModel.month. Days that spill over from neighbouring months get the
                        // dimmed alpha.
                        boolean withinTheMonth = (calendar.get(Calendar.MONTH) + 1) == (periodModel.month);

                        if (withinTheMonth) {
                            setValueLabelAlpha(true);
                            setTickLabelAlpha(true);
                        } else {
                            setValueLabelAlpha(false);
                            setTickLabelAlpha(false);
                        }

                        String label = "";
                        if (datum != null) {
                            switch (valueType) {
                                case "STEP":
                                    label = NumberFormatUtils.formatCountCached((long) (float) datum.value);
                                    break;
                                case "DISTANCE":
                                    switch (unitSystem) {
                                        case "METRIC":
                                            label = NumberFormatUtils.formatKilometers(datum.distance / 1000F, false).toString();
                                            break;
                                        case "IMPERIAL":
                                        default:
                                            label = NumberFormatUtils.formatMiles(datum.distance * 0.0006213712F, false).toString();
                                            break;
                                    }
                                    break;
                                case "CALORIE":
                                    label = NumberFormatUtils.formatIntegerUnit((int) (datum.calorie / 1000F), false).toString();
                                    break;
                            }

                            canvas.drawText(label, calendarX, calendarY - valueOffset - tickOffset, getPaintValueLabel());
                        }

                        // The date is drawn for every day, with or without an entry, in the bottom
                        // band of the cell.
                        label = NumberFormatUtils.formatCountCached(calendar.get(Calendar.DATE));
                        canvas.drawText(label, calendarX, calendarY - tickOffset, getPaintTickLabel());

                        calendar.add(Calendar.DATE, 1);
                    }
                }

                break;
            }
        }
    }

    /**
     * Only copies references out of chartData. chartMode, valueType, unitSystem and referenceValue
     * must be set separately through the public fields.
     */
    public void setData(StepChartData chartData) {
        periodModel = (MonthlyPeriodModel) chartData.holder;
        dataByDay = chartData.periodModel;
        weekValues = chartData.dailyTotals;
        weekStartTimes = chartData.timestamps;
        minValue = chartData.minValue;
        maxValue = chartData.maxValue;
    }

    @Override
    public final void initResources() {
        super.initResources();

        // mutate() gives this view its own drawable state, so applying the tint does not change
        // other users of the same resource.
        markerIcon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_run_walk).mutate();
        markerIcon.setTint(iconTint);

        // One text band: the text height plus a tickOffset of padding above and below. The
        // calendar layout stacks these bands.
        valueOffset = textSize + tickOffset + tickOffset;
        // A fixed 36 dp left margin holds the weekly totals, the icons and the week numbers.
        left = UiHelper.dpToPx(36.0F, getContext());
    }

    @Override
    public final boolean hasData() {
        // True only when a period is set and the day map has at least one entry. Both layouts skip
        // their data drawing otherwise.
        return !(periodModel == null || dataByDay == null || dataByDay.isEmpty());
    }
}

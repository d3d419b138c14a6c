/*
 * Draws one month of blood-oxygen readings in one of two layouts picked by chartMode. The first is
 * a single line chart across every day of the period. The second is a calendar grid with one row
 * per week, and each row has its own small line chart, weekly value, icon and day labels. setData
 * has to run first, because it supplies the period, the per-day records, the per-week values and
 * start times, and the value range that both layouts scale against. initResources prepares the
 * icon, the padding band height and the label offset that the calendar layout uses.
 */
package hu.selronia.tibowa.ui.blood_oxygen;

import chart.BaseChartView;
import chart.BloodOxygenChartData;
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

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.Calendar;
import java.util.HashMap;

public class BloodOxygenMonthlyChartsView extends BaseChartView {

    public static final int DEFAULT_VALUE = 0;

    public MonthlyPeriodModel period;
    public String chartMode;
    /**
     * Per-day readings keyed by the day's start time in milliseconds, the same key that
     * cal.getTimeInMillis() produces below; values are cast to BloodOxygenEntity.
     */
    public HashMap dayRecords;
    /**
     * Value printed beside each calendar row, keyed by week of year; a value of 0 means that row
     * gets no label, icon or mini chart.
     */
    public SparseLongArray weekValues;
    /**
     * Start time in milliseconds of each week, keyed by week of year; a value of 0 skips that
     * row's mini chart.
     */
    public SparseLongArray weekStartMillis;

    /**
     * Height of the shaded band at the bottom of each calendar row, where the day-of-month numbers
     * go; it is also used as spacing above that band.
     */
    public float padding;
    public float labelOffset;
    public Drawable iconDrawable;

    public BloodOxygenMonthlyChartsView(@NonNull final Context context,
                                        @Nullable final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);
        // Without setData there is no period to lay out, so only the base view is drawn.
        if (period == null) {
            return;
        }
        Calendar cal = getCalendar();
        Calendar weekCal = getCalendarWeek();

        switch (chartMode) {
            case "COMPACT":
            default:
                if(!hasData()) {
                    break;
                }
                setupValueAxis(4, 5L, 100L);
                drawValueAxis(canvas, new ChartLabelFormatter(this, 8));

                // Returns the horizontal step per day, so day n of the period, counting from 1,
                // sits at left + n * xStep.
                float xStep = drawDayAxis(canvas, period.timeStart,
                        new ChartEntryLookup(this, 4));
                float yStep = getUnitY();

                cal.setTimeInMillis(period.timeStart);
                int i = 0;
                float lastX = -1;
                // Walks the period one calendar day at a time, and i counts every day, not only
                // days with readings, so gaps keep their place on the axis. Example: a single
                // reading on the 3rd day lands at left + 3 * xStep.
                while (cal.getTimeInMillis() <= period.timeEnd) {
                    BloodOxygenEntity r = (BloodOxygenEntity) dayRecords.get(cal.getTimeInMillis());
                    i++;
                    float x = left + xStep * i;
                    if(r != null) {
                        // Readings above maxValue are pinned to the top edge.
                        long value = (r.value > maxValue) ? maxValue : r.value;
                        // y grows downward from top, so a value equal to maxValue gives y ==
                        // top.
                        float y = top + yStep * (maxValue - value);
                        // Each point is recorded as a zero-size oval so that all dots are drawn in
                        // one drawPath call after the loop.
                        pointPath.addOval(x, y, x, y, Path.Direction.CW);
                        // The first reading starts both paths, and later readings extend the line
                        // from the previous one, so days without readings are bridged by a
                        // straight segment.
                        if(lastX == -1) {
                            linePath.setLastPoint(x, y);
                            pointPath.setLastPoint(x, y);
                        }
                        if(lastX != -1) {
                            linePath.lineTo(x, y);
                        }
                        lastX = x;
                    }
                    cal.add(Calendar.DATE, 1);
                }
                if(!linePath.isEmpty()) {
                    canvas.drawPath(linePath, getPaintValueLine());
                }
                if(!pointPath.isEmpty()) {
                    canvas.drawPath(pointPath, getPaintValuePoint());
                }
                break;
            case "CALENDAR":
                // weekCounter is one less than the number of rows. Example: bottom - top of 600
                // with weekCounter 5 gives 6 rows, each 100 high.
                int numWeeks = period.weekCounter + 1;
                float yStep2 = (bottom - top) / numWeeks;
                // Subtracts the day-number band, the gap above it and bottomGap, and each row's
                // mini chart gets the height that remains.
                float chartHeight = yStep2 - padding - padding - BaseChartView.bottomGap;
                long minMaxDiff = (maxValue - minValue);
                // A flat range would divide by zero, so it is treated as 1. Example: chartHeight
                // 60 with values from 90 to 100 gives 6 pixels per unit.
                minMaxDiff = (minMaxDiff == 0) ? 1 : minMaxDiff;
                float unitYPerWeek = chartHeight / minMaxDiff;

                float unitX2 = drawWeekAxis(canvas, null);
                // Right alignment at left - tickOffset puts the week numbers and weekly values in
                // the margin to the left of the grid.
                getPaintValueLabel().setTextAlign(Paint.Align.RIGHT);
                getPaintTickLabel().setTextAlign(Paint.Align.RIGHT);

                // rows run from the last week of the period at the top back towards the first
                weekCal.setTimeInMillis(period.timeEnd);

                // Maps week of year to row index so that the day-label pass further down can find
                // the row for each day.
                SparseIntArray weekRow = new SparseIntArray(numWeeks);
                int startDay = cal.getFirstDayOfWeek();

                ImmutableMap<Integer, Integer> indexes = getDayOfWeekAndColumn();
                for(int r=0; r < numWeeks; r++) {
                    // Row r spans from rowBottom - yStep2 to rowBottom, and row 0 is the top row.
                    float rowBottom = top + ((r+1) * yStep2);
                    int weekNo = weekCal.get(Calendar.WEEK_OF_YEAR);

                    if(hasData()) {
                        canvas.drawRect(left, rowBottom - padding, right, rowBottom, getPaintCalendarOverlay());
                        canvas.drawLine(left - tickOffset, rowBottom, right, rowBottom, getPaintCoordLines());
                        canvas.drawLine(left - tickOffset, rowBottom - padding, right, rowBottom - padding, getPaintCoordLines());
                        weekRow.put(weekNo, r);

                        long weekValue = weekValues.get(weekNo);
                        if (weekValue != 0) {
                            long weekStart = weekStartMillis.get(weekNo);
                            String str = NumberFormatUtils.formatCountCached(weekValue);
                            canvas.drawText(str, left - tickOffset, rowBottom - padding - labelOffset, getPaintValueLabel());

                            // Centres the icon horizontally in the left margin and places it just
                            // above the weekly value label.
                            iconDrawable.setBounds(
                                    (int) (left - iconSize) / 2,
                                    (int)(rowBottom - padding - padding - labelOffset - iconSize),
                                    (int)((left - iconSize) / 2.f + iconSize),
                                    (int)(rowBottom - padding - padding - labelOffset));
                            iconDrawable.draw(canvas);

                            if (weekStart != 0) {
                                cal.setTimeInMillis(weekStart);
                                // Moves back to the first day of that week, as the calendar
                                // defines it, so the seven-day loop covers the whole row.
                                cal.set(Calendar.DAY_OF_WEEK, startDay);

                                // pointPath is shared with the base view and refilled for each
                                // row, so dots from earlier rows are not drawn again.
                                pointPath.reset();
                                float lastPointX = -1;
                                float lastPointY = -1;
                                for (int li = 0; li < 7; li++) {
                                    BloodOxygenEntity r2 = (BloodOxygenEntity) dayRecords.get(cal.getTimeInMillis());
                                    if (r2 != null) {
                                        float base = rowBottom - yStep2 + pointOffset;
                                        // maxValue maps to the row's top plus pointOffset, and
                                        // each unit below it moves the point down by unitYPerWeek
                                        // pixels.
                                        float y = base + (maxValue - r2.value) * unitYPerWeek;
                                        // The column index comes from the day of week, so points
                                        // line up with the columns of the week axis.
                                        Integer i2 = indexes.get(cal.get(Calendar.DAY_OF_WEEK));
                                        float x = left + (i2.intValue() + 1) * unitX2;
                                        pointPath.addOval(x, y, x, y, Path.Direction.CW);
                                        if(lastPointX==-1) {
                                            pointPath.setLastPoint(x, y);
                                        }
                                        if (lastPointX != -1) {
                                            // Segments are drawn directly between consecutive
                                            // readings within the week instead of being collected
                                            // in a path.
                                            canvas.drawLine(lastPointX, lastPointY, x, y, getPaintValueLine());
                                        }
                                        lastPointX = x;
                                        lastPointY = y;
                                    }
                                    cal.add(Calendar.DATE, 1);
                                }
                                if(!pointPath.isEmpty()) {
                                    canvas.drawPath(pointPath, getPaintValuePoint());
                                }
                            }
                        }
                    }
                    // The week number is printed for every row, including when there is no data.
                    canvas.drawText(NumberFormatUtils.formatCountCached(weekNo), left - tickOffset, rowBottom - labelOffset, getPaintTickLabel());
                    // Steps back one week so the next row down shows the week before.
                    weekCal.add(Calendar.WEEK_OF_YEAR, -1);
                }

                if (hasData()) {
                    getPaintValueLabel().setTextAlign(Paint.Align.CENTER);
                    getPaintTickLabel().setTextAlign(Paint.Align.CENTER);

                    // Second pass over every day of the period, printing each reading above the
                    // band and each day-of-month number inside it.
                    cal.setTimeInMillis(period.timeStart);
                    while (cal.getTimeInMillis() <= period.timeEnd) {
                        BloodOxygenEntity r2 = (BloodOxygenEntity) dayRecords.get(cal.getTimeInMillis());
                        int weekNo = cal.get(Calendar.WEEK_OF_YEAR);
                        // SparseIntArray gives 0 for a week that was not stored above, which
                        // places such a day in the top row.
                        Integer row = weekRow.get(weekNo);

                        float rowBottom = top + ((row + 1) * yStep2);
                        Integer i2 = indexes.get(cal.get(Calendar.DAY_OF_WEEK));
                        float x = left + (i2.intValue() + 1) * unitX2;

                        // days outside the displayed month are drawn faded
                        if ((cal.get(Calendar.MONTH) + 1) == period.month) {
                            // Calendar.MONTH counts from 0, hence the +1 when comparing against
                            // period.month.
                            setValueLabelAlpha(true);
                            setTickLabelAlpha(true);
                        } else {
                            setValueLabelAlpha(false);
                            setTickLabelAlpha(false);
                        }

                        if (r2 != null) {
                            String str1 = NumberFormatUtils.formatCountCached(r2.value);
                            canvas.drawText(str1, x, rowBottom - padding - labelOffset, getPaintValueLabel());
                        }

                        String str = NumberFormatUtils.formatCountCached(cal.get(Calendar.DATE));
                        canvas.drawText(str, x, rowBottom - labelOffset, getPaintTickLabel());

                        cal.add(Calendar.DATE, 1);
                    }
                }
                break;
        }
    }

    /**
     * Takes all state from one data object: holder must be a MonthlyPeriodModel, periodModel
     * becomes the day map, timestamps the week starts and dailyTotals the weekly values, and the
     * range goes to the base view for scaling.
     */
    public void setData(BloodOxygenChartData data) {
        this.period = (MonthlyPeriodModel) data.holder;
        this.dayRecords = data.periodModel;
        this.weekStartMillis = data.timestamps;
        this.weekValues = data.dailyTotals;
        this.minValue = data.minValue;
        this.maxValue = data.maxValue;
    }

    @Override
    public final void initResources() {
        super.initResources();

        // mutate() gives this view its own drawable state, so tinting it does not change other
        // users of the same resource.
        iconDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_blood_oxygen_monthly_chart).mutate();
        iconDrawable.setTint(iconTint);
        // Example: textSize 4 and tickOffset 2 give padding 8.
        padding = textSize+tickOffset+tickOffset;
        labelOffset = tickOffset;

        this.left = defaultLeft;
    }

    @Override
    public final boolean hasData() {
        // An empty day map counts as no data, which skips the compact chart and the calendar's
        // bands, weekly values and day labels.
        return period != null && dayRecords != null && !dayRecords.isEmpty();
    }

}

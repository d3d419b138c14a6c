/*
 * Draws a year of sleep durations as a line with one point per month that has a value, each
 * labelled with its formatted duration. setData keeps the chart data and its range. onDraw draws
 * the year axis in every case, and draws the value axis, line, points and labels only when hasData
 * holds. Months are looked up in periodModel by zero-based index, and labels alternate above and
 * below their points from month to month.
 */
package hu.selronia.tibowa.ui.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sleep.YearlyChartIndexFunction;

import hu.selronia.tibowa.model.SleepEntityWeekMonthYearModel;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import java.util.AbstractCollection;

import watchface.WatchFacePath;

import chart.SleepChartData;
import chart.PlaceholderData;
import chart.BaseChartView;

/**
 * A line chart of {@link SleepEntityWeekMonthYearModel} values for the months of a year,
 * with the value labels alternately above and below the points.
 */
public class SleepYearlyChartsView extends BaseChartView {

    public final static int INITIAL_INDEX = 0;

    /**
     * The chart data of the year.
     */
    public SleepChartData chartData;

    public SleepYearlyChartsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean hasData() {
        // True only when periodModel exists and holds at least one month.
        return chartData != null && chartData.periodModel != null && !chartData.periodModel.isEmpty();
    }

    /**
     * Draws the yearly chart, one point per month.
     * @param canvas The canvas used for drawing operations.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The axis is drawn even without data; the returned width sets the spacing of the month
        // columns.
        float columnWidth = drawYearAxis(canvas, new YearlyChartIndexFunction(this, 0));

        if (hasData()) {
            setupValueAxis(3, 3_600_000L, 8 * 3_600_000L);
            drawValueAxis(canvas, new YearlyChartIndexFunction(this, 1));

            // Only the size is used; it gives the number of month columns and label slots.
            AbstractCollection monthAndYear = getMonthNames();
            float scaleY = getUnitY();
            float prevX = -1;
            WatchFacePath[] labels = new WatchFacePath[monthAndYear.size()];
            for (int i = 0; i < monthAndYear.size(); i++) {
                // The Integer key i is autoboxed, and month i is drawn in column i + 1.
                SleepEntityWeekMonthYearModel sleep = (SleepEntityWeekMonthYearModel) chartData.periodModel.get(i);
                if (sleep != null) {
                    long sleepValue = sleep.duration;
                    String text = ScheduleUtils.formatDurationOptionalDays(getContext(), sleepValue, false);
                    // With a maxValue of 8 hours and 6 hours of sleep, y is two hours' worth of
                    // scaleY below top.
                    float y = top + (maxValue - sleepValue) * scaleY;
                    float x = left + (i + 1) * columnWidth;

                    pointPath.addOval(x, y, x,  y,  Path.Direction.CW);
                    // The first month with a value sets the starting position of both paths
                    // without drawing a segment.
                    if (prevX == -1) {
                        pointPath.setLastPoint(x, y);
                        linePath.setLastPoint(x, y);
                    } else {
                        linePath.lineTo(x, y);
                    }
                    // Even indexes put the label valueLabelOffset above the point and odd indexes
                    // alternateLabelOffset below it, so neighbouring labels land on opposite sides
                    // of the line.
                    if (i % 2 == 0) {
                        labels[i] = new WatchFacePath(text, x, y - valueLabelOffset);
                    } else {
                        labels[i] = new WatchFacePath(text, x, y + alternateLabelOffset);
                    }
                    prevX = x;
                }
            }

            // The line is drawn first and the points after it, so the points sit on top.
            if (!linePath.isEmpty()) {
                canvas.drawPath(linePath, getPaintValueLine());
            }
            if (!pointPath.isEmpty()) {
                canvas.drawPath(pointPath, getPaintValuePoint());
            }

            // Null slots are months without a value. Each label is drawn with the stroke paint and
            // then the label paint, so the fill sits on an outline.
            for (int i = 0; i < labels.length; i++) {
                WatchFacePath label = labels[i];
                if (label != null) {
                    String text = (String) label.path;
                    canvas.drawText(text, label.lastX, label.lastY, getPaintValueStroke());
                    canvas.drawText(text, label.lastX, label.lastY, getPaintValueLabel());
                }
            }
        }
    }

    public void setParameter(@NonNull PlaceholderData data) {
        // Does nothing for this chart.
    }

    /**
     * Keeps a reference to data; minValue and maxValue set the vertical scale.
     */
    public void setData(SleepChartData data) {
        // Set up chart model
        this.chartData = data;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }
}

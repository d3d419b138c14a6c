/*
 * Draws one week of sleep durations as a line, with a point and a value label for each day that
 * has a value. setData keeps the chart data and its value range. onDraw draws the week axis in
 * every case, and draws the value axis, line, points and labels only when hasData holds. Labels
 * are collected during the point pass and drawn after the line and points, so that the text sits
 * over them.
 */
package hu.selronia.tibowa.ui.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sleep.SleepChartBarFunction;

import hu.selronia.tibowa.model.SleepEntityWeekMonthYearModel;
import hu.selronia.tibowa.uimanager.CodeMessage;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import java.util.List;

import watchface.WatchFacePath;

import chart.SleepChartData;
import chart.PlaceholderData;
import chart.BaseChartView;

/**
 * A line chart of {@link SleepEntityWeekMonthYearModel} values for the days of a week,
 * with the value labels above the points.
 */
public class SleepWeeklyChartsView extends BaseChartView {

    public final static int INITIAL_INDEX = 0;

    /**
     * The chart data of the week.
     */
    public SleepChartData chartData;

    public SleepWeeklyChartsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean hasData() {
        // True only when periodModel exists and holds at least one day.
        return chartData != null && chartData.periodModel != null && !chartData.periodModel.isEmpty();
    }

    /**
     * Draws the weekly chart, i.e. a classic chart with labels around the chart values.
     * @param canvas The canvas used for drawing operations.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The axis is drawn even without data; the returned width places day i (counting from 1)
        // at left + i * columnWidth.
        float columnWidth = drawWeekAxis(canvas, new SleepChartBarFunction(this, 0));
        if (hasData()) {
            setupValueAxis(3, 3_600_000L, 8 * 3_600_000L);
            drawValueAxis(canvas, new SleepChartBarFunction(this, 1));

            // Seven entries in display order; each entry's code is the key into periodModel.
            List<CodeMessage> dayOfWeekAndDayName = getDayOfWeekAndDayName();
            float scaleY = getUnitY();
            float prevX = -1;
            WatchFacePath[] labels = new WatchFacePath[7];
            // i runs from 1 to 7, so the first day sits one column in from left.
            for (int i = 1; i <= 7; i++) {
                CodeMessage day = dayOfWeekAndDayName.get(i-1);
                SleepEntityWeekMonthYearModel sleep = (SleepEntityWeekMonthYearModel) chartData.periodModel.get(day.code);
                if (sleep != null) {
                    long value = sleep.duration;
                    String text = ScheduleUtils.formatDurationOptionalDays(getContext(), value, false);
                    // With a maxValue of 8 hours and 7 hours of sleep, y is one hour's worth of
                    // scaleY below top, so longer sleep is drawn higher.
                    float y = top + (maxValue - value) * scaleY;
                    float x = left + i * columnWidth;

                    pointPath.addOval(x, y, x,  y,  Path.Direction.CW);
                    // The first point sets the starting position of both paths without drawing a
                    // segment.
                    if (prevX == -1) {
                        pointPath.setLastPoint(x, y);
                        linePath.setLastPoint(x, y);
                    } else {
                        linePath.lineTo(x, y);
                    }

                    // The label's baseline sits valueLabelOffset above the point.
                    float textY = y - valueLabelOffset;
                    labels[i-1] = new WatchFacePath(text, x, textY);

                    prevX = x;
                }
            }

            // Plotting values and lines
            if (!linePath.isEmpty()) {
                canvas.drawPath(linePath, getPaintValueLine());
            }
            if (!pointPath.isEmpty()) {
                canvas.drawPath(pointPath, getPaintValuePoint());
            }

            // Plotting labels
            for (int i = 0; i < 7; i++) {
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

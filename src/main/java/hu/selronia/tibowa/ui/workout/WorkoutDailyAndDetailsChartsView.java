package hu.selronia.tibowa.ui.workout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import app.pulse.ChartLabelFormatter;

import hu.selronia.tibowa.db.WorkoutValueEntity;

import chart.BaseChartView;
import chart.LabeledIntRange;
import chart.WorkoutChartData;

/**
 * The heart rate of one workout: the session's samples (WorkoutChartData.activityEntries) as a
 * line across the session's time, from its record's timeStart to timeEnd, with the value axis of
 * the data's min and max and reference lines at the parameters' max and average.
 */
public class WorkoutDailyAndDetailsChartsView extends BaseChartView {

    public static final int DEFAULT_OFFSET = 0;

    public WorkoutChartData chartData;
    public String timeStep;
    public int gridStart, gridEnd;
    /** The reading picked in the list (a WorkoutValueEntity), marked with a line; null for none. */
    public Object selected;

    public WorkoutDailyAndDetailsChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkoutChartData getChartWorkoutData() {
        return chartData;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(left, bottom, right, bottom, BaseChartView.getPaintCoordLines());
        if (!hasData()) {
            return;
        }
        setupValueAxis(3, 10L, 0L);
        drawValueAxis(canvas, new ChartLabelFormatter(this, 5));
        drawTop(canvas, gridStart);
        drawTop(canvas, gridEnd);

        final long start = chartData.sessionRecord.timeStart;
        // A session without an end (or ending before it starts) spans up to its last sample.
        long end = chartData.sessionRecord.timeEnd;
        for (Object entry : chartData.activityEntries) {
            end = Math.max(end, ((WorkoutValueEntity) entry).time);
        }
        final float unitX = end > start ? (right - left) / (float) (end - start) : 0f;
        final float unitY = getUnitY();
        BaseChartView.linePath.reset();
        BaseChartView.pointPath.reset();
        boolean first = true;
        for (Object entry : chartData.activityEntries) {
            final WorkoutValueEntity value = (WorkoutValueEntity) entry;
            final long clamped = Math.max(maxValue - valueStep * valueCount, Math.min(maxValue, value.value));
            final float x = left + (value.time - start) * unitX;
            final float y = top + (maxValue - clamped) * unitY;
            if (first) {
                BaseChartView.linePath.moveTo(x, y);
                first = false;
            } else {
                BaseChartView.linePath.lineTo(x, y);
            }
            BaseChartView.pointPath.addCircle(x, y, pointOffset, android.graphics.Path.Direction.CW);
        }
        canvas.drawPath(BaseChartView.linePath, BaseChartView.getPaintValueLine());
        canvas.drawPath(BaseChartView.pointPath, BaseChartView.getPaintValuePoint());
        if (selected != null) {
            final float x = left + (((WorkoutValueEntity) selected).time - start) * unitX;
            canvas.drawLine(x, topPadding, x, bottom + bottomPadding, BaseChartView.getPaintSelectedLine());
        }
    }

    public void setSelectedEntity(final Object reading) {
        selected = reading;
        invalidate();
    }

    public void setData(final WorkoutChartData workoutChartData) {
        this.chartData = workoutChartData;
        minValue = chartData.minValue;
        maxValue = chartData.maxValue;
    }

    public void setParameters(@NonNull final LabeledIntRange range) {
        this.timeStep = range.label;
        this.gridStart = range.maxValue;
        this.gridEnd = range.avgValue;
    }

    @Override
    public final boolean hasData() {
        return chartData != null && chartData.sessionRecord != null && chartData.activityEntries != null
                && !chartData.activityEntries.isEmpty();
    }
}

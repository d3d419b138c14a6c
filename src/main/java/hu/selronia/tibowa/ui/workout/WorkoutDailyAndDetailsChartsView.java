package hu.selronia.tibowa.ui.workout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import app.pulse.ChartLabelFormatter;

import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.db.WorkoutValueEntity;

import java.util.List;

import chart.BaseChartView;
import chart.LabeledIntRange;
import chart.WorkoutChartData;

/**
 * The heart rate over one workout, from its start to its end, as points joined by a line, with
 * the range's maximum and average as dashed lines. The details chart (fillWidth) is drawn three
 * times as wide for scrolling and marks the selected value.
 */
public class WorkoutDailyAndDetailsChartsView extends BaseChartView {

    public static final int DEFAULT_OFFSET = 0;

    public WorkoutChartData chartData;
    public int gridStart, gridEnd;
    public WorkoutValueEntity selectedEntity;

    public WorkoutDailyAndDetailsChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (fillWidth) {
            setMeasuredDimension(resolveSizeAndState(MeasureSpec.getSize(widthMeasureSpec) * 3, widthMeasureSpec, 0),
                    MeasureSpec.getSize(heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** The x of a time within the workout: its start at left, its end at right. */
    private float xOf(WorkoutEntity workout, long time) {
        long span = Math.max(1L, workout.timeEnd - workout.timeStart);
        return left + (time - workout.timeStart) * (right - left) / span;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            return;
        }
        setupValueAxis(3, 10L, 0L);
        drawValueAxis(canvas, new ChartLabelFormatter(this, 5));
        drawTop(canvas, gridStart);
        drawTop(canvas, gridEnd);
        final float unitY = getUnitY();
        WorkoutEntity workout = chartData.sessionRecord;
        List entries = chartData.activityEntries;
        float prevX = -1f;
        for (int i = 0; i < entries.size(); i++) {
            WorkoutValueEntity entity = (WorkoutValueEntity) entries.get(i);
            float x = xOf(workout, entity.time);
            float y = top + (maxValue - Math.min(entity.value, maxValue)) * unitY;
            pointPath.addOval(x, y, x, y, Path.Direction.CW);
            if (prevX == -1f) {
                pointPath.setLastPoint(x, y);
                linePath.setLastPoint(x, y);
            } else {
                linePath.lineTo(x, y);
            }
            prevX = x;
        }
        canvas.drawPath(linePath, getPaintValueLine());
        canvas.drawPath(pointPath, getPaintValuePoint());
        if (fillWidth && selectedEntity != null) {
            float x = xOf(workout, selectedEntity.time);
            canvas.drawLine(x, topPadding, x, bottom + bottomPadding, getPaintSelectedLine());
        }
    }

    public WorkoutChartData getChartWorkoutData() {
        return chartData;
    }

    public void setData(final WorkoutChartData data) {
        this.chartData = data;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    public void setParameters(@NonNull final LabeledIntRange range) {
        this.gridStart = range.maxValue;
        this.gridEnd = range.avgValue;
    }

    public void setSelectedEntity(final WorkoutValueEntity selectedEntity) {
        this.selectedEntity = selectedEntity;
        invalidate();
    }

    @Override
    public final boolean hasData() {
        return chartData != null && chartData.sessionRecord != null && chartData.activityEntries != null
                && !chartData.activityEntries.isEmpty();
    }
}

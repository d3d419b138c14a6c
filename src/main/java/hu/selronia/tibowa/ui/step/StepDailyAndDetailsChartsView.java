package hu.selronia.tibowa.ui.step;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import app.pulse.ChartLabelFormatter;

import hu.selronia.tibowa.db.ActivityEntity;

import java.util.Calendar;

import chart.BaseChartView;
import chart.FloatRangeData;
import chart.StepChartData;

/**
 * One day of activity entries as a line over the hours, for the step daily rows and the details
 * screen. The parameters' label is the tracker type ("STEP", "DISTANCE" or "CALORIE") that picks
 * the plotted value of each entry; an unknown type plots 0.
 */
public class StepDailyAndDetailsChartsView extends BaseChartView {

    public static final int DEFAULT_OFFSET = 0;

    public StepChartData chartData;
    public String trackerType;
    public ActivityEntity selectedEntity;

    public StepDailyAndDetailsChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final float unitX = computeUnitX(canvas);

        if (!hasData()) {
            return;
        }

        setupValueAxis(4, 10L, 0L);
        drawValueAxis(canvas, new ChartLabelFormatter(this, 3));

        final float unitY = getUnitY();
        final Calendar calendar = BaseChartView.getCalendar();
        float lastX = -1f;
        for (Object item : chartData.entries) {
            final ActivityEntity entry = (ActivityEntity) item;
            long value = valueOf(entry);
            // Values above the axis top are pinned to it.
            if (value > maxValue) {
                value = maxValue;
            }
            final float y = top + (maxValue - value) * unitY;
            final float x = (BaseChartView.hourOf(calendar, entry.timestamp) + 1f) * unitX + left;
            BaseChartView.pointPath.addOval(x, y, x, y, Path.Direction.CW);
            if (lastX == -1f) {
                BaseChartView.pointPath.setLastPoint(x, y);
                BaseChartView.linePath.setLastPoint(x, y);
            } else {
                BaseChartView.linePath.lineTo(x, y);
            }
            lastX = x;
        }
        if (!BaseChartView.linePath.isEmpty()) {
            canvas.drawPath(BaseChartView.linePath, BaseChartView.getPaintValueLine());
        }
        if (!BaseChartView.pointPath.isEmpty()) {
            canvas.drawPath(BaseChartView.pointPath, BaseChartView.getPaintValuePoint());
        }
        // The selected record (a row of the details list) is marked by a line at its hour.
        if (selectedEntity != null) {
            final float x = (BaseChartView.hourOf(calendar, selectedEntity.timestamp) + 1f) * unitX + left;
            canvas.drawLine(x, BaseChartView.topPadding, x, bottom + BaseChartView.bottomPadding, BaseChartView.getPaintSelectedLine());
        }
    }

    private long valueOf(final ActivityEntity entry) {
        if (trackerType == null) {
            return 0;
        }
        switch (trackerType) {
            case "STEP":
                return entry.value;
            case "DISTANCE":
                return entry.distance;
            case "CALORIE":
                return entry.calorie;
            default:
                return 0;
        }
    }

    public void setData(final StepChartData stepChartData) {
        this.chartData = stepChartData;
        minValue = stepChartData.minValue;
        maxValue = stepChartData.maxValue;
    }

    public void setParameters(@NonNull final FloatRangeData parameters) {
        this.trackerType = parameters.label;
    }

    public void setSelectedEntity(final ActivityEntity selectedEntity) {
        this.selectedEntity = selectedEntity;
        invalidate();
    }

    @Override
    public final boolean hasData() {
        return chartData != null && chartData.entries != null && !chartData.entries.isEmpty();
    }
}

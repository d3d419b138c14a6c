package hu.selronia.tibowa.ui.blood_oxygen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import app.pulse.ChartLabelFormatter;

import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.Calendar;
import java.util.List;

import chart.BaseChartView;
import chart.BloodOxygenChartData;
import chart.StringIntPair;

/**
 * One day of blood oxygen readings over the hours of the day, as points joined by a line. The
 * details chart (fillWidth) is drawn three times as wide for scrolling, with the values labelled
 * when the readings are hourly, and marks the selected reading.
 */
public class BloodOxygenDailyAndDetailsChartsView extends BaseChartView {

    public static final int DEFAULT_OFFSET = 0;

    public BloodOxygenChartData chartData;
    public String timeStep;
    public boolean showLabels;
    public BloodOxygenEntity selectedEntity;

    public BloodOxygenDailyAndDetailsChartsView(final Context context, final AttributeSet attrs) {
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

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final float unitX = computeUnitX(canvas);
        if (!hasData()) {
            return;
        }
        setupValueAxis(4, 5L, 100L);
        drawValueAxis(canvas, new ChartLabelFormatter(this, 7));
        final float unitY = getUnitY();
        final Calendar calendar = getCalendar();
        List entries = chartData.entries;
        float prevX = -1f;
        for (int i = 0; i < entries.size(); i++) {
            BloodOxygenEntity entity = (BloodOxygenEntity) entries.get(i);
            long value = Math.min(entity.value, maxValue);
            float x = left + unitX + hourOf(calendar, entity.time) * unitX;
            float y = top + (maxValue - value) * unitY;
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
        if (fillWidth && showLabels) {
            for (int i = 0; i < entries.size(); i++) {
                BloodOxygenEntity entity = (BloodOxygenEntity) entries.get(i);
                String text = NumberFormatUtils.formatCountCached(entity.value);
                float x = left + unitX + hourOf(calendar, entity.time) * unitX;
                float y = top + (maxValue - Math.min(entity.value, maxValue)) * unitY - valueLabelOffset;
                canvas.drawText(text, x, y, getPaintValueStroke());
                canvas.drawText(text, x, y, getPaintValueLabel());
            }
        }
        if (fillWidth && selectedEntity != null) {
            float x = left + unitX + hourOf(calendar, selectedEntity.time) * unitX;
            canvas.drawLine(x, topPadding, x, bottom + bottomPadding, getPaintSelectedLine());
        }
    }

    public void setData(final BloodOxygenChartData data) {
        this.chartData = data;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    public void setParameters(@NonNull final StringIntPair parameters) {
        this.timeStep = parameters.label;
        this.showLabels = "HOUR".equals(timeStep);
    }

    public void setSelectedEntity(final BloodOxygenEntity selectedEntity) {
        this.selectedEntity = selectedEntity;
        invalidate();
    }

    @Override
    public final boolean hasData() {
        return chartData != null && chartData.entries != null && !chartData.entries.isEmpty();
    }
}

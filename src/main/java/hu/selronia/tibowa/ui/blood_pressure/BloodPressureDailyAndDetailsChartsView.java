package hu.selronia.tibowa.ui.blood_pressure;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import app.pulse.ChartLabelFormatter;

import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.Calendar;
import java.util.List;

import chart.BaseChartView;
import chart.BloodPressureChartData;
import chart.LabelValuePair;

/**
 * One day of blood pressure readings over the hours of the day, the systolic and the diastolic
 * values as two lines of points. The details chart (fillWidth) is drawn three times as wide for
 * scrolling, with the values labelled when the readings are hourly, and marks the selected reading.
 */
public class BloodPressureDailyAndDetailsChartsView extends BaseChartView {

    public static final int ZERO = 0;

    public BloodPressureChartData chartData;
    public String timeStep;
    public boolean showLabels;
    public BloodPressureEntity selectedEntity;

    public BloodPressureDailyAndDetailsChartsView(final Context context, final AttributeSet attrs) {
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

    private static int value(BloodPressureEntity entity, int series) {
        return series == 0 ? entity.valueSystolic : entity.valueDiastolic;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final float unitX = computeUnitX(canvas);
        if (!hasData()) {
            return;
        }
        setupValueAxis(4, 10L, 0L);
        drawValueAxis(canvas, new ChartLabelFormatter(this, 9));
        final float unitY = getUnitY();
        final Calendar calendar = getCalendar();
        List entries = chartData.entries;
        for (int series = 0; series < 2; series++) {
            pointPath.reset();
            linePath.reset();
            float prevX = -1f;
            for (int i = 0; i < entries.size(); i++) {
                BloodPressureEntity entity = (BloodPressureEntity) entries.get(i);
                float x = left + unitX + hourOf(calendar, entity.time) * unitX;
                float y = top + (maxValue - value(entity, series)) * unitY;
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
        }
        if (fillWidth && showLabels) {
            for (int i = 0; i < entries.size(); i++) {
                BloodPressureEntity entity = (BloodPressureEntity) entries.get(i);
                float x = left + unitX + hourOf(calendar, entity.time) * unitX;
                // the systolic value above its point, the diastolic one below
                for (int series = 0; series < 2; series++) {
                    String text = NumberFormatUtils.formatCountCached(value(entity, series));
                    float y = top + (maxValue - value(entity, series)) * unitY
                            + (series == 0 ? -valueLabelOffset : alternateLabelOffset);
                    canvas.drawText(text, x, y, getPaintValueStroke());
                    canvas.drawText(text, x, y, getPaintValueLabel());
                }
            }
        }
        if (fillWidth && selectedEntity != null) {
            float x = left + unitX + hourOf(calendar, selectedEntity.time) * unitX;
            canvas.drawLine(x, topPadding, x, bottom + bottomPadding, getPaintSelectedLine());
        }
    }

    public void setData(final BloodPressureChartData data) {
        this.chartData = data;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    public void setParameters(@NonNull final LabelValuePair parameters) {
        this.timeStep = parameters.label;
        this.showLabels = "HOUR".equals(timeStep);
    }

    public void setSelectedEntity(final BloodPressureEntity selectedEntity) {
        this.selectedEntity = selectedEntity;
        invalidate();
    }

    @Override
    public final boolean hasData() {
        return chartData != null && chartData.entries != null && !chartData.entries.isEmpty();
    }
}

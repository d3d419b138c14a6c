package hu.selronia.tibowa.ui.blood_pressure;

import app.bloodpressure.YearlyChartIndexFunction;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.AbstractCollection;

import chart.BaseChartView;
import chart.BloodPressureChartData;
import chart.LabelValuePair;

/**
 * One year of blood pressure, one column a month: the systolic values as one line with their
 * labels above the points, the diastolic values as a second line with their labels below.
 */
public class BloodPressureYearlyChartsView extends BaseChartView
{
    public static final int DEFAULT_VALUE = 0;

    public BloodPressureChartData chartData;

    public BloodPressureYearlyChartsView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setData(BloodPressureChartData data)
    {
        this.chartData = data;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    public void setParameter(LabelValuePair labelValuePair)
    {
        // nothing to do here
    }

    @Override
    public final boolean hasData()
    {
        return chartData != null && chartData.periodModel != null && !chartData.periodModel.isEmpty();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float unitX = drawYearAxis(canvas, new YearlyChartIndexFunction(this, DEFAULT_VALUE));
        if (hasData())
        {
            setupValueAxis(4, 10L, 0L);
            drawValueAxis(canvas, new YearlyChartIndexFunction(this, 1));
            AbstractCollection months = getMonthNames();
            // the systolic line first, then the diastolic one with the same paths
            for (int series = 0; series < 2; series++)
            {
                pointPath.reset();
                linePath.reset();
                boolean first = true;
                for (int i = 1; i <= months.size(); i++)
                {
                    BloodPressureEntity model = (BloodPressureEntity) chartData.periodModel.get(i - 1);
                    if (model != null)
                    {
                        int v = series == 0 ? model.valueSystolic : model.valueDiastolic;
                        float y = top + (maxValue - v) * getUnitY();
                        float x = left + i * unitX;
                        pointPath.addOval(x, y, x, y, Path.Direction.CW);
                        if (first)
                        {
                            pointPath.setLastPoint(x, y);
                            linePath.setLastPoint(x, y);
                            first = false;
                        }
                        else
                        {
                            linePath.lineTo(x, y);
                        }
                    }
                }
                canvas.drawPath(linePath, getPaintValueLine());
                canvas.drawPath(pointPath, getPaintValuePoint());
            }
            for (int i = 1; i <= months.size(); i++)
            {
                BloodPressureEntity model = (BloodPressureEntity) chartData.periodModel.get(i - 1);
                if (model != null)
                {
                    float x = left + i * unitX;
                    drawLabel(canvas, NumberFormatUtils.formatCountCached(model.valueSystolic), x,
                            top + (maxValue - model.valueSystolic) * getUnitY() - valueLabelOffset);
                    drawLabel(canvas, NumberFormatUtils.formatCountCached(model.valueDiastolic), x,
                            top + (maxValue - model.valueDiastolic) * getUnitY() + alternateLabelOffset);
                }
            }
        }
    }

    private void drawLabel(Canvas canvas, String text, float x, float y)
    {
        canvas.drawText(text, x, y, getPaintValueStroke());
        canvas.drawText(text, x, y, getPaintValueLabel());
    }
}

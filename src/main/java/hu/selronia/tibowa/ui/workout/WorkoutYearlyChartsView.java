package hu.selronia.tibowa.ui.workout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.selronia.tibowa.model.WorkoutEntityWeekMonthYearModel;

import java.util.AbstractCollection;

import watchface.WatchFacePath;

import chart.BaseChartView;
import chart.LabeledIntRange;
import chart.WorkoutChartData;

/**
 * One year of workout time, one column a month: the month's total duration as a point on a line,
 * labelled with the time. The value axis is in milliseconds, from ten hours up.
 */
public class WorkoutYearlyChartsView extends BaseChartView
{
    public WorkoutChartData dataSource;

    public WorkoutYearlyChartsView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setData(WorkoutChartData data)
    {
        this.dataSource = data;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    public void setParameter(LabeledIntRange labeledIntRange)
    {
        // nothing to do here
    }

    @Override
    public final boolean hasData()
    {
        return dataSource != null && dataSource.periodModel != null && !dataSource.periodModel.isEmpty();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float unitX = drawYearAxis(canvas, i -> dataSource != null && dataSource.periodModel != null && dataSource.periodModel.containsKey(i));
        if (hasData())
        {
            setupValueAxis(3, 3_600_000L, 10 * 3_600_000L);
            drawValueAxis(canvas, i -> formatLabel((maxValue - i * valueStep) / 1000L));
            AbstractCollection months = getMonthNames();
            float unitY = getUnitY();
            WatchFacePath[] values = new WatchFacePath[months.size()];
            float oldX = -1;
            for (int i = 1; i <= months.size(); i++)
            {
                WorkoutEntityWeekMonthYearModel model = (WorkoutEntityWeekMonthYearModel) dataSource.periodModel.get(i - 1);
                if (model != null)
                {
                    float y = top + (maxValue - model.duration) * unitY;
                    float x = left + i * unitX;
                    pointPath.addOval(x, y, x, y, Path.Direction.CW);
                    if (oldX == -1)
                    {
                        pointPath.setLastPoint(x, y);
                        linePath.setLastPoint(x, y);
                    }
                    else
                    {
                        linePath.lineTo(x, y);
                    }
                    values[i - 1] = new WatchFacePath(formatLabel(model.duration / 1000L), x, y - valueLabelOffset);
                    oldX = x;
                }
            }
            if (oldX != -1)
            {
                canvas.drawPath(linePath, getPaintValueLine());
                canvas.drawPath(pointPath, getPaintValuePoint());
            }
            for (WatchFacePath v : values)
            {
                if (v != null)
                {
                    canvas.drawText((String) v.path, v.lastX, v.lastY, getPaintValueStroke());
                    canvas.drawText((String) v.path, v.lastX, v.lastY, getPaintValueLabel());
                }
            }
        }
    }
}

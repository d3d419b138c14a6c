package hu.selronia.tibowa.ui.workout;

import app.workout.ChartLookup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.selronia.tibowa.model.WorkoutEntityWeekMonthYearModel;
import hu.selronia.tibowa.uimanager.CodeMessage;

import java.util.List;

import watchface.WatchFacePath;

import chart.BaseChartView;
import chart.LabeledIntRange;
import chart.WorkoutChartData;

/**
 * One week of workout time, one column a day: the day's total duration as a point on a line,
 * labelled with the time. The value axis is in milliseconds, from one hour up.
 */
public class WorkoutWeeklyChartsView extends BaseChartView
{
    public static final int KEY_LIMIT = 0;

    public WorkoutChartData dataSource;

    public WorkoutWeeklyChartsView(@NonNull Context context, @Nullable AttributeSet attrs)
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
        float unitX = drawWeekAxis(canvas, new ChartLookup(this, KEY_LIMIT));
        if (hasData())
        {
            setupValueAxis(3, 600_000L, 3_600_000L);
            drawValueAxis(canvas, new ChartLookup(this, 1));
            List<CodeMessage> days = getDayOfWeekAndDayName();
            float unitY = getUnitY();
            WatchFacePath[] values = new WatchFacePath[7];
            float oldX = -1;
            for (int i = 1; i <= 7; i++)
            {
                WorkoutEntityWeekMonthYearModel model = (WorkoutEntityWeekMonthYearModel) dataSource.periodModel.get(days.get(i - 1).code);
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

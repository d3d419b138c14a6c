/*
 * Draws a line chart of one week of pulse values, one point per day, on top of the axes drawn by
 * the base chart view. setData must be called before drawing, because it copies the value range
 * that onDraw uses to clamp values and compute heights. On each draw, the seven days are taken in
 * the order given by getDayOfWeekAndDayName, and each day's entity is looked up in periodModel by
 * that day's code. Each day with data adds a point and a line segment to the shared pointPath and
 * linePath, and gets a label placed above it. The line, then the points, then the labels are drawn
 * last so they sit on top.
 */
package hu.selronia.tibowa.ui.pulse;

import app.pulse.WeeklyIndexMapper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.uimanager.CodeMessage;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.List;

import watchface.WatchFacePath;

import chart.PulseChartData;
import chart.LabeledRangeData;
import chart.BaseChartView;

public class PulseWeeklyChartsView extends BaseChartView
{
    public static final int DEFAULT_INDEX = 0;

    public PulseChartData data;

    public PulseWeeklyChartsView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * A null argument throws NullPointerException when its fields are read.
     */
    public void setData(PulseChartData data)
    {
        this.data = data;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    public void setParameter(LabeledRangeData labeledRangeData)
    {
        // nothing to do here
    }

    @Override
    public final boolean hasData()
    {
        // True only when a model is set and its period map holds at least one entry.
        return this.data != null && data.periodModel != null && !data.periodModel.isEmpty();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float unitX = drawWeekAxis(canvas, new WeeklyIndexMapper(this, DEFAULT_INDEX));
        if (hasData())
        {
            setupValueAxis(3, 10L, 0L);
            drawValueAxis(canvas, new WeeklyIndexMapper(this, 1));
            List<CodeMessage> daysList = getDayOfWeekAndDayName();
            float unitY = getUnitY();
            WatchFacePath[] values = new WatchFacePath[7];
            float oldX = -1;
            for (int i = 1; i <= 7; i++)
            {
                int index = i - 1;
                // Days with no entry leave a gap: no point, no label, and the line joins the
                // nearest drawn days on either side.
                PulseEntity model = (PulseEntity) data.periodModel.get(daysList.get(index).code);
                if (model != null)
                {
                    // Values above maxValue are drawn at maxValue, and values below 30 are drawn
                    // at 30. With maxValue 120, a value of 25 is drawn as 30 and a value of 150 is
                    // drawn as 120. If maxValue is below 30, the first test wins.
                    long v = model.value > maxValue ? maxValue : model.value < 30 ? 30 : model.value;
                    String label = NumberFormatUtils.formatCountCached(v);
                    // Larger values sit higher. For example, with top 10, maxValue 120, v 90 and
                    // unitY 2, the point is at y = 10 + 30 * 2 = 70.
                    float y = top + ((maxValue - v) * unitY);
                    // i starts at 1, so the first day sits one unit to the right of the left edge
                    // rather than on it.
                    float x = left + (i * unitX);
                    // A zero-size oval marks the point, so the visible dot comes from the point
                    // paint's stroke.
                    pointPath.addOval(x, y, x, y, Path.Direction.CW);
                    // oldX is -1 only until the first day with data, so that day starts the line
                    // and later days extend it.
                    if (oldX == -1)
                    {
                        pointPath.setLastPoint(x, y);
                        linePath.setLastPoint(x, y);
                    }
                    else
                    {
                        linePath.lineTo(x, y);
                    }
                    values[index] = new WatchFacePath(label, x, y - valueLabelOffset);
                    oldX = x;
                }
            }
            if (!linePath.isEmpty())
            {
                canvas.drawPath(linePath, getPaintValueLine());
            }
            if (!pointPath.isEmpty())
            {
                canvas.drawPath(pointPath, getPaintValuePoint());
            }
            for (int i = 0; i < 7; i++)
            {
                WatchFacePath v = values[i];
                if (v != null)
                {
                    canvas.drawText((String) v.path, v.lastX, v.lastY, getPaintValueStroke());
                    // The label is drawn twice at the same spot, first with the stroke paint and
                    // then with the label paint, so the text gets an outline.
                    canvas.drawText((String) v.path, v.lastX, v.lastY, getPaintValueLabel());
                }
            }
        }
    }
}

/*
 * Draws one week of blood-oxygen readings as a line chart with one column per day. The week axis
 * is always drawn; once setData has supplied a non-empty day map, the value axis is scaled and
 * each reading is marked with a dot, joined to the previous reading and labelled with its value.
 * Readings are looked up by the day code that getDayOfWeekAndDayName() lists for each column, so
 * the column order follows that list.
 */
package hu.selronia.tibowa.ui.blood_oxygen;

import chart.BaseChartView;
import chart.BloodOxygenChartData;
import chart.StringIntPair;
import ui.bloodoxygen.WeeklyChartIntFunction;
import watchface.WatchFacePath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.uimanager.CodeMessage;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.List;

public class BloodOxygenWeeklyChartsView extends BaseChartView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the week's readings in periodModel, keyed by day code; it is set by setData.
     */
    public BloodOxygenChartData data;

    public BloodOxygenWeeklyChartsView(@NonNull final Context context,
                                       @Nullable final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);

        float xStep = drawWeekAxis(canvas, new WeeklyChartIntFunction(this, 0));

        if(hasData()) {
            setupValueAxis(4, 5L, 100L);
            drawValueAxis(canvas, new WeeklyChartIntFunction(this, 1));
            List<CodeMessage> indexes = getDayOfWeekAndDayName();

            float yStep = getUnitY();
            WatchFacePath[] weekRecords = new WatchFacePath[7];

            float lastX = -1;
            // dayNum counts columns 1 to 7; column n sits at left + n * xStep and shows the
            // reading for the n-th listed day code.
            for (int dayNum=1; dayNum<=7; dayNum++) {
                int i2 = indexes.get(dayNum-1).code;
                BloodOxygenEntity r2 = (BloodOxygenEntity) this.data.periodModel.get(i2);
                if(r2 != null) {
                    // Readings above maxValue are pinned to the top edge of the plot.
                    long val = (r2.value>maxValue) ? maxValue : r2.value;
                    String str = NumberFormatUtils.formatCountCached(val);
                    float y2 = top + (maxValue - val) * yStep;
                    float x2 = left + dayNum * xStep;
                    pointPath.addOval(x2, y2, x2, y2, Path.Direction.CW);
                    // The first reading starts both paths, and later ones extend the line, so
                    // missing days are bridged by a straight segment.
                    if (lastX == -1) {
                        pointPath.setLastPoint(x2, y2);
                        linePath.setLastPoint(x2, y2);
                    } else {
                        linePath.lineTo(x2, y2);
                    }
                    // Labels are stored and drawn after the line and dots so the text stays on
                    // top; valueLabelOffset lifts each label above its point.
                    weekRecords[dayNum - 1] = new WatchFacePath(str, x2, y2 - valueLabelOffset);
                    lastX = x2;
                }
            }
            if(!linePath.isEmpty()) {
                canvas.drawPath(linePath, getPaintValueLine());
            }
            if(!pointPath.isEmpty()) {
                canvas.drawPath(pointPath, getPaintValuePoint());
            }
            for (int k=0; k < 7; k++) {
                WatchFacePath wa = weekRecords[k];
                if(wa != null) {
                    String label = (String) wa.path;
                    // Drawn twice at the same spot, first with the stroke paint and then with the
                    // label paint, so the text gets an outline behind its fill.
                    canvas.drawText(label, wa.lastX, wa.lastY, getPaintValueStroke());
                    canvas.drawText(label, wa.lastX, wa.lastY, getPaintValueLabel());
                }
            }
        }
    }

    public void setData(BloodOxygenChartData data) {
        this.data = data;
        this.minValue = data.minValue;
        this.maxValue = data.maxValue;
    }

    public void setParameter(StringIntPair mp) {
    }

    @Override
    public final void initResources() {
        super.initResources();
        this.left = defaultLeft;
    }

    @Override
    public final boolean hasData() {
        return data != null && data.periodModel != null && !data.periodModel.isEmpty();
    }

}

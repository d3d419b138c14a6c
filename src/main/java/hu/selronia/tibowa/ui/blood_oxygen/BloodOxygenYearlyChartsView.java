/*
 * Draws one year of blood-oxygen readings as a line chart with one slot per month name. The year
 * axis is always drawn; once setData has supplied a non-empty map, the value axis is scaled and
 * each month's reading is marked with a dot, joined to the previous month's reading and labelled
 * with its value. The number of slots comes from getMonthNames(), and slot i reads the entry
 * stored under index i.
 */
package hu.selronia.tibowa.ui.blood_oxygen;

import chart.BaseChartView;
import chart.BloodOxygenChartData;
import chart.StringIntPair;
import ui.bloodoxygen.ChartLabelFunction;
import watchface.WatchFacePath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.AbstractCollection;

public class BloodOxygenYearlyChartsView extends BaseChartView {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the year's readings in periodModel, keyed by month index from 0; it is set by setData.
     */
    public BloodOxygenChartData data;

    public BloodOxygenYearlyChartsView(@NonNull final Context context,
                                       @Nullable final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);

        float xStep = drawYearAxis(canvas, new ChartLabelFunction(this, 0));

        if(hasData()) {
            setupValueAxis(4, 5L, 100L);
            drawValueAxis(canvas, new ChartLabelFunction(this, 1));

            AbstractCollection indexes = getMonthNames();
            float yStep = getUnitY();
            // One label slot per month, filled only where a reading exists, so empty months draw
            // no text.
            WatchFacePath[] monthlyRecords = new WatchFacePath[indexes.size()];

            float lastX = -1;
            for (int i=0; i < indexes.size(); i++) {
                BloodOxygenEntity r2 = (BloodOxygenEntity) this.data.periodModel.get(i);
                if(r2 != null) {
                    // Readings above maxValue are pinned to the top edge of the plot.
                    long val = (r2.value>maxValue) ? maxValue : r2.value;
                    String str = NumberFormatUtils.formatCountCached(val);
                    float y2 = top + (maxValue - val) * yStep;
                    // Index i sits at left + (i + 1) * xStep. Example: index 0 is one step in from
                    // the left edge, and index 11 is twelve steps in.
                    float x2 = left + (i + 1) * xStep;
                    pointPath.addOval(x2, y2, x2, y2, Path.Direction.CW);
                    // The first reading starts both paths, and later ones extend the line, so
                    // months without readings are bridged by a straight segment.
                    if (lastX == -1) {
                        pointPath.setLastPoint(x2, y2);
                        linePath.setLastPoint(x2, y2);
                    } else {
                        linePath.lineTo(x2, y2);
                    }
                    // Labels are stored and drawn after the line and dots so the text stays on
                    // top; valueLabelOffset lifts each label above its point.
                    monthlyRecords[i] = new WatchFacePath(str, x2, y2 - valueLabelOffset);
                    lastX = x2;
                }
            }
            if(!linePath.isEmpty()) {
                canvas.drawPath(linePath, getPaintValueLine());
            }
            if(!pointPath.isEmpty()) {
                canvas.drawPath(pointPath, getPaintValuePoint());
            }
            for (int k=0; k < monthlyRecords.length; k++) {
                WatchFacePath wa = monthlyRecords[k];
                if(wa != null) {
                    String label = (String) wa.path;
                    // The stroke paint is drawn first and the label paint over it, giving the text
                    // an outline behind its fill.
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

    public void setParameter(StringIntPair mp) { }

    @Override
    public final void initResources() {
        super.initResources();
        this.left = defaultLeft;
    }

    @Override
    public final boolean hasData() {
        // A null or empty map counts as no data, and then only the year axis is drawn.
        return data != null && data.periodModel != null && !data.periodModel.isEmpty();
    }

}

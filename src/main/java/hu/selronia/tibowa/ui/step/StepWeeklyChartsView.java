/*
 * Draws one week of daily values as a line with points across seven day columns, with a text label
 * above each point. setParameters picks the quantity, the unit, the reference value, and the value
 * axis top and tick step; setData supplies the day entries and the value range. onDraw always
 * draws the week axis and draws the rest only when entries exist. Entries are looked up by the day
 * codes from getDayOfWeekAndDayName, in column order.
 */
package hu.selronia.tibowa.ui.step;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import app.charts.ChartIndexFunction;

import chart.BaseChartView;
import chart.FloatRangeData;
import chart.StepChartData;

import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.uimanager.CodeMessage;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.util.List;

import watchface.WatchFacePath;

public class StepWeeklyChartsView extends BaseChartView {
    public String valueType;
    public String unitSystem;
    public float referenceValue;
    public StepChartData chartData;

    public long axisMax = 8000, rangeStep = 1000;

    public StepWeeklyChartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The week axis is drawn even without data, and its returned column width positions every
        // day.
        float gridX = drawWeekAxis(canvas, new ChartIndexFunction(this, 0));

        if (hasData()) {
            setupValueAxis(5, rangeStep, axisMax);
            drawValueAxis(canvas, new ChartIndexFunction(this, 1));
            drawReferenceLine(canvas, referenceValue);

            List<CodeMessage> dayNames = getDayOfWeekAndDayName();
            float unitY = getUnitY();

            float valueY = 0, valueX;
            float lastValueX = -1;
            float labelY;

            WatchFacePath[] plotPaths = new WatchFacePath[7];
            // x runs from 1 to 7, so day x sits at x * gridX + left. A missing day leaves its
            // plotPaths slot null, and the line joins its neighbours.
            for (int x = 1; x <= 7; x++) {
                int dayOfWeekNum = dayNames.get(x - 1).code;
                ActivityEntity datum = (ActivityEntity) chartData.periodModel.get(dayOfWeekNum);

                String label = "";

                if (datum != null) {
                    valueY = 0;
                    switch (valueType) {
                        case "STEP":
                            valueY = datum.value;
                            label = NumberFormatUtils.formatCountCached((long) valueY);
                            break;
                        case "DISTANCE":
                            switch (unitSystem) {
                                case "METRIC":
                                    valueY = datum.distance / 1000F;
                                    label = NumberFormatUtils.formatKilometers(valueY, false).toString();
                                    break;
                                case "IMPERIAL":
                                    valueY = datum.distance * 0.0006213712F;
                                    label = NumberFormatUtils.formatDecimal(valueY, true);
                                    break;
                            }
                            break;
                        case "CALORIE":
                            valueY = datum.calorie / 1000F;
                            label = NumberFormatUtils.formatIntegerUnit((int) valueY, false).toString();
                            break;
                    }
                    // A value equal to maxValue lands at top, and each unit below it moves down by
                    // unitY pixels.
                    valueY = (this.maxValue - valueY) * unitY + top;
                    valueX = x * gridX + left;

                    pointPath.addOval(valueX, valueY, valueX, valueY, Path.Direction.CW);

                    if (lastValueX == -1) { // first
                        pointPath.setLastPoint(valueX, valueY);
                        linePath.setLastPoint(valueX, valueY);
                    } else {
                        linePath.lineTo(valueX, valueY);
                    }

                    // Places the label valueLabelOffset pixels above its point.
                    labelY = valueY - valueLabelOffset;
                    // Labels are only collected here. They are drawn after the line and points so
                    // the text stays on top of both.
                    plotPaths[x - 1] = new WatchFacePath(label, valueX, labelY);
                    lastValueX = valueX;
                }
            }

            if (!linePath.isEmpty()) {
                canvas.drawPath(linePath, getPaintValueLine());
            }

            if (!pointPath.isEmpty()) {
                canvas.drawPath(pointPath, getPaintValuePoint());
            }

            for (WatchFacePath plotPath : plotPaths) {
                if (plotPath != null) {
                    labelY = plotPath.lastY;
                    valueX = plotPath.lastX;
                    String label = (String) plotPath.path;
                    // Each label is drawn twice at the same spot, first with the stroke paint and
                    // then with the fill paint, which outlines the text.
                    canvas.drawText(label, valueX, labelY, getPaintValueStroke());
                    canvas.drawText(label, valueX, labelY, getPaintValueLabel());
                }
            }
        }
    }

    public void setData(StepChartData chartData) {
        this.chartData = chartData;
        minValue = chartData.minValue;
        maxValue = chartData.maxValue;
    }

    public void setParameters(@NonNull FloatRangeData parameters) {
        valueType = parameters.label;
        unitSystem = parameters.unit;
        // The reference target is read from the parameters' minValue field.
        referenceValue = parameters.minValue;

        // For example, STEP with a target of 10000 gives an axis top of 10000 with ticks every
        // 500, and METRIC distance with 7.3 rounds up to 8 with ticks of 1. Without a positive
        // target the defaults are 8000, 8 or 5. CALORIE always uses 400 with ticks of 100, and
        // other combinations keep the previous values.
        switch (valueType) {
            case "STEP":
                axisMax = referenceValue > 0 ? (long) referenceValue : 8000;
                rangeStep = 500;
                break;
            case "DISTANCE":
                switch (unitSystem) {
                    case "METRIC":
                        axisMax = referenceValue > 0 ? (long) Math.ceil(referenceValue) : 8;
                        rangeStep = 1;
                        break;
                    case "IMPERIAL":
                        axisMax = referenceValue > 0 ? (long) Math.ceil(referenceValue) : 5;
                        rangeStep = 1;
                        break;
                }
                break;
            case "CALORIE":
                axisMax = 400;
                rangeStep = 100;
                break;
        }
    }

    @Override
    public final void initResources() {
        super.initResources();
        // A fixed 36 dp left margin is kept for the value axis labels.
        left = UiHelper.dpToPx(36.0F, getContext());
    }


    @Override
    public final boolean hasData() {
        // True only when chartData and its day map exist and the map has at least one entry.
        return !(chartData == null || chartData.periodModel == null || chartData.periodModel.isEmpty());
    }
}

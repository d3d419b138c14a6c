/*
 * Draws a yearly line chart of step, calorie or distance totals: setParameters picks the metric,
 * unit system and axis range and interval, setData supplies the monthly entries and bounds, and
 * onDraw renders both axes, then joins one point per non-null month with a line and labels each
 * point. The month axis is always drawn, while the value axis and points are skipped when hasData
 * finds no entries. Both setters must run before a draw with data, since onDraw switches on
 * chartType and reads periodModel.
 */
package hu.selronia.tibowa.ui.step;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import charts.YearlySleepFragment;

import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.uimanager.UiHelper;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.AbstractCollection;

import chart.BaseChartView;
import chart.FloatRangeData;
import chart.StepChartData;

import watchface.WatchFacePath;

public class StepYearlyChartsView
        extends BaseChartView {

    public static final int ZERO = 0;

    /**
     * Span and tick step passed to setupValueAxis; these defaults match the STEP case in
     * setParameters.
     */
    public long range = 40000L;
    public long interval = 2000L;
    public String unitSystem;
    public String chartType;
    public StepChartData periodModel;

    public StepYearlyChartsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initResources() {
        super.initResources();
        // Sets the left margin to 42 dp; every point's x in onDraw is offset by this value.
        left = UiHelper.dpToPx(42, getContext());
    }

    /**
     * Draws the yearly values as points joined by a line, with a label for each month.
     */
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        YearlySleepFragment yearlySleepFragment = new YearlySleepFragment(this, 0);
        // The returned bar width is the horizontal spacing between months.
        float barWidth = drawYearAxis(canvas, yearlySleepFragment);
        if (!hasData()) {
            return;
        }

        setupValueAxis(5, interval, range);
        yearlySleepFragment = new YearlySleepFragment(this, 1);
        drawValueAxis(canvas, yearlySleepFragment);
        AbstractCollection monthNames = getMonthNames();
        float unitY = getUnitY();
        // One label slot per month, filled from the front through index, so months with null
        // entries leave trailing nulls that the draw loop skips.
        WatchFacePath[] arr = new WatchFacePath[monthNames.size()];
        int index = 0;
        float x2;
        float y2;
        // maxValue is the top of the Y axis. With y = top + (max - v) * unitY, larger
        // values sit higher, and a value equal to max lands on top.
        float valueFloat = maxValue;
        for (int i = 0; i < monthNames.size(); i++) {
            // Entries are read by month position, so the list must hold at least as many items as
            // there are month names.
            ActivityEntity entry = (ActivityEntity) periodModel.periodModel.get(i);
            if(entry != null) {
                float _v = 0F;
                CharSequence value = "";
                // An unmatched chart type or unit system leaves a plotted value of 0 and an empty
                // label.
                switch (chartType) {
                    case "STEP":
                        _v = entry.value;
                        value = NumberFormatUtils.formatCountCached((long) _v);
                        break;
                    case "CALORIE":
                        // Calories are divided by 1000, so 250000 plots as 250 against the CALORIE
                        // range of 2000.
                        _v = entry.calorie / 1000F;
                        value = NumberFormatUtils.formatIntegerUnit((int) _v, false);
                        break;
                    case "DISTANCE":
                        switch (unitSystem) {
                            case "METRIC":
                                _v = entry.distance / 1000F;
                                value = NumberFormatUtils.formatKilometers(_v, false);
                                break;
                            case "IMPERIAL":
                                // 0.0006213712 is miles per metre, so 16093 plots as about 10
                                // miles on the IMPERIAL range of 20.
                                _v = entry.distance * 0.0006213712F;
                                value = NumberFormatUtils.formatDecimal(_v, true);
                                break;
                        }
                        break;
                }

                // Example: with i = 0, barWidth 20 and left 42, x = 62. The first month
                // sits one bar width right of the axis.
                x2 = (i + 1) * barWidth + left;
                // Example: maxValue 40000, top 10 and unitY 0.01 put a value of 10000 at y = 10 +
                // 30000 × 0.01 = 310.
                y2 = top + (valueFloat - _v) * unitY;
                // A zero-size oval marks each point; all of them are drawn in one call after the
                // loop.
                pointPath.addOval(x2, y2, x2, y2, Path.Direction.CW);
                // index, not i, is tested so the line starts at the first month that has an entry,
                // even when earlier months are null.
                if (index == 0) {
                    pointPath.setLastPoint(x2, y2);
                    linePath.setLastPoint(x2, y2);
                } else {
                    linePath.lineTo(x2, y2);
                }

                // Even months put their label above the point and odd months below, so
                // neighbouring labels alternate sides.
                if (i % 2 == 0) {
                    arr[index] = new WatchFacePath((String) value, x2, y2 - valueLabelOffset);
                } else {
                    arr[index] = new WatchFacePath((String) value, x2, y2 + alternateLabelOffset);
                }

                index++;
            }
        }

        // draw the line before the points
        if (!linePath.isEmpty()) {
            canvas.drawPath(linePath, getPaintValueLine());
        }

        if (!pointPath.isEmpty()) {
            canvas.drawPath(pointPath, getPaintValuePoint());
        }

        for (WatchFacePath watchFacePath : arr) {
            if(watchFacePath != null) {
                y2 = watchFacePath.lastY;
                x2 = watchFacePath.lastX;
                String label = (String) watchFacePath.path;
                // Each label is drawn twice at one spot, stroke paint first and label paint over
                // it, giving the text an outline.
                canvas.drawText(label, x2, y2, getPaintValueStroke());
                canvas.drawText(label, x2, y2, getPaintValueLabel());
            }
        }
    }

    public void setData(StepChartData periodModel)
    {
        this.periodModel = periodModel;
        // Copies the model's bounds into the base chart; onDraw reads maxValue when placing
        // points.
        minValue = this.periodModel.minValue;
        maxValue = this.periodModel.maxValue;
    }

    public void setParameters(@NonNull FloatRangeData parameters) {
        chartType = parameters.label;
        unitSystem = parameters.unit;
        // For DISTANCE the unit system also decides; any unmatched label keeps the previous range
        // and interval.
        switch (chartType) {
            case "STEP":
                range = 40000L;
                interval = 2000L;
                break;
            case "CALORIE":
                range = 2000L;
                interval = 100L;
                break;
            case "DISTANCE":
                switch (unitSystem) {
                    case "METRIC":
                        range = 40L;
                        interval = 2L;
                        break;
                    case "IMPERIAL":
                        range = 20L;
                        interval = 2L;
                        break;
                }
                break;
        }
    }

    @Override
    public final boolean hasData() {
        // No model, no entry list or an empty list each count as no data.
        if (periodModel == null || periodModel.periodModel == null || periodModel.periodModel.isEmpty()) {
            return false;
        }
        return true;
    }
}

/*
 * Maps an index to a chart value. Kind 0 answers whether chartData.periodModel has that key; any
 * other kind formats maxValue - i * valueStep, so maxValue 200, valueStep 40, i 2 gives 120.
 */
package app.bloodpressure;

import hu.selronia.tibowa.ui.blood_pressure.BloodPressureWeeklyChartsView;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.function.IntFunction;

public final class WeeklyChartIndexFunction implements IntFunction {
    public final int kind;
    public final BloodPressureWeeklyChartsView view;

    public WeeklyChartIndexFunction(BloodPressureWeeklyChartsView bloodPressureWeeklyChartsView, int i) {
        this.kind = i;
        this.view = bloodPressureWeeklyChartsView;
    }

    @Override
    public final Object apply(int i) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.view.chartData.periodModel.containsKey(i));
            default:
                return NumberFormatUtils.formatCountCached(this.view.maxValue - (i * this.view.valueStep));
        }
    }
}

/*
 * Int callback for the weekly blood-oxygen chart view, switched on mode. Mode 0 reports whether
 * the chart's period data has a key for the index; any other mode builds the text pair for an axis
 * row.
 */
package ui.bloodoxygen;

import chart.BaseChartView;

import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenWeeklyChartsView;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.function.IntFunction;

public final class WeeklyChartIntFunction implements IntFunction {
    public final int mode;
    public final BloodOxygenWeeklyChartsView view;

    public WeeklyChartIntFunction(BloodOxygenWeeklyChartsView bloodOxygenWeeklyChartsView, int i) {
        this.mode = i;
        this.view = bloodOxygenWeeklyChartsView;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.view.data.periodModel.containsKey(i));
            default:
                int rowCount = BloodOxygenWeeklyChartsView.DEFAULT_VALUE;
                BloodOxygenWeeklyChartsView bloodOxygenWeeklyChartsView = this.view;
                // Row i is labelled maxValue - i * valueStep. For example, a max of 100 with a
                // step of 5 gives 100, 95 and 90 for rows 0 to 2, each paired with the chart's
                // secondary label.
                return new String[]{NumberFormatUtils.formatCountCached(bloodOxygenWeeklyChartsView.maxValue - (i * bloodOxygenWeeklyChartsView.valueStep)), BaseChartView.SECONDARY_LABEL};
        }
    }
}

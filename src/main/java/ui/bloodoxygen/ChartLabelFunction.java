/*
 * Per-index callback for the yearly blood oxygen chart, in which type selects one of two
 * behaviours. Type 0 reports whether the chart's period model holds the index, and every other
 * type builds the value label for an axis row.
 */
package ui.bloodoxygen;

import androidx.annotation.NonNull;

import chart.BaseChartView;

import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenYearlyChartsView;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.function.IntFunction;

public final class ChartLabelFunction implements IntFunction {

    public final int type;

    public final BloodOxygenYearlyChartsView chartView;

    public ChartLabelFunction(@NonNull BloodOxygenYearlyChartsView chartView, int type) {
        this.type = type;
        this.chartView = chartView;
    }


    @Override
    public Object apply(int index) {
        // Only type 0 is handled specially; every other value falls to the label branch.
        switch (type) {
            case 0: {
                return chartView.data.periodModel.containsKey(index);
            }
            default: {
                // Labels count down from the maximum. For example, a maxValue of 100 and a
                // valueStep of 5 give 90 at index 2, which is paired with the shared secondary
                // label.
                return new String[]{NumberFormatUtils.formatCountCached(chartView.maxValue - index * chartView.valueStep), BaseChartView.SECONDARY_LABEL};
            }
        }
    }
}

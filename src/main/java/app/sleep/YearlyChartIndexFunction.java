/*
 * Answers per-index questions for a yearly sleep chart view, selected by mode. Mode 0 reports
 * whether the chart data has a period at index i. Any other mode formats the hour value of axis
 * line i.
 */
package app.sleep;

import chart.BaseChartView;

import hu.selronia.tibowa.ui.sleep.SleepYearlyChartsView;

import java.util.function.IntFunction;

public final class YearlyChartIndexFunction implements IntFunction {
    public final SleepYearlyChartsView chartView;
    public final int mode;

    public YearlyChartIndexFunction(SleepYearlyChartsView sleepYearlyChartsView, int i) {
        this.mode = i;
        this.chartView = sleepYearlyChartsView;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        int mode = this.mode;
        SleepYearlyChartsView sleepYearlyChartsView = this.chartView;
        switch (mode) {
            case 0:
                return Boolean.valueOf(sleepYearlyChartsView.chartData.periodModel.containsKey(i));
            default:
                int initialIndex = SleepYearlyChartsView.INITIAL_INDEX;
                // Lines count down from the top; for example, maxValue 10, valueStep 2 and i 3
                // format 10 - 3 * 2 = 4 hours.
                return BaseChartView.formatHours(sleepYearlyChartsView.maxValue - i * sleepYearlyChartsView.valueStep);
        }
    }
}

/*
 * Maps a chart index to a value for a StepWeeklyChartsView, in one of two modes chosen by kind.
 */
package app.charts;

import hu.selronia.tibowa.ui.step.StepWeeklyChartsView;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.function.IntFunction;

public final class ChartIndexFunction implements IntFunction {
    // 0: whether the index has data, otherwise: axis label for the index
    public final int kind;
    public final StepWeeklyChartsView view;

    public ChartIndexFunction(StepWeeklyChartsView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object apply(final int x) {
        switch (kind) {
            case 0: {
                return view.chartData.periodModel.containsKey(x);
            }
            default: {
                // Labels count down from maxValue by valueStep per index: with maxValue 8000 and
                // valueStep 2000, index 1 gives 6000 through the count formatter; below 1, for
                // example maxValue 0.8 and step 0.2, index 2 gives 0.4 through the decimal
                // formatter.
                if (view.maxValue >= 1) {
                    return NumberFormatUtils.formatCountCached(view.maxValue - x * view.valueStep);
                } else {
                    return NumberFormatUtils.formatDecimal(view.maxValue - x * view.valueStep, true);
                }
            }
        }

    }
}

package charts;

import hu.selronia.tibowa.ui.step.StepYearlyChartsView;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.function.IntFunction;

/**
 * The yearly step chart's two lookups, chosen by mode. Mode 0 tells whether the month index holds
 * a value; any other mode gives the label of value axis line i (decimals below one, as for the
 * distance in kilometres or miles).
 */
public final class YearlySleepFragment implements IntFunction {
    public final StepYearlyChartsView view;
    public final int mode;

    public YearlySleepFragment(StepYearlyChartsView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object apply(int i) {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.view.periodModel.periodModel.containsKey(i));
            default:
                long top = this.view.maxValue;
                long step = i * this.view.valueStep;
                return top >= 1 ? NumberFormatUtils.formatCountCached(top - step) : NumberFormatUtils.formatDecimal(top - step, true);
        }
    }
}

package app.pulse;

import hu.selronia.tibowa.ui.pulse.PulseYearlyChartsView;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.function.IntFunction;

/**
 * The yearly pulse chart's two lookups, chosen by mode. Mode 0 tells whether the month index
 * holds a value; any other mode gives the label of value axis line i.
 */
public final class YearlyRenderTask implements IntFunction {
    public final PulseYearlyChartsView view;
    public final int mode;

    public YearlyRenderTask(PulseYearlyChartsView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object apply(int i) {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.view.data.periodModel.containsKey(i));
            default:
                return NumberFormatUtils.formatCountCached(this.view.maxValue - (i * this.view.valueStep));
        }
    }
}

/*
 * Maps an index to a value for the weekly pulse view. Mode 0 returns whether the view's
 * periodModel has key i; any other mode returns a formatted number.
 */
package app.pulse;

import hu.selronia.tibowa.ui.pulse.PulseWeeklyChartsView;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.function.IntFunction;

public final class WeeklyIndexMapper implements IntFunction {
    public final PulseWeeklyChartsView view;
    public final int mode;

    public WeeklyIndexMapper(PulseWeeklyChartsView pulseWeeklyChartsView, int privacyPage) {
        this.mode = privacyPage;
        this.view = pulseWeeklyChartsView;
    }

    @Override
    public final Object apply(int i) {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.view.data.periodModel.containsKey(i));
            default: {
                int defaultIndex = PulseWeeklyChartsView.DEFAULT_INDEX;
                // The number counts down from maxValue in fixed steps; for example maxValue 120,
                // valueStep 20 and i 2 give 80.
                return NumberFormatUtils.formatCountCached(this.view.maxValue - (i * this.view.valueStep));
            }
        }
    }
}

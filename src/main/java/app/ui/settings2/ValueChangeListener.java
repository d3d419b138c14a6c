/*
 * Updates the step chart's two titles as a progress animation runs. Each frame's animated fraction
 * is cut to two decimals, then scaled by factor into a figure formatted by the metric's label, and
 * scaled by secondaryFactor into a percent.
 */
package app.ui.settings2;

import hu.selronia.tibowa.uimanager.ProgressApi.AnimatorBuilder;
import hu.selronia.tibowa.uimanager.ProgressApi.LifecycleEvent;
import hu.selronia.tibowa.uimanager.ProgressApi.ProgressListener;
import chart.FloatRangeData;

import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

public final class ValueChangeListener implements ProgressListener {
    public final MainFragment fragment;
    /**
     * Has one element, where index 0 keeps the last fraction shown, so repeated frames skip the
     * text updates.
     */
    public final float[] lastValue;
    public final FloatRangeData metric;
    public final float factor;
    public final boolean useMetric;
    public final int secondaryFactor;

    public ValueChangeListener(MainFragment fragment, FloatRangeData metric, float[] lastValue, float factor, boolean useMetric, int secondaryFactor) {
        this.fragment = fragment;
        this.metric = metric;
        this.lastValue = lastValue;
        this.factor = factor;
        this.useMetric = useMetric;
        this.secondaryFactor = secondaryFactor;
    }

    @Override
    public final void onUpdate(LifecycleEvent e) {
        MainFragment f = fragment;
        // Returns early when stepCharts or the metric is null, leaving lastValue as it was.
        if (f.stepCharts == null || metric == null) return;

        String lbl = metric.label;
        // keep two decimals of the animated fraction
        float val = (int) ((Float) ((AnimatorBuilder) e).getAnimatedValue() * 100f) / 100f;

        // The cut truncates: 0.4567 gives 45.67, then int 45, then 0.45. So 0.459 also shows as
        // 0.45, and it is skipped if 0.45 was shown last.
        if (Float.compare(lastValue[0], val) != 0) {
            lastValue[0] = val;

            // A null label makes this String switch throw NullPointerException. Labels other than
            // the three named use the same integer-with-unit format as CALORIE.
            switch (lbl) {
                case "DISTANCE":
                    f.stepCharts.titleSecond.setText(
                        useMetric
                            ? NumberFormatUtils.formatKilometersCached(val * factor, true)
                            : NumberFormatUtils.formatMilesCached(val * factor, true));
                    break;
                case "CALORIE":
                    f.stepCharts.titleSecond.setText(NumberFormatUtils.formatIntegerUnit((int)(val * factor), true));
                    break;
                case "STEP":
                    f.stepCharts.titleSecond.setText(NumberFormatUtils.formatCountCached((int)(val * factor)));
                    break;
                default:
                    f.stepCharts.titleSecond.setText(NumberFormatUtils.formatIntegerUnit((int)(val * factor), true));
                    break;
            }

            // For example, val 0.5 with secondaryFactor 80 gives 40 for the percent text.
            f.stepCharts.titleFirst.setText(NumberFormatUtils.formatPercent((int)(val * secondaryFactor), true));
        }
    }
}

/*
 * Turns a row index into a y-axis label for one of several chart views, using the kind code fixed
 * at construction to pick the chart class and the number format. Each branch casts the shared
 * chartView to that class, reads its maxValue and valueStep, and computes the row's value as
 * maxValue - i * valueStep, so row 0 is the top of the scale and larger indices go down. Most
 * kinds return a String. Kinds 7 and 8 and the default return a two-element String array that
 * pairs the value with BaseChartView.SECONDARY_LABEL. apply only delegates to formatLabel.
 */
package app.pulse;

import chart.BaseChartView;

import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenDailyAndDetailsChartsView;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenMonthlyChartsView;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDailyAndDetailsChartsView;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureMonthlyChartsView;
import hu.selronia.tibowa.ui.pulse.PulseDailyAndDetailsChartsView;
import hu.selronia.tibowa.ui.pulse.PulseMonthlyChartsView;
import hu.selronia.tibowa.ui.sleep.SleepMonthlyChartsView;
import hu.selronia.tibowa.ui.step.StepDailyAndDetailsChartsView;
import hu.selronia.tibowa.ui.step.StepMonthlyChartsView;
import hu.selronia.tibowa.ui.workout.WorkoutDailyAndDetailsChartsView;
import hu.selronia.tibowa.ui.workout.WorkoutMonthlyChartsView;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.function.IntFunction;

public final class ChartLabelFormatter implements IntFunction<Object> {
    /**
     * Selects the branch in formatLabel: 0 to 10 each name one chart class, and any other value
     * uses the default branch; chartView must really be of the class the kind names, or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public final BaseChartView chartView;

    public ChartLabelFormatter(BaseChartView baseChartView, int i) {
        this.kind = i;
        this.chartView = baseChartView;
    }

    /**
     * Worked example for kind 0: with maxValue 120 and valueStep 20, row i = 2 gives 120 - 40 =
     * 80, which formatCountCached turns into the label.
     */
    private Object formatLabel(int i) {
        int type = this.kind;
        BaseChartView baseChartView = this.chartView;
        switch (type) {
            case 0: {
                PulseDailyAndDetailsChartsView chart = (PulseDailyAndDetailsChartsView) baseChartView;
                int offset = PulseDailyAndDetailsChartsView.DEFAULT_OFFSET;
                return NumberFormatUtils.formatCountCached(chart.maxValue - (i * chart.valueStep));
            }
            case 1: {
                PulseMonthlyChartsView chart = (PulseMonthlyChartsView) baseChartView;
                int offset = PulseMonthlyChartsView.DEFAULT_OFFSET;
                return NumberFormatUtils.formatCountCached(chart.maxValue - (i * chart.valueStep));
            }
            case 2: {
                SleepMonthlyChartsView chart = (SleepMonthlyChartsView) baseChartView;
                int index = SleepMonthlyChartsView.INITIAL_INDEX;
                // Sleep values go through BaseChartView.formatHours instead of the count
                // formatter, so the label is an hour value rather than a plain number.
                return BaseChartView.formatHours(chart.maxValue - (i * chart.valueStep));
            }
            case 3: {
                StepDailyAndDetailsChartsView chart = (StepDailyAndDetailsChartsView) baseChartView;
                int offset = StepDailyAndDetailsChartsView.DEFAULT_OFFSET;
                long top = chart.maxValue;
                long step = i * chart.valueStep;
                // A top below 1 (zero or negative) switches to formatDecimal with the flag true
                // instead of formatCountCached. For example, top 0 and step 0 take the
                // formatDecimal path.
                return top >= 1 ? NumberFormatUtils.formatCountCached(top - step) : NumberFormatUtils.formatDecimal(top - step, true);
            }
            case 4: {
                StepMonthlyChartsView chart = (StepMonthlyChartsView) baseChartView;
                int defaultKind = StepMonthlyChartsView.DEFAULT_KIND;
                long top = chart.maxValue;
                long step = i * chart.valueStep;
                return top >= 1 ? NumberFormatUtils.formatCountCached(top - step) : NumberFormatUtils.formatDecimal(top - step, true);
            }
            case 5: {
                WorkoutDailyAndDetailsChartsView chart = (WorkoutDailyAndDetailsChartsView) baseChartView;
                int offset = WorkoutDailyAndDetailsChartsView.DEFAULT_OFFSET;
                return NumberFormatUtils.formatCountCached(chart.maxValue - (i * chart.valueStep));
            }
            case 6: {
                WorkoutMonthlyChartsView chart = (WorkoutMonthlyChartsView) baseChartView;
                int offset = WorkoutMonthlyChartsView.DEFAULT_OFFSET;
                // The row value is divided by 1000 before formatSeconds. For example, maxValue
                // 90000 with i = 0 passes 90.
                return BaseChartView.formatSeconds((chart.maxValue - (i * chart.valueStep)) / 1000);
            }
            case 7: {
                BloodOxygenDailyAndDetailsChartsView chart = (BloodOxygenDailyAndDetailsChartsView) baseChartView;
                int offset = BloodOxygenDailyAndDetailsChartsView.DEFAULT_OFFSET;
                // The caller receives an array here, not a single String, so code that reads the
                // result must handle both shapes.
                return new String[]{NumberFormatUtils.formatCountCached(chart.maxValue - (i * chart.valueStep)), BaseChartView.SECONDARY_LABEL};
            }
            case 8: {
                BloodOxygenMonthlyChartsView chart = (BloodOxygenMonthlyChartsView) baseChartView;
                int defaultValue = BloodOxygenMonthlyChartsView.DEFAULT_VALUE;
                return new String[]{NumberFormatUtils.formatCountCached(chart.maxValue - (i * chart.valueStep)), BaseChartView.SECONDARY_LABEL};
            }
            case 9: {
                BloodPressureDailyAndDetailsChartsView chart = (BloodPressureDailyAndDetailsChartsView) baseChartView;
                int zero = BloodPressureDailyAndDetailsChartsView.ZERO;
                return NumberFormatUtils.formatCountCached(chart.maxValue - (i * chart.valueStep));
            }
            case 10: {
                BloodPressureMonthlyChartsView chart = (BloodPressureMonthlyChartsView) baseChartView;
                int offset = BloodPressureMonthlyChartsView.DEFAULT_OFFSET;
                return NumberFormatUtils.formatCountCached(chart.maxValue - (i * chart.valueStep));
            }
            // Any kind outside 0 to 10, including negative values, lands here and reads maxValue
            // and valueStep directly from BaseChartView without a subclass cast.
            default: {
                // The battery chart (the older hello view here, not a BaseChartView): the labels come
                // from the chart view's own top and step.
                BaseChartView chart = baseChartView;
                return new String[]{NumberFormatUtils.formatCountCached(chart.maxValue - (i * chart.valueStep)), BaseChartView.SECONDARY_LABEL};
            }
        }
    }

    @Override
    public final Object apply(int i) {
        // Gives the formatter the IntFunction interface, so a caller can ask for a row's label by
        // index alone.
        return formatLabel(i);
    }
}

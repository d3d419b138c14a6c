/*
 * Answers whether one monthly chart view holds data for a given day key. `apply` casts the stored
 * view to the view class chosen by `kind`, calls `containsKey` on that view's per-day map and
 * returns the answer as a `Boolean`.
 */
package app.pulse;

import chart.BaseChartView;

import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenMonthlyChartsView;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureMonthlyChartsView;
import hu.selronia.tibowa.ui.pulse.PulseMonthlyChartsView;
import hu.selronia.tibowa.ui.sleep.SleepMonthlyChartsView;
import hu.selronia.tibowa.ui.step.StepMonthlyChartsView;
import hu.selronia.tibowa.ui.workout.WorkoutMonthlyChartsView;

import java.util.function.LongFunction;

public final class ChartEntryLookup implements LongFunction {
    /**
     * Chooses the view class: 0 pulse, 1 sleep, 2 step, 3 workout, 4 blood oxygen, and any other
     * value blood pressure. The view passed in must be of the matching class.
     */
    public final int kind;
    public final BaseChartView view;

    public ChartEntryLookup(BaseChartView baseChartView, int i) {
        this.kind = i;
        this.view = baseChartView;
    }

    @Override // java.util.function.LongFunction
    public final Object apply(long j) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((PulseMonthlyChartsView) this.view).recordsByDay.containsKey(j));
            case 1:
                return Boolean.valueOf(((SleepMonthlyChartsView) this.view).model.containsKey(j));
            case 2:
                return Boolean.valueOf(((StepMonthlyChartsView) this.view).dataByDay.containsKey(j));
            case 3:
                return Boolean.valueOf(((WorkoutMonthlyChartsView) this.view).workoutsByDay.containsKey(j));
            case 4:
                return Boolean.valueOf(((BloodOxygenMonthlyChartsView) this.view).dayRecords.containsKey(j));
            // Every kind outside 0 to 4 falls through to here. If the stored view is of another
            // class, the cast throws `ClassCastException`.
            default:
                return Boolean.valueOf(((BloodPressureMonthlyChartsView) this.view).measurementsByDay.containsKey(j));
        }
    }
}

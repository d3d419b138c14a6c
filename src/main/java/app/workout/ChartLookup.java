/*
 * Answers integer queries for the weekly workout charts view. The kind selects the answer: 0
 * reports whether a period key exists, and any other value builds an axis label text.
 */
package app.workout;

import chart.BaseChartView;

import hu.selronia.tibowa.ui.workout.WorkoutWeeklyChartsView;

import java.util.function.IntFunction;

public final class ChartLookup implements IntFunction {
    public final int kind;
    public final WorkoutWeeklyChartsView view;

    public ChartLookup(WorkoutWeeklyChartsView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final Object apply(int i) {
        int kind = this.kind;
        WorkoutWeeklyChartsView workoutWeeklyChartsView = this.view;
        switch (kind) {
            case 0:
                return Boolean.valueOf(workoutWeeklyChartsView.dataSource.periodModel.containsKey(i));
            default:
                int keyLimit = WorkoutWeeklyChartsView.KEY_LIMIT;
                // Label i counts down from maxValue in steps of valueStep, and the difference is
                // divided by 1000 before formatting. For example, maxValue 3,600,000, valueStep
                // 600,000 and i = 2 give 2,400,000 / 1000 = 2400.
                return BaseChartView.formatSeconds((workoutWeeklyChartsView.maxValue - (i * workoutWeeklyChartsView.valueStep)) / 1000L);
        }
    }
}

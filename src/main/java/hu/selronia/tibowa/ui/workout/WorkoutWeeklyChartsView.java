package hu.selronia.tibowa.ui.workout;

import android.content.Context;
import android.util.AttributeSet;

import app.workout.ChartLookup;

import chart.LabeledIntRange;
import chart.PeriodChartsView;
import chart.WorkoutChartData;


import java.util.function.IntFunction;

/** A week of workouts: a day's workout duration a column, labelled. */
public class WorkoutWeeklyChartsView extends WorkoutPeriodChartsView {

    public static final int KEY_LIMIT = 0;

    public WorkoutChartData dataSource;

    public WorkoutWeeklyChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs, AXIS_WEEK);
    }

    public void setData(final WorkoutChartData data) {
        this.dataSource = data;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    public void setParameter(final LabeledIntRange range) {
    }

    @Override
    protected Object readings() {
        return dataSource == null ? null : dataSource.periodModel;
    }

    @Override
    protected Object columnLookup() {
        return new ChartLookup(this, 0);
    }

    @Override
    protected IntFunction valueLabels() {
        return new ChartLookup(this, 1);
    }
}

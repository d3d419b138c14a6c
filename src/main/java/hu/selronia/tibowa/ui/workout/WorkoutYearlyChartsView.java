package hu.selronia.tibowa.ui.workout;

import android.content.Context;
import android.util.AttributeSet;

import chart.BaseChartView;
import chart.LabeledIntRange;
import chart.PeriodChartsView;
import chart.WorkoutChartData;


import java.util.function.IntFunction;

/** A year of workouts: a month's workout duration a column, labelled. */
public class WorkoutYearlyChartsView extends WorkoutPeriodChartsView {

    public WorkoutChartData chartData;

    public WorkoutYearlyChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs, AXIS_YEAR);
    }

    public void setData(final WorkoutChartData data) {
        this.chartData = data;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    public void setParameter(final LabeledIntRange range) {
    }

    @Override
    protected Object readings() {
        return chartData == null ? null : chartData.periodModel;
    }

    /** Month index to whether a workout stands in it. */
    @Override
    protected Object columnLookup() {
        return (IntFunction) month -> chartData.periodModel.containsKey(month);
    }

    /** Grid line i's duration, counting down from the top. */
    @Override
    protected IntFunction valueLabels() {
        return i -> BaseChartView.formatSeconds((maxValue - i * valueStep) / 1000L);
    }
}

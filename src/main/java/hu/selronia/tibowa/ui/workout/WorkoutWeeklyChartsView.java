package hu.selronia.tibowa.ui.workout;

import android.content.Context;
import android.util.AttributeSet;

import app.workout.ChartLookup;

import chart.BaseChartView;
import chart.LabeledIntRange;
import chart.PeriodChartsView;
import chart.WorkoutChartData;

import hu.selronia.tibowa.model.WorkoutEntityWeekMonthYearModel;

import java.util.function.IntFunction;

/** A week of workouts: a day's workout duration a column, labelled. */
public class WorkoutWeeklyChartsView extends PeriodChartsView {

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
    protected long valueOf(final Object reading, final int series) {
        return ((WorkoutEntityWeekMonthYearModel) reading).duration;
    }

    @Override
    protected String formatValue(final long value) {
        return BaseChartView.formatSeconds(value / 1000L);
    }

    /** Durations in milliseconds, on whole minutes. */
    @Override
    protected void setupAxis() {
        setupValueAxis(3, 60000L, 0L);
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

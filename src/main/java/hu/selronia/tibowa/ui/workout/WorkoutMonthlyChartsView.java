package hu.selronia.tibowa.ui.workout;

import android.content.Context;
import android.util.AttributeSet;

import app.pulse.ChartEntryLookup;
import app.pulse.ChartLabelFormatter;

import chart.PeriodChartsView;
import chart.WorkoutChartData;

import hu.selronia.tibowa.model.MonthlyPeriodModel;

import java.util.HashMap;
import java.util.function.IntFunction;


/**
 * A month of workouts: a day's workout duration a column ("COMPACT"), or the days' durations in a
 * calendar of weeks ("CALENDAR").
 */
public class WorkoutMonthlyChartsView extends WorkoutPeriodChartsView {

    public static final int DEFAULT_OFFSET = 0;

    public MonthlyPeriodModel period;
    /** The workouts keyed by the day's millis. */
    public HashMap workoutsByDay;

    public WorkoutMonthlyChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs, AXIS_MONTH);
    }

    public void setData(final WorkoutChartData data) {
        this.period = (MonthlyPeriodModel) data.holder;
        this.workoutsByDay = data.periodModel;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    @Override
    protected MonthlyPeriodModel period() {
        return period;
    }

    @Override
    protected Object readings() {
        return workoutsByDay;
    }

    @Override
    protected Object columnLookup() {
        return new ChartEntryLookup(this, 3);
    }

    @Override
    protected IntFunction valueLabels() {
        return new ChartLabelFormatter(this, 6);
    }
}

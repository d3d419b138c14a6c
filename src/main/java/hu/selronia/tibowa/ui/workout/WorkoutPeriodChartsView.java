package hu.selronia.tibowa.ui.workout;

import android.content.Context;
import android.util.AttributeSet;

import chart.BaseChartView;
import chart.PeriodChartsView;

import hu.selronia.tibowa.model.WorkoutEntityWeekMonthYearModel;

/** The workout period charts' common part: a column is a workout duration in milliseconds. */
public abstract class WorkoutPeriodChartsView extends PeriodChartsView {

    protected WorkoutPeriodChartsView(final Context context, final AttributeSet attrs, final int axis) {
        super(context, attrs, axis);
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
}

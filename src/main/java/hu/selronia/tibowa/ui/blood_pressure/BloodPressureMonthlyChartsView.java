package hu.selronia.tibowa.ui.blood_pressure;

import android.content.Context;
import android.util.AttributeSet;

import app.pulse.ChartEntryLookup;
import app.pulse.ChartLabelFormatter;

import chart.BloodPressureChartData;

import hu.selronia.tibowa.model.MonthlyPeriodModel;

import java.util.HashMap;
import java.util.function.IntFunction;

/**
 * A month of blood pressure: a day's systolic and diastolic values a column ("COMPACT"), or the
 * days' systolic values in a calendar of weeks ("CALENDAR").
 */
public class BloodPressureMonthlyChartsView extends BloodPressurePeriodChartsView {

    public static final int DEFAULT_OFFSET = 0;

    public MonthlyPeriodModel period;
    /** The readings keyed by the day's millis. */
    public HashMap measurementsByDay;

    public BloodPressureMonthlyChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs, AXIS_MONTH);
    }

    public void setData(final BloodPressureChartData data) {
        this.period = (MonthlyPeriodModel) data.holder;
        this.measurementsByDay = data.periodModel;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    @Override
    protected MonthlyPeriodModel period() {
        return period;
    }

    @Override
    protected Object readings() {
        return measurementsByDay;
    }

    @Override
    protected Object columnLookup() {
        return new ChartEntryLookup(this, 5);
    }

    @Override
    protected IntFunction valueLabels() {
        return new ChartLabelFormatter(this, 10);
    }
}

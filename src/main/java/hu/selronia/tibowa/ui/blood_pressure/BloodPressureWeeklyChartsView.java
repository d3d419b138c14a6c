package hu.selronia.tibowa.ui.blood_pressure;

import android.content.Context;
import android.util.AttributeSet;

import app.bloodpressure.WeeklyChartIndexFunction;

import chart.BloodPressureChartData;
import chart.LabelValuePair;


import java.util.function.IntFunction;

/** A week of blood pressure: a day's systolic and diastolic values a column, labelled. */
public class BloodPressureWeeklyChartsView extends BloodPressurePeriodChartsView {

    public BloodPressureChartData chartData;

    public BloodPressureWeeklyChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs, AXIS_WEEK);
    }

    public void setData(final BloodPressureChartData data) {
        this.chartData = data;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    public void setParameter(final LabelValuePair normalize) {
    }

    @Override
    protected Object readings() {
        return chartData == null ? null : chartData.periodModel;
    }

    @Override
    protected Object columnLookup() {
        return new WeeklyChartIndexFunction(this, 0);
    }

    @Override
    protected IntFunction valueLabels() {
        return new WeeklyChartIndexFunction(this, 1);
    }
}

package hu.selronia.tibowa.ui.blood_pressure;

import android.content.Context;
import android.util.AttributeSet;

import app.bloodpressure.YearlyChartIndexFunction;

import chart.BloodPressureChartData;
import chart.LabelValuePair;


import java.util.function.IntFunction;

/** A year of blood pressure: a month's systolic and diastolic values a column, labelled. */
public class BloodPressureYearlyChartsView extends BloodPressurePeriodChartsView {

    public static final int DEFAULT_VALUE = 0;

    public BloodPressureChartData chartData;

    public BloodPressureYearlyChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs, AXIS_YEAR);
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
        return new YearlyChartIndexFunction(this, 0);
    }

    @Override
    protected IntFunction valueLabels() {
        return new YearlyChartIndexFunction(this, 1);
    }
}

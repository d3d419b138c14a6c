package hu.selronia.tibowa.ui.blood_pressure;

import android.content.Context;
import android.util.AttributeSet;

import app.bloodpressure.WeeklyChartIndexFunction;

import chart.BloodPressureChartData;
import chart.LabelValuePair;
import chart.PeriodChartsView;

import hu.selronia.tibowa.db.BloodPressureEntity;

import java.util.function.IntFunction;

/** A week of blood pressure: a day's systolic and diastolic values a column, labelled. */
public class BloodPressureWeeklyChartsView extends PeriodChartsView {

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
    protected int seriesCount() {
        return 2;
    }

    @Override
    protected long valueOf(final Object reading, final int series) {
        BloodPressureEntity entity = (BloodPressureEntity) reading;
        return series == 0 ? entity.valueSystolic : entity.valueDiastolic;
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

package hu.selronia.tibowa.ui.blood_pressure;

import android.content.Context;
import android.util.AttributeSet;

import app.pulse.ChartLabelFormatter;

import chart.BloodPressureChartData;
import chart.LabelValuePair;

import hu.selronia.tibowa.db.BloodPressureEntity;

import java.util.function.IntFunction;

/** The blood pressure readings of a day: systolic and diastolic lines over the hours. */
public class BloodPressureDailyAndDetailsChartsView extends BloodPressurePeriodChartsView {

    public static final int ZERO = 0;

    public BloodPressureChartData chartData;

    public BloodPressureDailyAndDetailsChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs, AXIS_DAY);
    }

    public void setData(final BloodPressureChartData data) {
        this.chartData = data;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    /** The normalize setting: its minutes place each averaged reading at its interval's middle. */
    public void setParameters(final LabelValuePair normalize) {
        bucketMinutes = normalize.value;
    }

    @Override
    protected Object readings() {
        return chartData == null ? null : chartData.entries;
    }

    @Override
    protected long timeOf(final Object reading) {
        return ((BloodPressureEntity) reading).time;
    }

    @Override
    protected IntFunction valueLabels() {
        return new ChartLabelFormatter(this, 9);
    }
}

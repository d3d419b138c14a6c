package hu.selronia.tibowa.ui.blood_oxygen;

import android.content.Context;
import android.util.AttributeSet;

import app.pulse.ChartLabelFormatter;

import chart.BloodOxygenChartData;
import chart.PeriodChartsView;
import chart.StringIntPair;

import hu.selronia.tibowa.db.BloodOxygenEntity;

import java.util.function.IntFunction;

/** The blood oxygen readings of a day as a line over the hours, in percent. */
public class BloodOxygenDailyAndDetailsChartsView extends PeriodChartsView {

    public static final int DEFAULT_OFFSET = 0;

    public BloodOxygenChartData chartData;

    public BloodOxygenDailyAndDetailsChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs, AXIS_DAY);
    }

    public void setData(final BloodOxygenChartData data) {
        this.chartData = data;
        minValue = data.minValue;
        maxValue = data.maxValue;
    }

    /** The normalize setting: its minutes place each averaged reading at its interval's middle. */
    public void setParameters(final StringIntPair normalize) {
        bucketMinutes = normalize.value;
    }

    @Override
    public final void initResources() {
        super.initResources();
        this.left = defaultLeft;
    }

    @Override
    protected void setupAxis() {
        setupValueAxis(4, 5L, 100L);
    }

    @Override
    protected Object readings() {
        return chartData == null ? null : chartData.entries;
    }

    @Override
    protected long valueOf(final Object reading, final int series) {
        return ((BloodOxygenEntity) reading).value;
    }

    @Override
    protected long timeOf(final Object reading) {
        return ((BloodOxygenEntity) reading).time;
    }

    @Override
    protected IntFunction valueLabels() {
        return new ChartLabelFormatter(this, 7);
    }
}

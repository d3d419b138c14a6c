package hu.selronia.tibowa.ui.blood_pressure;

import android.content.Context;
import android.util.AttributeSet;

import chart.PeriodChartsView;

import hu.selronia.tibowa.db.BloodPressureEntity;

/** The blood pressure charts' common part: two lines or bars, systolic (series 0) and diastolic (series 1). */
public abstract class BloodPressurePeriodChartsView extends PeriodChartsView {

    protected BloodPressurePeriodChartsView(final Context context, final AttributeSet attrs, final int axis) {
        super(context, attrs, axis);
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
}

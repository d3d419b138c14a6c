/*
 * Holds one row of the monthly blood pressure charts list: the binding, whose d view becomes the
 * item view, and the MonthlyChartAdapter whose state bind code reads.
 */
package app.bloodpressure;

import androidx.recyclerview.widget.RecyclerView;

import app.pulse.MonthlyChartAdapter;
import app.ui.binding.BloodPressureChartsBinding;

public final class PeriodViewHolder extends RecyclerView.ViewHolder {

    public final MonthlyChartAdapter adapter;
    public final BloodPressureChartsBinding binding;

    public PeriodViewHolder(MonthlyChartAdapter monthlyChartAdapter, BloodPressureChartsBinding bloodPressureChartsBinding) {
        super(bloodPressureChartsBinding.d);
        this.adapter = monthlyChartAdapter;
        this.binding = bloodPressureChartsBinding;
    }
}

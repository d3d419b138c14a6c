/*
 * Holds one weekly blood pressure row: the binding, whose d view becomes the item view, and the
 * PeriodAdapter whose chartParams are applied when the row is bound.
 */
package app.bloodpressure;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BloodPressureWeeklyBinding;

public final class WeeklyViewHolder extends RecyclerView.ViewHolder {

    public final PeriodAdapter adapter;
    public final BloodPressureWeeklyBinding binding;

    public WeeklyViewHolder(PeriodAdapter periodAdapter, BloodPressureWeeklyBinding bloodPressureWeeklyBinding) {
        super(bloodPressureWeeklyBinding.d);
        this.adapter = periodAdapter;
        this.binding = bloodPressureWeeklyBinding;
    }
}

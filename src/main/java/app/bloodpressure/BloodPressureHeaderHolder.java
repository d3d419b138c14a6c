package app.bloodpressure;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.BloodPressureYearlyBinding;

/**
 * Holder for a yearly row. It keeps the owning adapter and the binding for later binding work.
 */
public final class BloodPressureHeaderHolder extends ViewHolder {
   public final PeriodAdapter adapter;
   public final BloodPressureYearlyBinding binding;

   public BloodPressureHeaderHolder(PeriodAdapter adapter, BloodPressureYearlyBinding binding) {
      super(binding.d);
      this.adapter = adapter;
      this.binding = binding;
   }
}

package app.bloodpressure;

import androidx.recyclerview.widget.s1_2;

import app.ui.binding.BloodPressureYearlyBinding;

/**
 * Holder for a yearly row. It keeps the owning adapter and the binding for later binding work.
 */
public final class BloodPressureHeaderHolder extends s1_2 {
   public final PeriodAdapter adapter;
   public final BloodPressureYearlyBinding binding;

   public BloodPressureHeaderHolder(PeriodAdapter adapter, BloodPressureYearlyBinding binding) {
      super(binding.d);
      this.adapter = adapter;
      this.binding = binding;
   }
}

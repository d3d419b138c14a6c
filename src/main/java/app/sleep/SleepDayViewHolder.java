/*
 * Holds a sleep-charts row binding together with its MonthlyChartAdapter, so code working with the
 * row can reach both.
 */
package app.sleep;

import app.pulse.MonthlyChartAdapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.SleepChartsBinding;

public final class SleepDayViewHolder extends ViewHolder {
   public final SleepChartsBinding binding;
   public final MonthlyChartAdapter viewModel;

   public SleepDayViewHolder(MonthlyChartAdapter viewModel, SleepChartsBinding binding) {
      super(binding.d);
      this.viewModel = viewModel;
      this.binding = binding;
   }
}

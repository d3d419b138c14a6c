package app.sleep;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.SleepWeeklyBinding;

/**
 * The holder keeps its adapter so that binding can apply the adapter's shared chart parameter.
 */
public final class WeeklySleepViewHolder extends ViewHolder {
   public final SleepHistoryAdapter adapter;
   public final SleepWeeklyBinding binding;

   public WeeklySleepViewHolder(SleepHistoryAdapter adapter, SleepWeeklyBinding binding) {
      super(binding.d);
      this.adapter = adapter;
      this.binding = binding;
   }
}

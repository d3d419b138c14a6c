/*
 * Row holder that keeps a monthly chart binding and the MonthlyChartAdapter that created it, so
 * binding code can reach the adapter's shared state through the holder.
 */
package ui.bloodoxygen;

import app.pulse.MonthlyChartAdapter;
import app.ui.binding.BloodOxygenMonthlyBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DailyViewHolder extends RecyclerView.ViewHolder {
    public final BloodOxygenMonthlyBinding binding;
    public final MonthlyChartAdapter owner;

    public DailyViewHolder(MonthlyChartAdapter owner, BloodOxygenMonthlyBinding binding) {
        super(binding.d);
        this.owner = owner;
        this.binding = binding;
    }
}

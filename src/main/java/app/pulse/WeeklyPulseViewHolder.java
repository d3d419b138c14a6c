/*
 * Holds a weekly pulse row's binding, whose root binding.d becomes the item view, and the
 * PulseAdapter whose params the weekly bind applies to the chart.
 */
package app.pulse;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.PulseWeeklyBinding;

public final class WeeklyPulseViewHolder extends ViewHolder {
    public final PulseWeeklyBinding binding;
    public final PulseAdapter adapter;

    public WeeklyPulseViewHolder(PulseAdapter adapter, PulseWeeklyBinding binding) {
        super(binding.d);
        this.adapter = adapter;
        this.binding = binding;
    }
}

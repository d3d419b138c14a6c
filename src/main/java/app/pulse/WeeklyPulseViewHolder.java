package app.pulse;

import androidx.recyclerview.widget.s1_2;

import app.ui.binding.PulseWeeklyBinding;

public final class WeeklyPulseViewHolder extends s1_2 {
    public final PulseWeeklyBinding binding;
    public final PulseAdapter adapter;

    /**
     * bindWeeklyItem reads the chart parameters from the adapter passed in here.
     */
    public WeeklyPulseViewHolder(PulseAdapter adapter, PulseWeeklyBinding binding) {
        super(binding.d);
        this.adapter = adapter;
        this.binding = binding;
    }
}

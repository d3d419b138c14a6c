package app.pulse;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.PulseYearlyBinding;

/**
 * A yearly pulse row (the name PulseAdapter gives it); the chart parameters come from the adapter.
 */
public final class SuccessHandler extends ViewHolder {
    public final PulseYearlyBinding binding;
    public final PulseAdapter adapter;

    public SuccessHandler(PulseAdapter adapter, PulseYearlyBinding binding) {
        super(binding.d);
        this.adapter = adapter;
        this.binding = binding;
    }
}

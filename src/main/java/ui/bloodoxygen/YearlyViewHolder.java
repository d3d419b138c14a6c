package ui.bloodoxygen;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BloodOxygenYearlyBinding;

/**
 * Yearly row holder. It keeps its adapter so binding can read the adapter's detailParameter.
 */
public final class YearlyViewHolder extends RecyclerView.ViewHolder {
    public final BloodOxygenAdapter adapter;
    public final BloodOxygenYearlyBinding binding;

    public YearlyViewHolder(BloodOxygenAdapter adapter, BloodOxygenYearlyBinding binding) {
        super(binding.d);
        this.adapter = adapter;
        this.binding = binding;
    }
}

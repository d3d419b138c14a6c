/*
 * Holder for one weekly row that keeps its binding and the BloodOxygenAdapter that created it, so
 * the bind code reads the adapter's shared detailParameter through the holder.
 */
package ui.bloodoxygen;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BloodOxygenWeeklyBinding;

public final class WeeklyViewHolder extends RecyclerView.ViewHolder {
    public final BloodOxygenAdapter adapter;
    public final BloodOxygenWeeklyBinding binding;

    public WeeklyViewHolder(BloodOxygenAdapter adapter, BloodOxygenWeeklyBinding binding) {
        super(binding.d);
        this.adapter = adapter;
        this.binding = binding;
    }
}

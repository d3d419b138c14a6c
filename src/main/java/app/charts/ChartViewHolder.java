/*
 * Holds one step row's binding, with its root view as the item view, and the adapter whose chart
 * type and settings the bind step reads.
 */
package app.charts;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.StepMonthlyChartsBinding;

public final class ChartViewHolder extends ViewHolder {
    public final ChartAdapter adapter;
    public final StepMonthlyChartsBinding binding;

    public ChartViewHolder(ChartAdapter adapter, StepMonthlyChartsBinding binding) {
        super(binding.d);
        this.adapter = adapter;
        this.binding = binding;
    }
}

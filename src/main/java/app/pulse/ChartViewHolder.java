/*
 * Holds one pulse monthly row's binding plus the adapter that created it, so the bind step can
 * read the adapter's monthlyType.
 */
package app.pulse;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AbstractPulseMonthlyBinding;

public final class ChartViewHolder extends RecyclerView.ViewHolder {

    public final AbstractPulseMonthlyBinding binding;
    public final MonthlyChartAdapter adapter;

    public ChartViewHolder(MonthlyChartAdapter adapter, AbstractPulseMonthlyBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}

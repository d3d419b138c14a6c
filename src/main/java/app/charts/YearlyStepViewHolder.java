/*
 * Holds one yearly step chart row: its binding and the owning adapter, whose chart parameters are
 * applied to the row when it is bound.
 */
package app.charts;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.StepYearlyBinding;

public final class YearlyStepViewHolder extends ViewHolder {
    public final StepPeriodAdapter adapter;
    public final StepYearlyBinding binding;

    public YearlyStepViewHolder(StepPeriodAdapter stepPeriodAdapter, StepYearlyBinding stepYearlyBinding) {
        super(stepYearlyBinding.d);
        this.adapter = stepPeriodAdapter;
        this.binding = stepYearlyBinding;
    }
}

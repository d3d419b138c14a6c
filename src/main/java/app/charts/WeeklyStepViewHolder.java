package app.charts;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.StepWeeklyChartBinding;

/**
 * Holds a weekly row binding together with the adapter whose parameters are applied at bind time.
 */
public final class WeeklyStepViewHolder extends ViewHolder {
    public final StepPeriodAdapter adapter;
    public final StepWeeklyChartBinding binding;

    public WeeklyStepViewHolder(StepPeriodAdapter stepPeriodAdapter, StepWeeklyChartBinding stepWeeklyChartBinding) {
        super(stepWeeklyChartBinding.d);
        this.adapter = stepPeriodAdapter;
        this.binding = stepWeeklyChartBinding;
    }
}

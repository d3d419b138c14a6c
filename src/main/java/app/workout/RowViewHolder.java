/*
 * Holds one monthly workout row: its chart adapter and the binding whose d view becomes the item
 * view.
 */
package app.workout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.charts.ChartAdapter;
import app.ui.binding.MonthlyWorkoutBinding;

public final class RowViewHolder extends ViewHolder {
    public final ChartAdapter adapter;
    public final MonthlyWorkoutBinding binding;

    public RowViewHolder(ChartAdapter chartAdapter, MonthlyWorkoutBinding monthlyWorkoutBinding) {
        super(monthlyWorkoutBinding.d);
        this.adapter = chartAdapter;
        this.binding = monthlyWorkoutBinding;
    }
}

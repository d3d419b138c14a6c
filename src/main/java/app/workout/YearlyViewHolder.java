/*
 * Holds one yearly chart row: the adapter, which supplies the shared args, and the binding whose d
 * view is the item view.
 */
package app.workout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.WorkoutYearlyBindingBase;

public final class YearlyViewHolder extends RecyclerView.ViewHolder {
    public final WorkoutRowAdapter adapter;
    public final WorkoutYearlyBindingBase binding;

    public YearlyViewHolder(WorkoutRowAdapter workoutRowAdapter, WorkoutYearlyBindingBase workoutYearlyBindingBase) {
        super(workoutYearlyBindingBase.d);
        this.adapter = workoutRowAdapter;
        this.binding = workoutYearlyBindingBase;
    }
}

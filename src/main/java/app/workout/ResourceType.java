package app.workout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.WorkoutWeeklyBinding;

public final class ResourceType extends RecyclerView.ViewHolder {
    public final WorkoutRowAdapter adapter;
    public final WorkoutWeeklyBinding binding;

    /**
     * Holds the weekly binding and its adapter; binding reads chart parameters through
     * adapter.args.
     */
    public ResourceType(WorkoutRowAdapter workoutRowAdapter, WorkoutWeeklyBinding workoutWeeklyBinding) {
        super(workoutWeeklyBinding.d);
        this.adapter = workoutRowAdapter;
        this.binding = workoutWeeklyBinding;
    }
}

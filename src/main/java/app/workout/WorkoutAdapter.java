package app.workout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ViewUtils2;
import app.pulse.ItemDiffCallback;
import app.ui.binding.WorkoutDailyBinding;

import chart.LabeledIntRange;
import chart.WorkoutChartData;

import hu.selronia.haylou.hello.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Paged adapter of the workouts (WorkoutFragment): one heart-rate chart card a workout, bound from
 * the chart data that the pager builds for the view model's list of workouts. The fragment is
 * held weakly.
 */
public final class WorkoutAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
    public WeakReference fragmentRef;
    /** The heart-rate settings, read once; the workout charts are drawn with them. */
    public LabeledIntRange cachedItems;

    public WorkoutAdapter(WorkoutFragment fragment) {
        super(new ItemDiffCallback(22));
        this.fragmentRef = new WeakReference(fragment);
        this.cachedItems = ViewUtils2.readWorkoutHeartRateSettings(fragment.getAdConfig());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped once the fragment has been collected or past the list of workouts.
        if (this.fragmentRef == null || this.fragmentRef.get() == null) {
            return;
        }
        List workouts = (List) ((WorkoutFragment) this.fragmentRef.get()).viewModel.entityObserver.getValue();
        if (workouts == null || position >= workouts.size()) {
            return;
        }
        WorkoutChartData item = (WorkoutChartData) getItem(position);
        WorkoutChartData chartData = item != null ? item : new WorkoutChartData();
        WorkoutDailyBinding binding = ((RowHolder) holder).binding;
        binding.mViewModel = chartData;
        binding.notifyPropertyChanged(5);
        binding.chart.setData(chartData);
        binding.chart.setParameters(this.cachedItems);
        binding.extends_();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WorkoutDailyBinding binding = (WorkoutDailyBinding) androidx.databinding.lpt6.abstract_(LayoutInflater.from(parent.getContext()), R.layout.row_workout_daily, parent, false, null);
        binding.catch_(((WorkoutFragment) this.fragmentRef.get()).getViewLifecycleOwner());
        return new RowHolder(binding);
    }

    /** A workout card's binding. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final WorkoutDailyBinding binding;

        public RowHolder(WorkoutDailyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

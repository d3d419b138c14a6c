package app.workout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.navigation.Navigation;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ViewUtils2;
import app.dispatch2.LayoutInflaters;
import app.pulse.ItemDiffCallback;
import app.pulse.MenuItemClickListener;
import app.ui.binding.WorkoutDailyBinding;

import chart.LabeledIntRange;
import chart.WorkoutChartData;

import core.FeatureState;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.uimanager.UiHelper;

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
        binding.continue_();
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

    /** A workout card's binding. A card click opens the workout's details, the button the row's popup menu. */
    public static final class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final WorkoutDailyBinding binding;

        public RowHolder(WorkoutDailyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.card.setOnClickListener(this);
            binding.button.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            WorkoutAdapter adapter = (WorkoutAdapter) getBindingAdapter();
            if (adapter == null || adapter.fragmentRef.get() == null || getBindingAdapterPosition() <= -1) {
                return;
            }
            if (view == binding.card) {
                openDetails();
            } else if (UiHelper.shouldAllowAction()) {
                PopupMenu popupMenu = new PopupMenu(((WorkoutFragment) adapter.fragmentRef.get()).getContext(), view);
                popupMenu.inflate(R.menu.menu_popup_pulse);
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this, 4));
                popupMenu.show();
            }
        }

        /** Opens the row's workout in the workout details, as the pulse rows do (the same unlock check). */
        public final void openDetails() {
            WorkoutAdapter adapter = (WorkoutAdapter) getBindingAdapter();
            if (!UiHelper.shouldAllowAction() || adapter == null || adapter.fragmentRef.get() == null
                    || !LayoutInflaters.isUnlocked(FeatureState.INSTANCE)) {
                return;
            }
            WorkoutFragment fragment = (WorkoutFragment) adapter.fragmentRef.get();
            DailyPeriodModel workout = (DailyPeriodModel) ((List) fragment.viewModel.entityObserver.getValue()).get(getBindingAdapterPosition());
            fragment.setupExitTransition();
            Navigation.findNavController(fragment.getView()).navigate(new WorkoutNavigationArgs(workout));
        }
    }
}

package app.charts;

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
import app.ui.binding.StepDailyBinding;

import chart.FloatRangeData;
import chart.StepChartData;

import core.FeatureState;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Paged adapter of the step days (StepYearFragment): one chart card a day, bound from the chart
 * data that the pager builds for the view model's list of days. The fragment is held weakly.
 */
public final class StepYearAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
    public WeakReference fragmentRef;
    /** The step chart settings, read once; the day charts are drawn with them. */
    public FloatRangeData data;

    public StepYearAdapter(StepYearFragment fragment) {
        super(new ItemDiffCallback(10));
        this.fragmentRef = new WeakReference(fragment);
        this.data = ViewUtils2.readStepChartConfig(fragment.getAdConfig(), fragment.getSharedPrefs());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped once the fragment has been collected or past the list of days.
        if (this.fragmentRef == null || this.fragmentRef.get() == null) {
            return;
        }
        List days = (List) ((StepYearFragment) this.fragmentRef.get()).viewModel.dailyObserver.getValue();
        if (days == null || position >= days.size()) {
            return;
        }
        StepChartData item = (StepChartData) getItem(position);
        StepChartData chartData = item != null ? item : new StepChartData();
        StepDailyBinding binding = ((RowHolder) holder).binding;
        binding.viewModel = chartData;
        binding.notifyPropertyChanged(5);
        binding.chart.setData(chartData);
        binding.chart.setParameters(this.data);
        binding.extends_();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StepDailyBinding binding = (StepDailyBinding) androidx.databinding.lpt6.abstract_(LayoutInflater.from(parent.getContext()), R.layout.row_step_daily, parent, false, null);
        binding.catch_(((StepYearFragment) this.fragmentRef.get()).getViewLifecycleOwner());
        return new RowHolder(binding);
    }

    /** A day card's binding. A card click opens the day's details, the button the row's popup menu. */
    public static final class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final StepDailyBinding binding;

        public RowHolder(StepDailyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.card.setOnClickListener(this);
            binding.button.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            StepYearAdapter adapter = (StepYearAdapter) getBindingAdapter();
            if (adapter == null || adapter.fragmentRef.get() == null || getBindingAdapterPosition() <= -1) {
                return;
            }
            if (view == binding.card) {
                openDetails();
            } else if (UiHelper.shouldAllowAction()) {
                PopupMenu popupMenu = new PopupMenu(((StepYearFragment) adapter.fragmentRef.get()).getContext(), view);
                popupMenu.inflate(R.menu.menu_popup_pulse);
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this, 6));
                popupMenu.show();
            }
        }

        /** Opens the row's day in the step details, as the pulse rows do (the same unlock check). */
        public final void openDetails() {
            StepYearAdapter adapter = (StepYearAdapter) getBindingAdapter();
            if (!UiHelper.shouldAllowAction() || adapter == null || adapter.fragmentRef.get() == null
                    || !LayoutInflaters.isUnlocked(FeatureState.INSTANCE)) {
                return;
            }
            StepYearFragment fragment = (StepYearFragment) adapter.fragmentRef.get();
            DailyPeriodModel day = (DailyPeriodModel) ((List) fragment.viewModel.dailyObserver.getValue()).get(getBindingAdapterPosition());
            fragment.setupExitTransition();
            Navigation.findNavController(fragment.getView()).navigate(new StepDetailsNavArgs(day));
        }
    }
}

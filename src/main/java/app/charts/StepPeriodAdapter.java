/*
 * A paging adapter that shows StepChartData pages in one of two row layouts, chosen for the whole
 * adapter by which constructor ran. A StepWeekFragment gets weekly chart rows and a
 * StepDayFragment gets yearly chart rows. Both constructors read chart parameters from the
 * fragment's ad config and shared prefs, and set a calendar to the start of the current day.
 * Binding puts the page into the data-binding view model, marks it dirty and notifies, then hands
 * the same data and the parameters directly to the chart view and runs the pending bindings.
 */
package app.charts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ads2.ViewUtils2;

import app.pulse.ItemDiffCallback;

import chart.FloatRangeData;
import chart.StepChartData;

import app.ui.binding.StepChartBindingImpl;
import app.ui.binding.StepWeeklyChartBinding;
import app.ui.binding.StepYearlyBinding;
import app.ui.binding.StepYearlyBindingImpl;

import hu.selronia.haylou.hello.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class StepPeriodAdapter extends PagingDataAdapter<Object, ViewHolder> {
    /**
     * 0 selects weekly rows and 1 selects yearly rows. Fixed per adapter instance, it is not the
     * per-item view type passed to onCreateViewHolder.
     */
    public final int viewType;
    /**
     * Weak, so the adapter does not keep a destroyed fragment alive; every use checks or assumes
     * that the fragment is still reachable.
     */
    public WeakReference fragmentRef;
    public FloatRangeData parameters;
    public Calendar calendar;

    public StepPeriodAdapter(StepWeekFragment stepWeekFragment) {
        super(new ItemDiffCallback(12));
        this.viewType = 0;
        this.fragmentRef = new WeakReference(stepWeekFragment);
        // The reference was just created from a live fragment, so get() cannot return null here.
        this.parameters = ViewUtils2.readStepChartConfig(((StepWeekFragment) this.fragmentRef.get()).getAdConfig(), ((StepWeekFragment) this.fragmentRef.get()).getSharedPrefs());
        this.calendar = Calendar.getInstance();
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the
        // calendar points to midnight at the start of today.
        this.calendar.set(11, this.calendar.getActualMinimum(11));
        this.calendar.set(12, this.calendar.getActualMinimum(12));
        this.calendar.set(13, this.calendar.getActualMinimum(13));
        this.calendar.set(14, this.calendar.getActualMinimum(14));
    }

    public StepPeriodAdapter(StepDayFragment stepDayFragment) {
        super(new ItemDiffCallback(13));
        this.viewType = 1;
        this.fragmentRef = new WeakReference(stepDayFragment);
        this.parameters = ViewUtils2.readStepChartConfig(((StepDayFragment) this.fragmentRef.get()).getAdConfig(), ((StepDayFragment) this.fragmentRef.get()).getSharedPrefs());
        this.calendar = Calendar.getInstance();
        this.calendar.set(11, this.calendar.getActualMinimum(11));
        this.calendar.set(12, this.calendar.getActualMinimum(12));
        this.calendar.set(13, this.calendar.getActualMinimum(13));
        this.calendar.set(14, this.calendar.getActualMinimum(14));
    }

    private void bindWeeklyItem(ViewHolder recyclerViewHolder, int i) {
        WeeklyStepViewHolder v = (WeeklyStepViewHolder) recyclerViewHolder;
        // Skips binding once the fragment is gone.
        if (this.fragmentRef == null || this.fragmentRef.get() == null) {
            return;
        }
        ArrayList items = ((StepWeekFragment) this.fragmentRef.get()).items;
        // The fragment's own items list bounds which positions are bound; rows beyond its size
        // keep whatever they showed before.
        if (items == null || i >= items.size()) {
            return;
        }
        StepChartData item = (StepChartData) getItem(i);
        // PagingDataAdapter.getItem returns null for placeholders, so an empty StepChartData
        // stands in until the page loads.
        if (item == null) {
            item = new StepChartData();
        }
        StepChartBindingImpl binding = (StepChartBindingImpl) v.binding;
        binding.viewModel = item;
        // The dirty bit is set under the binding's lock, matching the binding's own
        // synchronisation, before property id 5 is notified.
        synchronized (binding) {
            binding.mDirtyFlags |= 1;
        }
        binding.notifyPropertyChanged(5);
        binding.transient_();
        // The chart receives the data and parameters directly as well, so it is up to date even
        // before the pending bindings run.
        v.binding.weeklyChart.setData(item);
        v.binding.weeklyChart.setParameters(v.adapter.parameters);
        v.binding.executePendingBindings();
    }

    @Override
    public final void onBindViewHolder(ViewHolder recyclerViewHolder, int i) {
        switch (this.viewType) {
            case 0 -> bindWeeklyItem(recyclerViewHolder, i);
            // Covers viewType 1, and binds a yearly row the same way as a weekly row, using the
            // day fragment's yearly observer value as the bound.
            default -> {
                YearlyStepViewHolder yearlyHolder = (YearlyStepViewHolder) recyclerViewHolder;
                if (this.fragmentRef == null || ((StepDayFragment) this.fragmentRef.get()) == null) {
                    return;
                }
                List list = (List) ((StepDayFragment) this.fragmentRef.get()).viewModel.yearlyObserver.getValue();
                if (list == null || i >= list.size()) {
                    return;
                }
                StepChartData stepChartData = (StepChartData) getItem(i);
                if (stepChartData == null) {
                    stepChartData = new StepChartData();
                }
                StepYearlyBindingImpl stepYearlyBinding = (StepYearlyBindingImpl) yearlyHolder.binding;
                stepYearlyBinding.viewModel = stepChartData;
                synchronized (stepYearlyBinding) {
                    stepYearlyBinding.dirtyFlags |= 1;
                }
                stepYearlyBinding.notifyPropertyChanged(5);
                stepYearlyBinding.transient_();
                yearlyHolder.binding.chartView.setData(stepChartData);
                yearlyHolder.binding.chartView.setParameters(yearlyHolder.adapter.parameters);
                yearlyHolder.binding.executePendingBindings();
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from;
        switch (this.viewType) {
            case 0:
                from = LayoutInflater.from(viewGroup.getContext());
                StepWeeklyChartBinding v = (StepWeeklyChartBinding) androidx.databinding.lpt6.abstract_(from, R.layout.row_step_weekly, viewGroup, false, null);
                // The fragment's view lifecycle owns the row binding, so its LiveData observers
                // stop when the fragment's view is destroyed.
                v.setLifecycleOwner(((StepWeekFragment) this.fragmentRef.get()).getViewLifecycleOwner());
                return new WeeklyStepViewHolder(this, v);
            default:
                from = LayoutInflater.from(viewGroup.getContext());
                StepYearlyBinding yearlyBinding = (StepYearlyBinding) androidx.databinding.lpt6.abstract_(from, R.layout.row_step_yearly, viewGroup, false, null);
                yearlyBinding.setLifecycleOwner(((StepDayFragment) this.fragmentRef.get()).getViewLifecycleOwner());
                return new YearlyStepViewHolder(this, yearlyBinding);
        }
    }
}

/*
 * Paged list adapter with two modes fixed at construction: kind 0 binds weekly rows for
 * CalendarStatsFragment, any other kind binds yearly rows for WorkoutCalendarFragment. Each bind
 * first checks that the weak fragment reference is live and that the position lies inside the
 * fragment's own list. Only then does it take the paged item. Both modes set the row binding's
 * view model, mark it dirty and rebind it, then give the same data and the shared args to the
 * chart view.
 */
package app.workout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import chart.LabeledIntRange;
import chart.WorkoutChartData;
import app.ui.binding.WorkoutWeeklyBinding;
import app.ui.binding.WorkoutWeeklyBindingImpl;
import app.ui.binding.WorkoutYearlyBindingBase;
import app.ui.binding.YearlyChartBinding;

import hu.selronia.haylou.hello.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class WorkoutRowAdapter extends PagingDataAdapter {
    /**
     * Must be set, and must hold the fragment type matching kind, before rows are created;
     * onCreateViewHolder casts it and reads its view lifecycle owner.
     */
    public WeakReference<?> fragmentRef;
    public Calendar calendar;
    /**
     * Passed as the parameter to every row's chart, read back through each holder's adapter, which
     * is this instance.
     */
    public LabeledIntRange args;
    /** 0 shows weekly rows, any other value yearly rows. */
    public final int kind;

    public WorkoutRowAdapter(DiffUtil.ItemCallback itemCallback, int i) {
        super(itemCallback);
        this.kind = i;
    }

    private void bindWeekly(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        ResourceType resourceType = (ResourceType) recyclerViewHolder;
        Reference reference = this.fragmentRef;
        if (reference != null && reference.get() != null) {
            ArrayList items = ((CalendarStatsFragment) this.fragmentRef.get()).items;
            // Bounded by the fragment's items rather than by the paged count; a position outside
            // that list leaves the row as it was last bound.
            if (items != null && i < items.size()) {
                WorkoutChartData workoutChartData = (WorkoutChartData) getItem(i);
                // getItem gives null for a placeholder that is not loaded yet, so the row draws
                // with empty chart data.
                if (workoutChartData == null) {
                    workoutChartData = new WorkoutChartData();
                }
                WorkoutWeeklyBindingImpl binding = (WorkoutWeeklyBindingImpl) resourceType.binding;
                binding.viewModel = workoutChartData;
                // Sets dirty bit 1 under the binding's lock, then notifies property 5 and requests
                // a rebind; executePendingBindings applies it now rather than on the next frame.
                synchronized (binding) {
                    binding.dirtyFlags |= 1L;
                }
                binding.notifyPropertyChanged(5);
                binding.requestRebind();
                resourceType.binding.weeklyChartsView.setData(workoutChartData);
                resourceType.binding.weeklyChartsView.setParameter(resourceType.adapter.args);
                resourceType.binding.executePendingBindings();
                return;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        switch (this.kind) {
            case 0:
                bindWeekly(recyclerViewHolder, i);
                return;
            default:
                YearlyViewHolder yearlyViewHolder = (YearlyViewHolder) recyclerViewHolder;
                Reference reference = this.fragmentRef;
                if (reference != null && reference.get() != null) {
                    // Yearly rows are bounded by the current value of the view model's
                    // chartObserver list.
                    List list = (List) ((WorkoutCalendarFragment) this.fragmentRef.get()).viewModel.chartObserver.getValue();
                    if (list != null && i < list.size()) {
                        WorkoutChartData workoutChartData = (WorkoutChartData) getItem(i);
                        if (workoutChartData == null) {
                            workoutChartData = new WorkoutChartData();
                        }
                        YearlyChartBinding binding = (YearlyChartBinding) yearlyViewHolder.binding;
                        binding.viewModel = workoutChartData;
                        synchronized (binding) {
                            binding.dirtyFlags |= 1L;
                        }
                        binding.notifyPropertyChanged(5);
                        binding.requestRebind();
                        yearlyViewHolder.binding.chartView.setData(workoutChartData);
                        yearlyViewHolder.binding.chartView.setParameter(yearlyViewHolder.adapter.args);
                        yearlyViewHolder.binding.executePendingBindings();
                    }
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The holder type must match the casts made in onBindViewHolder for the same kind; the
        // view type i is not read.
        switch (this.kind) {
            case 0:
                {
                    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                    int staticValue = WorkoutWeeklyBinding.DEFAULT_VALUE;
                    DataBinderMapperImpl mapper = androidx.databinding.com5_2.throws_;
                    WorkoutWeeklyBinding binding = (WorkoutWeeklyBinding) androidx.databinding.lpt6.abstract_(inflater,
                            R.layout.row_workout_weekly, viewGroup, false, null);
                    // Ties the binding to the fragment's view lifecycle, so LiveData it observes
                    // stops with the view.
                    binding.setLifecycleOwner(((CalendarStatsFragment) this.fragmentRef.get()).getViewLifecycleOwner());
                    return new ResourceType(this, binding);
                }
            default:
                {
                    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                    int staticValue = WorkoutYearlyBindingBase.DEFAULT_FLAGS;
                    DataBinderMapperImpl mapper = androidx.databinding.com5_2.throws_;
                    WorkoutYearlyBindingBase binding = (WorkoutYearlyBindingBase) androidx.databinding.lpt6.abstract_(inflater,
                            R.layout.row_workout_yearly, viewGroup, false, null);
                    binding.setLifecycleOwner(((WorkoutCalendarFragment) this.fragmentRef.get()).getViewLifecycleOwner());
                    return new YearlyViewHolder(this, binding);
                }
        }
    }
}

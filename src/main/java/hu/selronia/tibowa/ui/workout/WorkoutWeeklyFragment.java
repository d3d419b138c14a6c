/*
 * Shows workout history as a scrolling list of weekly periods, where each row has a date-range
 * title and a chart. onCreateView gets the WorkoutViewModel shared with the parent fragment and
 * inflates the binding, and onViewCreated sets up the RecyclerView and installs a WeeklyAdapter.
 * observeData then passes each list that weeklyData emits to the adapter. While binding a row, the
 * adapter reaches back through a weak reference to the fragment's periods list to build the title.
 * Teardown runs in two steps: onDestroyView detaches and clears the adapter, and onDestroy empties
 * periods; the adapter's guards allow for both. WeeklyPeriodDataSource loads pages on the database
 * executor.
 */
package hu.selronia.tibowa.ui.workout;

import concurrency.ThreadPoolHelper;

import paging.DataLoader;
import paging.DataSourceBase;
import paging.ListAdapterBase;
import paging.LoadItem;

import recycler.RecyclerUtils;

import viewmodel.WeeklyPeriod;
import app.workout.WorkoutViewModel;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.com3_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import databinding.WeeklyFragmentBinding;
import databinding.WeeklyRowBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.model.WeeklyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import loaders.WeeklyLoadTask;

import util.CalendarUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

public final class WorkoutWeeklyFragment extends BaseFragmentAbstract {

    /**
     * Assigned in onCreateView and set to null in onDestroyView, so any code that reaches views
     * must run between those two callbacks.
     */
    public WeeklyFragmentBinding binding;
    public WorkoutViewModel viewModel;

    public WeeklyAdapter adapter;
    /**
     * Indexed by adapter position to build row titles. It is set to null in onDestroy, and after
     * that onBindViewHolder returns without binding.
     */
    public ArrayList<WeeklyPeriodModel> periods = new ArrayList<>();

    @Override
    public boolean usesBottomNav() {
        return false;
    }

    @Override
    public boolean hasOptionsMenu() {
        return false;
    }

    @Override
    public boolean keepsScreenOn() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoping the provider to the parent fragment gives sibling fragments under the same
        // parent one shared WorkoutViewModel. This needs getParentFragment to return a parent.
        this.viewModel = new ViewModelProvider(this.getParentFragment()).get(WorkoutViewModel.class);
        this.binding = WeeklyFragmentBinding.inflate(inflater, container);
        // With the view lifecycle as owner, the fragment binding's LiveData updates stop when the
        // view is destroyed, even if the fragment lives on.
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        return this.binding.do__10;
    }

    @Override
    public void onDestroy() {
        if (this.periods != null) {
            this.periods.clear();
            this.periods = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached from the RecyclerView before its fields are cleared, so no bind
        // reaches the nulled calendar. A bind that still arrives finds fragmentRef null and
        // returns. The null check makes a second call do nothing.
        if (this.adapter != null) {
            this.binding.recyclerView.setAdapter(null);
            this.adapter.fragmentRef.clear();
            this.adapter.fragmentRef = null;
            this.adapter.calendar = null;
            this.adapter = null;
        }
        // Cleared only after the adapter teardown, which still reads binding.recyclerView.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.setupView(view, savedInstanceState, false, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        this.binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerUtils.setup(this.binding.recyclerView);
        this.binding.recyclerView.setPreserveFocusAfterLayout(true);
        // Up to 10 off-screen rows stay bound before being recycled. setHasFixedSize states that
        // adapter changes never resize the RecyclerView itself.
        this.binding.recyclerView.setItemViewCacheSize(10);
        this.binding.recyclerView.setHasFixedSize(true);
        // The adapter exists only from here on, and observeData's callback uses it, so observing
        // must start after onViewCreated.
        this.adapter = new WeeklyAdapter(this);
        this.adapter.setMode(2);
        this.binding.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onRefresh() {
        // do nothing
    }

    @Override
    public void observeData() {
        // An observer is added only when weeklyData.try_() returns false. It is tied to the view
        // lifecycle, so it is dropped with the view. Each emitted list goes to submitList, which
        // diffs it with WeeklyDiffCallback.
        if (!this.viewModel.weeklyData.try_()) {
            this.viewModel.weeklyData.case_(this.getViewLifecycleOwner(), livePeriods -> {
                this.adapter.submitList(livePeriods);
            });
        }
    }

    public static final class WeeklyAdapter extends ListAdapterBase {

        /**
         * Weak, so the adapter does not keep a destroyed fragment alive. onDestroyView clears it
         * and sets it to null.
         */
        public WeakReference<WorkoutWeeklyFragment> fragmentRef;
        public Calendar calendar;
        public String[] dayNames;
        public int[] dayOfWeekValues;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // A bind returns early when the reference was cleared, when the fragment was
            // collected, when periods was nulled in onDestroy, or when the position is past the
            // end of periods.
            Reference<WorkoutWeeklyFragment> reference = this.fragmentRef;
            if (reference == null) {
                return;
            }

            WorkoutWeeklyFragment fragment = reference.get();
            if (fragment == null) {
                return;
            }

            ArrayList<WeeklyPeriodModel> fragmentPeriods = fragment.periods;
            if (fragmentPeriods == null) {
                return;
            }

            if (position >= fragmentPeriods.size()) {
                return;
            }

            // When getItem yields null, a new empty WeeklyPeriod is bound so the row still gets a
            // title.
            WeeklyPeriod currentItem = (WeeklyPeriod) this.getItem(position);
            if (currentItem == null) {
                currentItem = new WeeklyPeriod();
            }

            // The title comes from the fragment's periods at the same index, not from the adapter
            // item, so the two lists must line up by position. FORMAT_ABBREV_ALL abbreviates the
            // month and weekday names, and FORMAT_SHOW_DATE prints the dates from timeStart to
            // timeEnd.
            WeeklyPeriodModel currentWeek = fragmentPeriods.get(position);
            currentItem.title = DateUtils.formatDateRange(fragment.getContext(), currentWeek.timeStart, currentWeek.timeEnd, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE);

            holder.binding.setItem(currentItem);
            WorkoutWeeklyChartsView chartsView = holder.binding.chartsView;
            // The chart gets the item's values directly. startTime and initialStartTime both start
            // from the item's startTime, and the day names and order are shared adapter fields.
            chartsView.values = currentItem.values;
            chartsView.startTime = currentItem.startTime;
            chartsView.initialStartTime = currentItem.startTime;
            holder.binding.chartsView.setDayNames(this.dayNames);
            holder.binding.chartsView.setDayOfWeek(this.dayOfWeekValues);
            // Called last, after the item and all chart fields have been set.
            holder.binding.try_();
        }

        public WeeklyAdapter(WorkoutWeeklyFragment fragment) {
            super(new WeeklyDiffCallback());
            this.fragmentRef = new WeakReference<>(fragment);

            // create a calendar and reset fields for a start time
            this.calendar = Calendar.getInstance();
            // Each time field is set to its actual minimum of zero, so a calendar created at
            // 14:37:12.500 becomes 00:00:00.000 on the same day in the default time zone.
            this.calendar.set(Calendar.HOUR_OF_DAY, this.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            this.calendar.set(Calendar.MINUTE, this.calendar.getActualMinimum(Calendar.MINUTE));
            this.calendar.set(Calendar.SECOND, this.calendar.getActualMinimum(Calendar.SECOND));
            this.calendar.set(Calendar.MILLISECOND, this.calendar.getActualMinimum(Calendar.MILLISECOND));

            // Computed once per adapter from this midnight calendar and shared by every row's
            // chart.
            this.dayNames = CalendarUtils.getDayNames(this.calendar);
            this.dayOfWeekValues = CalendarUtils.getDaysOfWeek(this.calendar);
        }

        @NonNull
        @Override
        public WeeklyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int staticValue = WeeklyRowBinding.try__2;
            DataBinderMapperImpl mapper = com3_2.do_;
            WeeklyRowBinding binding = (WeeklyRowBinding) ViewDataBinding.class_(inflater, R.layout.row_workout_weekly, parent, false, null);
            // Row bindings use the fragment's view lifecycle, the same owner as the fragment
            // binding.
            binding.setLifecycleOwner(this.fragmentRef.get().getViewLifecycleOwner());
            return new WeeklyAdapter.ViewHolder(binding);
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public WeeklyRowBinding binding;

            public ViewHolder(@NonNull WeeklyRowBinding binding) {
                super(binding.do__10);
                this.binding = binding;
            }
        }
    }

    /**
     * Both checks compare period with ==. For an object field, two items match only when they hold
     * the same instance, so a reloaded but equal period counts as changed.
     */
    public static final class WeeklyDiffCallback extends DiffUtil.ItemCallback<WeeklyPeriod> {
        @Override
        public boolean do_(@NonNull WeeklyPeriod oldItem, @NonNull WeeklyPeriod newItem) {
            return oldItem.period == newItem.period;
        }

        @Override
        public boolean if_(@NonNull WeeklyPeriod oldItem, @NonNull WeeklyPeriod newItem) {
            return oldItem.period == newItem.period;
        }
    }

    public static final class WeeklyPeriodDataSource extends DataSourceBase {

        public final WeeklyAdapter adapter;

        public WeeklyPeriodDataSource(WeeklyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public Object getItemKey(@NonNull LoadItem item) {
            return item.key;
        }

        @NonNull
        @Override
        public ListenableFuture loadPeriods(@NonNull DataLoader.Params params) {
            // A null key means the first load and maps to 0; otherwise the key must be an Integer.
            // The value 10 is passed to WeeklyLoadTask unchanged.
            int key = params.getKey() == null ? 0 : (Integer) params.getKey();
            WeeklyLoadTask loadTask = new WeeklyLoadTask(this, key, params, 10);
            ThreadPoolHelper.ensureInitialized();
            // The task runs on AppDatabase.instance.executor rather than the calling thread, and
            // the returned ListenableFuture completes when it finishes.
            // ThreadPoolHelper.ensureInitialized runs first.
            return Futures.submit(loadTask, AppDatabase.instance.executor);
        }
    }
}

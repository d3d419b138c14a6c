/*
 * Shows workout history as a scrolling list of years, each row with a year title and a monthly
 * chart. onCreateView gets the WorkoutViewModel shared with the parent fragment and inflates the
 * binding, onViewCreated installs a YearlyAdapter, and observeData passes each list from
 * yearlyData to that adapter. While binding a row, the adapter reaches the fragment through a weak
 * reference and reads the view model's current yearly list only to bound the position. The title
 * and chart data come from the adapter item itself. Both onDestroyView and onDestroy tear the
 * adapter down, and whichever runs second finds it null. YearlyPeriodDataSource loads pages on the
 * database executor.
 */
package hu.selronia.tibowa.ui.workout;

import concurrency.ThreadPoolHelper;

import paging.DataLoader;
import paging.DataSourceBase;
import paging.ListAdapterBase;
import paging.LoadItem;

import recycler.RecyclerUtils;

import app.workout.WorkoutViewModel;
import viewmodel.YearlyPeriod;

import android.os.Bundle;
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

import util.CalendarUtils;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import databinding.YearlyFragmentBinding;
import databinding.YearlyRowBinding;

import entity.YearlyEntry;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import tasks.YearlyLoadTask;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

public final class WorkoutYearlyFragment extends BaseFragmentAbstract {

    public YearlyFragmentBinding binding;
    /**
     * Created in onViewCreated and set to null by whichever teardown callback runs first.
     */
    public YearlyAdapter adapter;

    public WorkoutViewModel viewModel;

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
        // Getting the view model through the parent fragment gives this fragment and its siblings
        // one shared WorkoutViewModel. A parent fragment is required.
        this.viewModel = new ViewModelProvider(this.getParentFragment()).get(WorkoutViewModel.class);
        this.binding = YearlyFragmentBinding.inflate(inflater, container);
        // With the view lifecycle as owner, LiveData-driven bindings stop updating once the view
        // is gone.
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        return this.binding.do__10;
    }

    @Override
    public void onDestroy() {
        // This path clears the adapter's references without touching the RecyclerView. It only has
        // work to do when onDestroyView has not already set adapter to null.
        if (this.adapter != null) {
            this.adapter.fragmentRef.clear();
            this.adapter.fragmentRef = null;
            this.adapter.monthNames = null;
            this.adapter.calendar = null;
            this.adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (this.adapter != null) {
            // The adapter is detached first so the RecyclerView stops binding rows before the
            // adapter's calendar, month names and fragment reference are cleared.
            this.binding.recyclerView.setAdapter(null);
            this.adapter.fragmentRef.clear();
            this.adapter.fragmentRef = null;
            this.adapter.monthNames = null;
            this.adapter.calendar = null;
            this.adapter = null;
        }
        // Set to null only after the adapter teardown, because that teardown still reads
        // binding.recyclerView.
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
        // adapter changes never resize the RecyclerView.
        this.binding.recyclerView.setItemViewCacheSize(10);
        this.binding.recyclerView.setHasFixedSize(true);
        // observeData's callback calls this adapter, so observing must start after onViewCreated
        // has created it.
        this.adapter = new YearlyAdapter(this);
        this.adapter.setMode(2);
        this.binding.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void observeData() {
        // An observer is added only when yearlyData.try_() returns false. It is bound to the view
        // lifecycle, and each emitted list is diffed into the adapter with YearlyDiffCallback.
        if (!this.viewModel.yearlyData.try_()) {
            this.viewModel.yearlyData.case_(this.getViewLifecycleOwner(), livePeriods -> {
                this.adapter.submitList(livePeriods);
            });
        }
    }

    @Override
    public void onRefresh() {
        // do nothing
    }

    public static final class YearlyAdapter extends ListAdapterBase {

        /**
         * Weak, so a bound row does not keep the fragment alive. Both teardown callbacks clear it
         * and set it to null.
         */
        public WeakReference<WorkoutYearlyFragment> fragmentRef;
        public Calendar calendar;
        public String[] monthNames;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // A bind returns early when the reference was cleared, when the fragment was
            // collected, when yearlyData.new_() has no list, or when the position is past that
            // list's end.
            Reference<WorkoutYearlyFragment> reference = this.fragmentRef;
            if (reference == null) {
                return;
            }

            WorkoutYearlyFragment fragment = reference.get();
            if (fragment == null) {
                return;
            }

            // This list is used only as a bound on the position; the row content comes from
            // getItem.
            List<YearlyEntry> fragmentPeriods = fragment.viewModel.yearlyData.new_();
            if (fragmentPeriods == null) {
                return;
            }

            if (position >= fragmentPeriods.size()) {
                return;
            }

            // When getItem yields null, a new YearlyPeriod is bound in its place.
            YearlyPeriod currentItem = (YearlyPeriod) this.getItem(position);
            if (currentItem == null) {
                currentItem = new YearlyPeriod();
            }

            // %tY formats the year of the period's timeStart as at least four digits, zero-padded
            // if needed.
            currentItem.title = String.format("%tY", currentItem.period.timeStart);
            holder.binding.setItem(currentItem);
            // The chart takes the whole item through setData and shares one monthNames array
            // across all rows.
            holder.binding.chartsView.setData(currentItem);
            holder.binding.chartsView.setMonthNames(this.monthNames);
            // Called after the item, chart data and month names are all set.
            holder.binding.try_();
        }

        public YearlyAdapter(WorkoutYearlyFragment fragment) {
            super(new WorkoutYearlyFragment.YearlyDiffCallback());
            this.fragmentRef = new WeakReference<>(fragment);

            // create a calendar and reset fields for a start time
            this.calendar = Calendar.getInstance();
            // Every time field is reset to its minimum of zero, so a calendar created at
            // 09:05:30.250 becomes midnight on the same day in the default time zone.
            this.calendar.set(Calendar.HOUR_OF_DAY, this.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            this.calendar.set(Calendar.MINUTE, this.calendar.getActualMinimum(Calendar.MINUTE));
            this.calendar.set(Calendar.SECOND, this.calendar.getActualMinimum(Calendar.SECOND));
            this.calendar.set(Calendar.MILLISECOND, this.calendar.getActualMinimum(Calendar.MILLISECOND));

            // Computed once from the midnight calendar and reused by every row's chart.
            this.monthNames = CalendarUtils.getMonthNames(this.calendar);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int staticValue = YearlyRowBinding.try__2;
            DataBinderMapperImpl mapper = com3_2.do_;
            YearlyRowBinding binding = (YearlyRowBinding) ViewDataBinding.class_(inflater, R.layout.row_workout_yearly, parent, false, null);
            // Row bindings take the fragment's view lifecycle as owner, the same owner as the
            // fragment binding.
            binding.setLifecycleOwner(this.fragmentRef.get().getViewLifecycleOwner());
            return new ViewHolder(binding);
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public YearlyRowBinding binding;

            public ViewHolder(@NonNull YearlyRowBinding binding) {
                super(binding.do__10);
                this.binding = binding;
            }
        }
    }

    /**
     * Both checks compare period with ==. Because period is an object here, items match only when
     * they share the same instance, so a reloaded but equal period is redrawn.
     */
    public static final class YearlyDiffCallback extends DiffUtil.ItemCallback<YearlyPeriod> {
        @Override
        public boolean do_(@NonNull YearlyPeriod oldItem, @NonNull YearlyPeriod newItem) {
            return oldItem.period == newItem.period;
        }

        @Override
        public boolean if_(@NonNull YearlyPeriod oldItem, @NonNull YearlyPeriod newItem) {
            return oldItem.period == newItem.period;
        }
    }

    public static final class YearlyPeriodDataSource extends DataSourceBase {

        public final YearlyAdapter adapter;

        public YearlyPeriodDataSource(YearlyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public Object getItemKey(@NonNull LoadItem item) {
            return item.key;
        }

        @NonNull
        @Override
        public ListenableFuture loadPeriods(@NonNull DataLoader.Params params) {
            // A null key maps to 0 for the first load; any other key must be an Integer. The value
            // 10 is passed to YearlyLoadTask unchanged.
            int key = params.getKey() == null ? 0 : (Integer) params.getKey();
            YearlyLoadTask loadTask = new YearlyLoadTask(this, key, params, 10);
            ThreadPoolHelper.ensureInitialized();
            // YearlyLoadTask runs on AppDatabase.instance.executor after
            // ThreadPoolHelper.ensureInitialized has run. The future completes when the task
            // finishes.
            return Futures.submit(loadTask, AppDatabase.instance.executor);
        }
    }
}

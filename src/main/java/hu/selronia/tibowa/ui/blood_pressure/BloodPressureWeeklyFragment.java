/*
 * Shows weekly blood-pressure charts in a vertical list, one row per week. The view model is taken
 * from the parent fragment, and loadData observes its weeklyData with a WeeklyObserver. Each row
 * is bound from the paged item at a position together with the fragment's weeks list at the same
 * position, which supplies the date range for the label. The adapter reaches the fragment only
 * through a weak reference that onDestroyView clears. Pages are loaded by WeeklyDataSource on the
 * database executor.
 */
package hu.selronia.tibowa.ui.blood_pressure;

import CoM1.ThreadPoolHelper;

import LPT9.DataSourceBase;
import LPT9.ListAdapterBase;
import LPT9.LoadItem;
import LPT9.PageSource;

import LPt9.RecyclerUtils;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.lpt4;

import b1.CalendarUtils;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import d0.WeeklyFragmentBinding;
import d0.WeeklyRowBinding;

import h0.WeeklyObserver;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.model.WeeklyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import j0.WeeklyLoadTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.bloodpressure.BloodPressureViewModel;
import k0.WeeklyPeriodItem;

public final class BloodPressureWeeklyFragment extends BaseFragmentAbstract {

    public WeeklyFragmentBinding binding;
    public BloodPressureViewModel viewModel;
    public WeeklyAdapter adapter;
    /**
     * The adapter reads this list by position during binding. It is cleared only in onDestroy, so
     * it survives recreation of the view.
     */
    public ArrayList weeks = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // Scoping the model to the parent fragment shares one instance with any fragment asking
        // the same parent.
        viewModel = new ViewModelProvider(getParentFragment()).get(BloodPressureViewModel.class);
        binding = WeeklyFragmentBinding.inflate(inflater, container);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View v, Bundle b) {
        setupView(v, b, false, false);
        getContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerUtils.attach(binding.recyclerView);
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setHasFixedSize(true);
        // The adapter reaches the fragment only through a weak reference, which onDestroyView
        // clears.
        adapter = new WeeklyAdapter(this);
        adapter.setMode(2);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void loadData() {
        // The observer is tied to the view lifecycle, so it is removed with the view and added
        // again for each new view.
        viewModel.weeklyData.observe(getViewLifecycleOwner(), new WeeklyObserver(this, 6));
    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final boolean isActionButtonVisible() {
        return false;
    }

    @Override
    public final boolean isDateNavigationVisible() {
        return false;
    }

    @Override
    public final boolean isShareVisible() {
        return false;
    }

    @Override
    public final void onDestroy() {
        // After this the list is null, and onBindViewHolder's null check stops it from binding
        // rows.
        if (weeks != null) {
            weeks.clear();
            weeks = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Detaching the adapter and clearing its fragment reference and calendar leaves nothing in
        // it tied to this view. The binding is cleared last because this step still uses it.
        if (adapter != null) {
            binding.recyclerView.setAdapter(null);
            adapter.fragmentRef.clear();
            adapter.fragmentRef = null;
            adapter.calendar = null;
            adapter = null;
        }

        binding = null;
        super.onDestroyView();
    }

    /**
     * Both overrides return true only for equal keys compared with ==. Labels and chart values
     * play no part.
     */
    public static final class WeeklyDiffCallback extends lpt4.com1_2 {

        @Override
        public final boolean do_(Object oldItem, Object newItem) {
            return ((WeeklyPeriodItem) oldItem).key == ((WeeklyPeriodItem) newItem).key;
        }

        @Override
        public final boolean if_(Object oldItem, Object newItem) {
            return ((WeeklyPeriodItem) oldItem).key == ((WeeklyPeriodItem) newItem).key;
        }
    }

    public static final class WeeklyDataSource extends DataSourceBase {

        public final WeeklyAdapter adapter;

        public WeeklyDataSource(WeeklyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final ListenableFuture load(PageSource.LoadParams params) {
            // A null key, as on the first load, starts at 0.
            int key = params.getKey() != null ? (int) params.getKey() : 0;
            WeeklyLoadTask task = new WeeklyLoadTask(this, key, params, 2);
            ThreadPoolHelper.prepare();
            // The future completes when the load task has run on the secondary database executor.
            return Futures.submit(task, AppDatabase.dbHolder.secondary);
        }

        @Override
        public final Object getKey(LoadItem item) {
            return item.key;
        }
    }

    public static final class WeeklyAdapter extends ListAdapterBase {

        public WeakReference<BloodPressureWeeklyFragment> fragmentRef;
        /**
         * Day-of-week indexes and day names are computed once from the start-of-day calendar and
         * passed to every chart.
         */
        public int[] dayOfWeek;
        public String[] dayNames;
        public Calendar calendar;

        public WeeklyAdapter(BloodPressureWeeklyFragment fragment) {
            super(new WeeklyDiffCallback());
            this.fragmentRef = new WeakReference<>(fragment);

            // Start of the current day
            this.calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
            calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

            this.dayNames = CalendarUtils.getDayNames(calendar);
            this.dayOfWeek = CalendarUtils.getDayOfWeekIndexes(calendar);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            WeeklyRowBinding binding = (WeeklyRowBinding) ViewDataBinding.inflateInternal(layoutInflater,
                    R.layout.row_blood_pressure_weekly, parent, false, null);
            // Row bindings follow the fragment's view lifecycle, so they stop updating when the
            // view is destroyed.
            binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());
            return new WeeklyViewHolder(binding);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The row is left unbound when the fragment reference was cleared by onDestroyView or
            // the fragment is gone.
            if (fragmentRef != null && fragmentRef.get() != null) {
                BloodPressureWeeklyFragment fragment = fragmentRef.get();

                ArrayList weeks = fragment.weeks;
                // The position must also lie within weeks, because the label's date range comes
                // from there.
                if (weeks != null && position < weeks.size()) {
                    WeeklyViewHolder viewHolder = (WeeklyViewHolder) holder;
                    WeeklyPeriodItem item = (WeeklyPeriodItem) getItem(position);
                    // A missing paged item becomes a fresh one, so the row still shows its date
                    // range with default values.
                    if (item == null) {
                        item = new WeeklyPeriodItem();
                    }

                    WeeklyPeriodModel model = (WeeklyPeriodModel) weeks.get(position);
                    // The label is the range from timeStart to timeEnd with an abbreviated month
                    // name.
                    item.label = DateUtils.formatDateRange(
                            fragment.getContext(),
                            model.timeStart,
                            model.timeEnd,
                            DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE);
                    viewHolder.binding.setItem(item);

                    BloodPressureWeeklyChartsView chart = viewHolder.binding.chart;
                    HashMap entries = item.entries;
                    int minValue = item.minValue;
                    int maxValue = item.maxValue;
                    chart.entries = entries;
                    chart.minValue = minValue;
                    // Round the value axis to whole tens and widen it when it has too few steps
                    chart.axisMaxValue = (int) (Math.ceil(maxValue / 10.0F) * 10.0);
                    int axisMinValue = (int) (Math.floor(chart.minValue / 10.0F) * 10.0);
                    int axisMaxValue = chart.axisMaxValue;
                    float steps = (axisMaxValue - axisMinValue) / 10;
                    chart.axisSteps = steps;
                    if (steps < 3.0F) {
                        axisMaxValue += 10;
                        chart.axisMaxValue = axisMaxValue;
                        chart.axisSteps = steps + 1.0F;
                    }
                    float axisSteps = chart.axisSteps;
                    // When the count is still below three after the first check, one more step is
                    // added without moving the max.
                    if (axisSteps < 3.0F) {
                        chart.axisSteps = axisSteps + 1.0F;
                    }

                    viewHolder.binding.chart.setDayNames(viewHolder.getParentAdapter().dayNames);
                    viewHolder.binding.chart.setDayOfWeek(viewHolder.getParentAdapter().dayOfWeek);
                    // The chart gets day names and day-of-week indexes from the owning adapter on
                    // every bind.
                    viewHolder.binding.try_();
                }
            }
        }

        public final class WeeklyViewHolder extends RecyclerView.ViewHolder {

            public WeeklyRowBinding binding;

            public WeeklyViewHolder(WeeklyRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * This returns the enclosing adapter so the bind code can read its dayNames and
             * dayOfWeek arrays.
             */
            WeeklyAdapter getParentAdapter() {
                return WeeklyAdapter.this;
            }
        }
    }
}

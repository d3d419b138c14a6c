/*
 * Shows monthly blood-pressure charts in a vertical list, one row per month, with a menu choice
 * between a calendar layout and a compact layout. The view model comes from the parent fragment,
 * and loadData registers a MonthlyObserver on its monthlyData. Each row is bound from two sources:
 * the paged item at a position and the view model's month list at the same position. The chart
 * type lives in shared preferences. The menu reads it to pick its icon, and the adapter reads it
 * once when built, so changing the type rebuilds the adapter. Pages are loaded by
 * MonthlyDataSource on the database executor.
 */
package hu.selronia.tibowa.ui.blood_pressure;

import CoM1.ThreadPoolHelper;

import LPT9.DataSourceBase;
import LPT9.ListAdapterBase;
import LPT9.LoadItem;
import LPT9.PageSource;

import LPt9.RecyclerUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

import d0.MonthlyFragmentBinding;
import d0.MonthlyRowBinding;

import h0.MonthlyObserver;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import j0.MonthlyLoadTask;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import app.bloodpressure.BloodPressureViewModel;
import k0.MonthlyPeriodItem;

public final class BloodPressureMonthlyFragment extends BaseFragmentAbstract {

    public MonthlyFragmentBinding binding;
    public BloodPressureViewModel viewModel;
    public MonthlyAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework does not call onCreateOptionsMenu or
        // onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_app_bar_pulse_monthly, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Both branches follow the same order. They store the preference, then invalidate the menu
        // so onPrepareOptionsMenu swaps the icon and title. Last they rebuild the adapter, because
        // the adapter reads the chart type only in its constructor and fixes row heights when it
        // creates holders.
        if (item.getItemId() == R.id.action_chart_monthly_calendar) {
            getPreferences().edit()
                    .putString("pref_blood_pressure_chart_monthly_type", "CALENDAR")
                    .apply();
            getActivity().invalidateOptionsMenu();
            resetAdapter();

            return true;
        } else if (item.getItemId() == R.id.action_chart_monthly_compact) {
            getPreferences().edit()
                    .putString("pref_blood_pressure_chart_monthly_type", "COMPACT")
                    .apply();
            getActivity().invalidateOptionsMenu();
            resetAdapter();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        SharedPreferences prefs = getPreferences();
        // An unset preference falls back to CALENDAR, the same default the adapter constructor
        // uses, so the menu and the rows agree. Any other stored value leaves the item's icon and
        // title as inflated.
        String chartType = prefs.getString("pref_blood_pressure_chart_monthly_type", "CALENDAR");

        MenuItem item = menu.findItem(R.id.action_chart_monthly);

        switch (chartType) {
            case "CALENDAR":
                item.setIcon(R.drawable.ic_action_chart_monthly_calendar);
                item.setTitle(getString(R.string.action_chart_monthly_calendar));
                break;
            case "COMPACT":
                item.setIcon(R.drawable.ic_action_chart_monthly_compact);
                item.setTitle(getString(R.string.action_chart_monthly_compact));
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // The model is scoped to the parent fragment, so every fragment asking that parent gets
        // the same instance, and it outlives this fragment's view.
        viewModel = new ViewModelProvider(getParentFragment()).get(BloodPressureViewModel.class);
        binding = MonthlyFragmentBinding.inflate(inflater, container);
        // Binding to the view lifecycle stops layout expressions from updating once this view is
        // destroyed.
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
        binding.recyclerView.setItemViewCacheSize(5);
        binding.recyclerView.setHasFixedSize(false);
        // The adapter holds the fragment only through a weak reference, which onDestroyView
        // clears.
        adapter = new MonthlyAdapter(this);
        adapter.setMode(2);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void loadData() {
        observeMonthlyData();
    }

    public final void observeMonthlyData() {
        // Earlier observers for this view are removed first, so reloading the view does not stack
        // observers on data already present.
        viewModel.monthlyData.removeObservers(getViewLifecycleOwner());
        viewModel.monthlyData.observe(getViewLifecycleOwner(), new MonthlyObserver(this, 4));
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
    public final void onDestroyView() {
        // Detaching the adapter and clearing its fragment reference and calendar leaves it holding
        // nothing tied to the destroyed view. onBindViewHolder checks fragmentRef for null for
        // this reason. The binding is still needed here, so it is cleared only afterwards.
        if (adapter != null) {
            binding.recyclerView.setAdapter(null);
            adapter.fragmentRef.clear();
            adapter.fragmentRef = null;
            adapter.calendar = null;
            adapter = null;
        }
        // With the binding null, resetAdapter does nothing until a new view is created.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * The new adapter reads the current chart type. The selected period is cleared, and the
     * monthly data is observed again so the new adapter receives it.
     */
    public final void resetAdapter() {
        if (binding != null) {
            adapter = new MonthlyAdapter(this);
            binding.recyclerView.setAdapter(adapter);
            viewModel.monthlyData.removeObservers(getViewLifecycleOwner());
            viewModel.setSelectedPeriod(null);
            observeMonthlyData();
        }
    }

    /**
     * Both overrides return true only when the two keys are equal by ==, so no field other than
     * the key takes part in either comparison.
     */
    public static final class MonthlyDiffCallback extends lpt4.com1_2 {

        @Override
        public final boolean do_(Object oldItem, Object newItem) {
            return ((MonthlyPeriodItem) oldItem).key == ((MonthlyPeriodItem) newItem).key;
        }

        @Override
        public final boolean if_(Object oldItem, Object newItem) {
            return ((MonthlyPeriodItem) oldItem).key == ((MonthlyPeriodItem) newItem).key;
        }
    }

    public static final class MonthlyDataSource extends DataSourceBase {

        public final MonthlyAdapter adapter;

        public MonthlyDataSource(MonthlyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final ListenableFuture load(PageSource.LoadParams params) {
            // A null key, as on the first load, starts at 0.
            int key = params.getKey() != null ? (int) params.getKey() : 0;
            MonthlyLoadTask task = new MonthlyLoadTask(this, key, params, 1);
            ThreadPoolHelper.prepare();
            // The returned future completes when the task has run on the secondary database
            // executor.
            return Futures.submit(task, AppDatabase.dbHolder.secondary);
        }

        @Override
        public final Object getKey(LoadItem item) {
            return item.key;
        }
    }

    public static final class MonthlyAdapter extends ListAdapterBase {

        /**
         * The reference is weak so the adapter does not keep the fragment alive. onDestroyView
         * clears and nulls it.
         */
        public WeakReference<BloodPressureMonthlyFragment> fragmentRef;
        /**
         * This is a start-of-day calendar that every bind reuses, overwriting its date with the
         * row's month.
         */
        public Calendar calendar;
        public String[] dayNames;
        /**
         * The chart type is read once in the constructor. onCreateViewHolder and every bind use
         * this copy, not the live preference.
         */
        public String chartType;

        public MonthlyAdapter(BloodPressureMonthlyFragment fragment) {
            super(new MonthlyDiffCallback());
            this.fragmentRef = new WeakReference<>(fragment);

            SharedPreferences prefs = fragment.getPreferences();
            this.chartType = prefs.getString("pref_blood_pressure_chart_monthly_type", "CALENDAR");

            // Start of the current day
            this.calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
            calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

            // Day names are computed once per adapter and handed to every chart.
            this.dayNames = CalendarUtils.getDayNames(calendar);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            MonthlyRowBinding binding = (MonthlyRowBinding) ViewDataBinding.inflateInternal(layoutInflater,
                    R.layout.row_blood_pressure_monthly, parent, false, null);
            binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());

            MonthlyViewHolder holder = new MonthlyViewHolder(binding);

            // Height is fixed per holder at creation: CALENDAR uses height_chart_full and COMPACT
            // uses height_chart_compact, each rounded to whole pixels.
            switch (chartType) {
                case "CALENDAR":
                    ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    params.height = Math.round(fragmentRef.get().getResources().getDimension(R.dimen.height_chart_full));
                    holder.itemView.setLayoutParams(params);
                    break;
                case "COMPACT":
                    params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    params.height = Math.round(fragmentRef.get().getResources().getDimension(R.dimen.height_chart_compact));
                    holder.itemView.setLayoutParams(params);
                    break;
            }

            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // fragmentRef is null after onDestroyView and empty once the fragment is collected. In
            // either case the row is left unbound.
            if (fragmentRef != null && fragmentRef.get() != null) {
                BloodPressureMonthlyFragment fragment = fragmentRef.get();
                List<MonthlyPeriodModel> monthlyData = fragment.viewModel.monthlyData.getValue();

                // The position must lie inside the view model's list as well as the paged list,
                // since the row's month comes from that list.
                if (monthlyData != null && position < monthlyData.size()) {
                    MonthlyViewHolder viewHolder = (MonthlyViewHolder) holder;
                    MonthlyPeriodItem item = (MonthlyPeriodItem) getItem(position);
                    // A missing paged item is replaced with a fresh one, so the row still gets a
                    // label and the item's default values.
                    if (item == null) {
                        item = new MonthlyPeriodItem();
                    }

                    MonthlyPeriodModel model = monthlyData.get(position);
                    // model.month counts from 1 but Calendar months count from 0, so March (3)
                    // becomes index 2. The calendar's time was zeroed in the constructor, so the
                    // millis are midnight on the 1st.
                    calendar.set(model.year, model.month - 1, 1);
                    // The flags show the date without the day of month, giving a month label.
                    item.label = DateUtils.formatDateTime(fragment.getContext(),
                            calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY);
                    viewHolder.binding.setItem(item);

                    BloodPressureMonthlyChartsView chart = viewHolder.binding.chart;
                    int minValue = item.minValue;
                    int maxValue = item.maxValue;
                    chart.key = item.key;
                    chart.dayEntries = item.dayEntries;
                    chart.minValue = minValue;
                    chart.maxValue = maxValue;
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
                    // A second check adds one more step when the count is still below three.
                    if (axisSteps < 3.0F) {
                        chart.axisSteps = axisSteps + 1.0F;
                    }

                    // The chart type and day names come from the adapter that owns the holder, not
                    // from preferences.
                    viewHolder.binding.chart.setChartMonthlyType(viewHolder.getParentAdapter().chartType);
                    viewHolder.binding.chart.setWeekAvgPulseEntries(item.weekAvgPulseEntries);
                    viewHolder.binding.chart.setWeekMinPulseEntries(item.weekMinPulseEntries);
                    viewHolder.binding.chart.setDayNames(viewHolder.getParentAdapter().dayNames);
                    viewHolder.binding.try_();
                }
            }
        }

        public final class MonthlyViewHolder extends RecyclerView.ViewHolder {

            public MonthlyRowBinding binding;

            public MonthlyViewHolder(MonthlyRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * This returns the enclosing adapter, giving the bind code access to its chartType and
             * dayNames.
             */
            MonthlyAdapter getParentAdapter() {
                return MonthlyAdapter.this;
            }
        }
    }
}

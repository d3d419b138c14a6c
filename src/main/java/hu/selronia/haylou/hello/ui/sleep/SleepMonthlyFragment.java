/*
 * Shows months of sleep data as a paged list of charts, one row per month, with a menu that
 * switches every row between a calendar layout and a compact layout. The view model comes from the
 * parent fragment, and its monthlySleepData LiveData is the common source: a PeriodObserver
 * watches it, and the adapter reads it again when binding each row. The chosen chart type is
 * stored in preferences, and an adapter reads it only once, in its constructor. A type switch
 * therefore builds a new adapter, reloads the data and observes it again. PeriodDataSource turns
 * paging requests into LoadTask jobs run on a database executor.
 */
package hu.selronia.haylou.hello.ui.sleep;

import android.os.Bundle;
import app.device.AppContext;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import unnamed.AsyncDataLoader;
import androidx.paging.PagingState;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.paging.PagingDataAdapter;
import unnamed.LoadTask;
import unnamed.MonthPeriodItem;
import unnamed.PeriodObserver;
import unnamed.SleepMonthlyBinding;
import unnamed.SleepMonthlyItemBinding;
import app.sleep.SleepViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;

public final class SleepMonthlyFragment extends BaseFragmentAbstract {

    /**
     * Taken from the parent fragment's ViewModelProvider, so it is shared with anything else that
     * uses that parent as owner. Both the observer and the adapter's bind step read its
     * monthlySleepData.
     */
    public SleepViewModel viewModel;
    public SleepMonthlyBinding binding;

    /**
     * Created in onViewCreated and again on every chart-type switch; onDestroy cuts its link back
     * to this fragment.
     */
    public SleepMonthlyAdapter adapter;

    /**
     * Kept so that observeData can detach the previous instance before it attaches a new one.
     */
    private PeriodObserver periodObserver;

    /** The current pager's data, so the observer of the next start or chart switch can stop it. */
    public LiveData<?> pagerData;

    @Override
    public boolean x() {
        return false;
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public boolean v() {
        return false;
    }

    @Override
    public boolean w() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the menu callbacks below are never delivered to the fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.chart_type_change_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoping the provider to the parent fragment means that re-creating this fragment returns
        // the same SleepViewModel instance with its loaded data.
        ViewModelProvider provider = new ViewModelProvider(getParentFragment());
        viewModel = provider.get(SleepViewModel.class);

        // attachToRoot is false because the container adds the returned root itself. The view
        // lifecycle owner makes LiveData-bound views update only while this view exists.
        binding = (SleepMonthlyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sleep_monthly, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // With the weak reference cleared and nulled, any later onBindViewHolder on this adapter
        // returns early instead of reaching the destroyed fragment.
        if (adapter != null) {
            adapter.fragmentRef.clear();
            adapter.fragmentRef = null;
            adapter.calendar = null;
        }
        adapter = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both branches store the choice under the key that onPrepareOptionsMenu and the adapter
        // constructor read. They then invalidate the menu so its icon is redrawn, and rebuild the
        // adapter, because an existing adapter never reads the preference again.
        switch (item.getItemId()) {
            case R.id.change_chart_to_calendar:
                getPreferences().edit().putString("pref_sleep_chart_monthly_type", "CALENDAR").apply();
                getActivity().invalidateOptionsMenu();
                rebuildAdapter();

                return true;
            case R.id.change_chart_to_compact:
                getPreferences().edit().putString("pref_sleep_chart_monthly_type", "COMPACT").apply();
                getActivity().invalidateOptionsMenu();
                rebuildAdapter();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // A missing preference falls back to CALENDAR, the same default the adapter uses. Any
        // value other than the two cases below keeps the icon and title from the inflated menu.
        String chartType = getPreferences().getString("pref_sleep_chart_monthly_type", "CALENDAR");

        MenuItem menuChartItem = menu.findItem(R.id.change_chart_type_menu);

        switch (chartType) {
            case "CALENDAR":
                menuChartItem.setIcon(R.drawable.ic_chart_line_svgrepo_com);
                menuChartItem.setTitle(getString(R.string.menu_change_chart_to_calendar));
                break;
            case "COMPACT":
                menuChartItem.setIcon(R.drawable.ic_compact_chart_svgrepo_com);
                menuChartItem.setTitle(getString(R.string.menu_change_chart_to_compact));
                break;
        }
    }

    @Override
    public void onStartL() {
        super.onStartL();
        observeData();
    }

    public final void rebuildAdapter() {

        adapter = new SleepMonthlyAdapter(this);

        // The new adapter is attached before the reload, so the reloaded data is bound through an
        // adapter that holds the new chart type.
        binding.recyclerView.setAdapter(adapter);

        // drop the old observer and reload the data
        viewModel.monthlySleepData.removeObservers(getViewLifecycleOwner());
        // load() has to assign a new monthlySleepData, because observeData dereferences it right after
        // this null assignment.
        viewModel.monthlySleepData = null;
        viewModel.load(null);

        observeData();
    }

    public void observeData() {

        // onStartL calls this on every start. The observer from an earlier call is removed first,
        // so only one stays attached.
        if (periodObserver != null) {
            viewModel.monthlySleepData.removeObserver(periodObserver);
        }
        // A new observer is made on each call rather than reusing the old one.
        periodObserver = new PeriodObserver(this);
        viewModel.monthlySleepData.observe(getViewLifecycleOwner(), periodObserver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        // Up to five rows that scroll off screen stay bound and are not rebound when they return.
        binding.recyclerView.setItemViewCacheSize(5);
        binding.recyclerView.setHasFixedSize(false);

        adapter = new SleepMonthlyAdapter(this);
        // PREVENT_WHEN_EMPTY keeps a saved scroll position until the adapter holds items, so it is
        // not applied to the empty list shown before the first page arrives.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Binds one month per row. It looks up the month's model by position in the view model's
     * LiveData list, and it takes the chart type and row height from the preference read at
     * construction.
     */
    public static class SleepMonthlyAdapter extends PagingDataAdapter {

        public String[] dayNames;
        public WeakReference<SleepMonthlyFragment> fragmentRef;
        /**
         * Its time fields are zeroed once in the constructor; onBindViewHolder changes only year,
         * month and day, so every label timestamp is local midnight.
         */
        public Calendar calendar;
        public String chartType;

        public class ChartHolder extends RecyclerView.ViewHolder {

            public SleepMonthlyItemBinding binding;

            public ChartHolder(SleepMonthlyItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public SleepMonthlyAdapter(SleepMonthlyFragment fragment) {
            super(new SleepMonthlyFragment.DiffCallback());

            this.fragmentRef = new WeakReference<>(fragment);
            this.chartType = fragment.getPreferences().getString("pref_sleep_chart_monthly_type", "CALENDAR");

            // Zeroing hour, minute, second and millisecond here lets each bind set only the date
            // fields.
            calendar = GregorianCalendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
            calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

            dayNames = MediaSessionCompat.e2();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChartHolder chartHolder = (ChartHolder) holder;

            // onDestroy clears this reference, and the weak reference can also empty on its own,
            // so a bind after either case returns without touching the holder.
            if (fragmentRef == null || fragmentRef.get() == null) {
                // do nothing
                // something has very wrong but
                // at least do not crash
                return;
            }
            SleepMonthlyFragment fragment = fragmentRef.get();
            List<MonthlyPeriodModel> monthPeriodModels = (List<MonthlyPeriodModel>) fragment.viewModel.monthlySleepData.getValue();
            MonthPeriodItem item;

            // The position must lie inside the LiveData list. While no value has arrived, or for
            // rows past its end, the holder keeps whatever it showed before.
            if (monthPeriodModels != null && position < monthPeriodModels.size()) {

                // getItem returns null for a row whose page is not loaded yet; a blank
                // MonthPeriodItem is used in its place, so the date label can still be set.
                item = (MonthPeriodItem) getItem(position);
                if (item == null) {
                    item = new MonthPeriodItem();
                }
                final MonthlyPeriodModel periodModel = monthPeriodModels.get(position);

                // The model's month is one-based and Calendar's is zero-based. For example, month
                // 3 becomes index 2 (March), and the day is set to the 1st.
                calendar.set(periodModel.year, periodModel.month - 1, 1);

                // These flags format the timestamp as month and year without a day number, which
                // serves as the row's heading.
                item.dateLabel = DateUtils.formatDateTime(fragment.getContext(),
                        calendar.getTimeInMillis(), DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_DATE);

                chartHolder.binding.setItem(item);

                //
                // pass the month's data to the chart
                //
                chartHolder.binding.chartView.setMonthPeriodModel(item.monthPeriodModel);
                SleepMonthlyChartsView chartView = chartHolder.binding.chartView;
                chartView.dailyRecords = item.dailyRecords;
                chartView.minValue = item.minValue;
                chartView.maxValue = item.maxValue;
                chartHolder.binding.chartView.setChartMonthlyType(chartType);
                chartHolder.binding.chartView.setWeekSumActivityPeriodModels(item.weekSumActivityModels);
                chartHolder.binding.chartView.setWeekAvgActivityPeriodModels(item.weekAvgActivityModels);
                chartHolder.binding.chartView.setWeekMinActivityPeriodModels(item.weekMinActivityModels);
                chartHolder.binding.chartView.setDayNames(dayNames);
                // Applies the bindings now, so a recycled holder shows the new item at once
                // instead of after the next frame.
                chartHolder.binding.executePendingBindings();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

            SleepMonthlyItemBinding binding = (SleepMonthlyItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
                    R.layout.sleep_monthly_item, parent, false, null);
            // Assumes the fragment is still reachable through the weak reference; only
            // onBindViewHolder checks for a cleared reference.
            binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());
            ChartHolder holder = new ChartHolder(binding);

            // The row height follows the chart type read at construction: 412 dp for CALENDAR and
            // 200 dp for COMPACT. Any other value keeps the height from the layout file.
            switch (chartType) {
                case "CALENDAR":
                    RecyclerView.LayoutParams layoutParams =
                            (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    layoutParams.height = (int) UiHelper.dpToPx(412.0f, fragmentRef.get().getContext());
                    holder.itemView.setLayoutParams(layoutParams);

                    break;
                case "COMPACT":
                    layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    layoutParams.height = (int) UiHelper.dpToPx(200.0f, fragmentRef.get().getContext());
                    holder.itemView.setLayoutParams(layoutParams);
            }

            return holder;
        }
    }

    /**
     * Both checks compare monthPeriodModel by reference. Two items count as the same, and as
     * unchanged, only when they hold the very same model object.
     */
    public static class DiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ((MonthPeriodItem) oldItem).monthPeriodModel
                    == ((MonthPeriodItem) newItem).monthPeriodModel;
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((MonthPeriodItem) oldItem).monthPeriodModel
                    == ((MonthPeriodItem) newItem).monthPeriodModel;
        }
    }

    /**
     * Paging source that sends every page request to a LoadTask. It keeps the adapter it was built
     * with, for the task to use.
     */
    public static class PeriodDataSource extends AsyncDataLoader {

        public final SleepMonthlyAdapter adapter;

        public PeriodDataSource(SleepMonthlyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public Object getRefreshKey(PagingState keyHolder) {
            // The anchor position is returned as the refresh key; loadFuture then uses it as the
            // page number.
            return keyHolder.getAnchorPosition();
        }

        @Override
        public ListenableFuture loadFuture(PagingSource.LoadParams loadKey) {

            // The first load has no key, so it starts at page 0.
            Integer pageNumber = (loadKey.getKey() != null ) ? (Integer) loadKey.getKey() : 0;

            LoadTask loadTask = new LoadTask(this, pageNumber, loadKey);

            // The task runs on the database holder's secondary executor, and Futures.submit
            // returns a future that completes when the task finishes.
            return Futures.submit(loadTask, AppContext.instance.getDatabase().getDbHolder().secondary);
        }
    }
}

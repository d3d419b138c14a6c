/*
 * Shows heart-rate data as a paged list of month charts inside a parent fragment whose
 * MonthlyChartsViewModel it shares. onCreateView inflates the view, onViewCreated sets up the
 * RecyclerView and a MonthlyAdapter, and onStartL attaches a PulseMonthlyObserver to
 * viewModel.pulseRecordsByType. The menu switches a stored chart type between CALENDAR and
 * COMPACT. The adapter reads that preference only when it is built, so setupList replaces the
 * adapter, reloads the view model and observes again. Each bound row takes its month from the
 * observed list and its chart data from the paged PulsePeriod, and MonthlyDataSource loads pages
 * on a database executor.
 */
package hu.selronia.haylou.hello.ui.pulse;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.content.SharedPreferences;
import app.device.AppContext;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.Map;

import unnamed.PeriodLoadTask;
import hu.selronia.tibowa.db.PulseEntity;
import unnamed.PulseMonthlyBinding;
import unnamed.PulseMonthlyItemBinding;
import unnamed.PulseMonthlyObserver;
import app.pulse.MonthlyChartsViewModel;
import unnamed.PulsePeriod;
import androidx.lifecycle.ViewModelProvider;
import unnamed.AsyncDataLoader;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;

public final class PulseMonthlyFragment extends BaseFragmentAbstract {
    /**
     * Scoped to the parent fragment, so the parent and any sibling fragment that uses the same
     * provider get this instance; the adapter reads pulseRecordsByType from it on every bind.
     */
    public MonthlyChartsViewModel viewModel;
    public PulseMonthlyBinding binding;
    /**
     * Replaced on every chart-type change and cleared in onDestroy.
     */
    public MonthlyAdapter monthlyAdapter;

    public PulseMonthlyFragment() {
        // Empty constructor.
    }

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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call the options-menu callbacks below are not invoked, so the chart-type
        // toggle would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_pulse_chart_monthly, menu);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getParentFragment() must be non-null here, so this fragment can only be hosted inside
        // another fragment.
        viewModel = new ViewModelProvider(getParentFragment()).get(MonthlyChartsViewModel.class);

        binding = PulseMonthlyBinding.inflate(inflater, container, false);
        // The binding observes the view model's LiveData through this owner, so its updates stop
        // when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Cuts the adapter's links to this fragment and to its calendar; after this,
        // onBindViewHolder returns early because fragmentRef is null.
        if (monthlyAdapter != null) {
            monthlyAdapter.fragmentRef.clear();
            monthlyAdapter.fragmentRef = null;
            monthlyAdapter.calendar = null;
            monthlyAdapter = null;
        }

        binding = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_type_calendar:
                // The adapter reads this preference only in its constructor, so setupList must
                // build a new adapter before the change shows; invalidateOptionsMenu makes
                // onPrepareOptionsMenu refresh the toggle's icon and title.
                getPreferences().edit().putString("pref_pulse_chart_monthly_type", "CALENDAR").apply();
                getActivity().invalidateOptionsMenu();
                setupList();
                return true;
            case R.id.action_type_compact:
                getPreferences().edit().putString("pref_pulse_chart_monthly_type", "COMPACT").apply();
                getActivity().invalidateOptionsMenu();
                setupList();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Uses the same key and default as the adapter constructor; any value other than the two
        // handled leaves the item's icon and title as inflated.
        String monthlyType = getPreferences().getString("pref_pulse_chart_monthly_type", "CALENDAR");
        MenuItem item = menu.findItem(R.id.action_type);

        switch (monthlyType) {
            case "CALENDAR":
                item.setIcon(R.drawable.ic_pulse_chart_monthly_calendar);
                item.setTitle(getString(R.string.pulse_chart_type_calendar));
                break;
            case "COMPACT":
                item.setIcon(R.drawable.ic_pulse_chart_monthly_compact);
                item.setTitle(getString(R.string.pulse_chart_type_compact));
                break;
        }
    }

    @Override
    public void onStartL() {
        super.onStartL();

        // Runs on every start; the hasObservers guard in observeData keeps a repeated start from
        // adding a second observer.
        observeData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        // Row heights differ by chart type, so fixed size is off; caching five rows keeps recently
        // scrolled charts from being rebound.
        binding.recyclerView.setItemViewCacheSize(5);
        binding.recyclerView.setHasFixedSize(false);

        monthlyAdapter = new MonthlyAdapter(this);
        // Saved scroll state is held back until paged data arrives, so restoring into an empty
        // list does not lose the position.
        monthlyAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

        binding.recyclerView.setAdapter(monthlyAdapter);
    }

    public void observeData() {
        // Returns early if the source has any observer, not only this fragment's; setupList
        // removes the old observers and replaces the source first, so the new source does get
        // observed.
        if (viewModel.pulseRecordsByType.hasObservers()) {
            return;
        }

        viewModel.pulseRecordsByType.observe(getViewLifecycleOwner(), new PulseMonthlyObserver(this));
    }

    public final void setupList() {
        // The order matters. The old periods source is released and replaced by load before
        // observeData runs. observeData dereferences viewModel.pulseRecordsByType, which is null between
        // these lines.
        monthlyAdapter = new MonthlyAdapter(this);
        // A fresh adapter drops the rows built for the previous chart type, whose heights were
        // fixed in onCreateViewHolder.
        binding.recyclerView.setAdapter(monthlyAdapter);

        viewModel.pulseRecordsByType.removeObservers(getViewLifecycleOwner());
        viewModel.pulseRecordsByType = null;
        viewModel.load(null);

        observeData();
    }

    /**
     * Both checks compare monthPeriodModel by reference, so two periods count as the same item
     * with the same contents only when they hold the identical model object; equal but separately
     * built models count as new items.
     */
    public static class MonthlyDiffCallback extends DiffUtil.ItemCallback<PulsePeriod> {
        @Override
        public boolean areContentsTheSame(@NonNull PulsePeriod oldItem, @NonNull PulsePeriod newItem) {
            return oldItem.monthPeriodModel == newItem.monthPeriodModel;
        }

        @Override
        public boolean areItemsTheSame(@NonNull PulsePeriod oldItem, @NonNull PulsePeriod newItem) {
            return oldItem.monthPeriodModel == newItem.monthPeriodModel;
        }
    }

    public static class MonthlyDataSource extends AsyncDataLoader {
        public final MonthlyAdapter listAdapter;

        public MonthlyDataSource(final MonthlyAdapter listAdapter) {
            this.listAdapter = listAdapter;
        }

        @Override
        public Object getRefreshKey(@NonNull final PagingState holder) {
            // On refresh, paging restarts from the anchor position of the last state, which is
            // null when nothing was shown; that value becomes the next load key.
            return holder.getAnchorPosition();
        }

        @Override
        public ListenableFuture loadFuture(final PagingSource.LoadParams loadKey) {
            // The key is read as a start year; a null key, as on the first load, starts from year
            // 0.
            int startYear = loadKey.getKey() != null ? (Integer) loadKey.getKey() : 0;

            final PeriodLoadTask task = new PeriodLoadTask(this, startYear, loadKey);
            // The task is submitted to the database holder's secondary executor rather than run on
            // the calling thread; the returned future completes with the task's result.
            return Futures.submit(task, AppContext.instance.getDatabase().getDbHolder().secondary);
        }

    }

    /**
     * Rows are PulsePeriod pages from the paging source, but each row's month is read from the
     * observed list at the same position.
     */
    public static class MonthlyAdapter extends PagingDataAdapter<PulsePeriod, MonthlyAdapter.MonthlyViewHolder> {
        /**
         * Weak, so the adapter does not keep the fragment alive; onDestroy clears it and sets it
         * to null.
         */
        public WeakReference<PulseMonthlyFragment> fragmentRef;
        /**
         * Fixed for the adapter's lifetime; it sets the row height and is passed to every chart.
         */
        public String chartType;
        public String[] dayNames;
        /**
         * The time fields are zeroed to midnight once, here. onBindViewHolder changes only the
         * year, month and day, so each label is formatted from midnight of the month's first day.
         */
        public Calendar calendar;

        public MonthlyAdapter(final PulseMonthlyFragment fragment) {
            super(new MonthlyDiffCallback());

            fragmentRef = new WeakReference<>(fragment);

            SharedPreferences shardPrefs = fragment.getPreferences();
            chartType = shardPrefs.getString("pref_pulse_chart_monthly_type", "CALENDAR");

            calendar = GregorianCalendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
            calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

            // This one array is handed to every chart view on bind.
            dayNames = MediaSessionCompat.e2();
        }

        @NonNull
        @Override
        public MonthlyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Create the view holder and size it for the chart type.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            PulseMonthlyItemBinding itemBinding = PulseMonthlyItemBinding.inflate(inflater, parent, false);
            // Rows follow the fragment's view lifecycle, so LiveData bindings inside a row stop
            // with the view.
            itemBinding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());

            RecyclerView.ViewHolder holder = new MonthlyViewHolder(itemBinding);

            // Row height is fixed per chart type: 412 for CALENDAR, 200 for COMPACT, each passed
            // through UiHelper.dpToPx. Any other type keeps the inflated height.
            switch (chartType) {
                case "CALENDAR":
                    RecyclerView.LayoutParams holderParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    holderParams.height = (int) UiHelper.dpToPx(412, fragmentRef.get().getContext());
                    holder.itemView.setLayoutParams(holderParams);
                    break;
                case "COMPACT":
                    holderParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    holderParams.height = (int) UiHelper.dpToPx(200, fragmentRef.get().getContext());
                    holder.itemView.setLayoutParams(holderParams);
                    break;
            }

            return (MonthlyViewHolder) holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MonthlyViewHolder holder, int position) {
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }

            PulseMonthlyFragment fragment = fragmentRef.get();
            List<MonthlyPeriodModel> monthPeriods = (List<MonthlyPeriodModel>) fragment.viewModel.pulseRecordsByType.getValue();
            // Nothing is bound when the observed list is absent or shorter than the paged list,
            // and the recycled holder is left as it was.
            if (monthPeriods == null || position >= monthPeriods.size()) {
                return;
            }

            // Fetch the object to display.
            PulsePeriod item = getItem(position);
            // A null item is an unloaded placeholder slot; an empty PulsePeriod lets the row draw
            // with default field values.
            if (item == null) {
                item = new PulsePeriod();
            }

            MonthlyPeriodModel monthPeriodModel = monthPeriods.get(position);
            // Model months are 1-based and Calendar months are 0-based, so month 3 becomes index
            // 2, which is March.
            calendar.set(monthPeriodModel.year, monthPeriodModel.month - 1, 1);

            // These flags give a month-and-year label without the day, formatted for the device
            // locale.
            int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY;

            item.label = DateUtils.formatDateTime(
                fragment.getContext(), calendar.getTimeInMillis(), flags
            );

            holder.itemBinding.setPeriod(item);
            holder.itemBinding.chartView.setMonthPeriodModel(item.monthPeriodModel);

            // Scale the chart: round the range to tens and keep at least three grid steps.
            PulseMonthlyChartsView chartView = holder.itemBinding.chartView;
            Map<Long, PulseEntity> entriesByTime = item.entriesByTime;
            int minPulse = item.minPulse;
            int maxPulse = item.maxPulse;
            chartView.pulseEntriesByTime = entriesByTime;
            chartView.minPulse = minPulse;
            chartView.maxPulse = maxPulse;
            // Example: maxPulse 128 and minPulse 95 give top 130 and bottom 90, so (130-90)/10 = 4
            // steps, and neither check changes them. maxPulse 82 and minPulse 71 give top 90,
            // bottom 70 and 2 steps, so the top becomes 100 with 3 steps, and the second check
            // leaves that. If min and max are both 70, steps start at 0; the first check gives top
            // 80 and 1 step, and the second raises steps to 2 without moving the top.
            chartView.topPulseValue = (int) (Math.ceil(maxPulse / 10.0F) * 10.0);
            int bottomValue = (int) (Math.floor(chartView.minPulse / 10.0F) * 10.0);
            int topValue = chartView.topPulseValue;
            // Integer division, but both ends are multiples of ten, so no fraction is lost.
            float gridSteps = (topValue - bottomValue) / 10;
            chartView.gridSteps = gridSteps;
            if (gridSteps < 3.0F) {
                chartView.topPulseValue = topValue + 10;
                chartView.gridSteps = gridSteps + 1.0F;
            }
            float currentSteps = chartView.gridSteps;
            if (currentSteps < 3.0F) {
                chartView.gridSteps = currentSteps + 1.0F;
            }

            // chartType is set for the whole adapter, so every row in one adapter draws the same
            // style.
            holder.itemBinding.chartView.setChartMonthlyType(chartType);
            holder.itemBinding.chartView.setWeekAvgPulseEntries(item.weekAvgPulseEntries);
            holder.itemBinding.chartView.setWeekMinPulseEntries(item.weekMinPulseEntries);
            holder.itemBinding.chartView.setDayNames(dayNames);
            // Applies the binding at once, so the chart holds its data before the row is measured
            // and drawn.
            holder.itemBinding.executePendingBindings();
        }

        public class MonthlyViewHolder extends RecyclerView.ViewHolder {
            public PulseMonthlyItemBinding itemBinding;

            public MonthlyViewHolder(final PulseMonthlyItemBinding binding) {
                super(binding.getRoot());
                itemBinding = binding;
            }

        }


    }

}

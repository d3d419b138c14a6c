/*
 * Shows a scrolling list of per-month activity charts backed by a ChartsViewModel shared through
 * the parent fragment. onCreateView inflates the binding and onViewCreated attaches a paged
 * MonthAdapter. On each start, observeData hooks MonthPeriodsObserver onto
 * viewModel.monthlyObserver. MonthAdapter reads the chart style, tracker type and user settings
 * once, in its constructor. So an options-menu change first saves the preference and then swaps in
 * a new adapter through reloadAdapter. MonthLoader hands out pages by running a MonthPageTask on
 * the database's secondary executor, keyed by an integer offset, and MonthDiffCallback compares
 * the paged items.
 */
package hu.selronia.haylou.hello.ui.step;

import android.os.Bundle;
import app.device.DeviceService;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import java.lang.ref.WeakReference;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

import unnamed.AsyncDataLoader;
import androidx.paging.PagingState;
import androidx.paging.PagingSource;
import unnamed.ChartData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.ChartMath;
import app.charts.ChartsViewModel;
import app.device.DeviceCapabilities;
import androidx.paging.PagingDataAdapter;
import unnamed.FragmentStepMonthlyBinding;
import unnamed.ItemStepMonthlyBinding;
import unnamed.MonthPageTask;
import unnamed.MonthPeriodsObserver;
import unnamed.PeriodInfo;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;

/**
 * Lists one chart per month from viewModel.monthlyObserver in a RecyclerView. The chart style comes from the
 * "pref_step_chart_monthly_type" preference, which is either CALENDAR (the default) or COMPACT.
 */
public final class StepMonthlyFragment extends BaseFragmentAbstract {

    /**
     * Set in onCreateView and cleared in onDestroy; onViewCreated and reloadAdapter dereference
     * it, so they must only run while the view exists.
     */
    public FragmentStepMonthlyBinding binding;
    /**
     * Replaced whenever the chart style changes, because the adapter copies the preference values
     * once at construction.
     */
    public MonthAdapter monthAdapter;
    /**
     * Obtained in onCreateView; onBindViewHolder reads monthlyObserver from it through the
     * adapter's fragment reference.
     */
    public ChartsViewModel viewModel;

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
        // Without this flag the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are never
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_step_monthly, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The store belongs to the parent fragment, so every fragment that asks that same parent
        // receives the same ChartsViewModel instance.
        viewModel = new ViewModelProvider(getParentFragment()).get(ChartsViewModel.class);

        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        this.binding = (FragmentStepMonthlyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_monthly, container, false, null);
        // Binding to the view lifecycle makes LiveData expressions in the layout stop updating
        // once the view is destroyed, even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {

        // Dropping the adapter's references releases the fragment, settings profile and calendar
        // even if the RecyclerView still holds the adapter object.
        if (this.monthAdapter != null) {
            monthAdapter.fragmentRef.clear();
            monthAdapter.fragmentRef = null;
            monthAdapter.chartType = null;
            monthAdapter.trackerType = null;
            monthAdapter.unitSystem = null;
            monthAdapter.profile = null;
            monthAdapter.calendar = null;
            monthAdapter = null;
        }
        if (this.binding != null) {
            this.binding = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_menu_continuous: {
                // The stored value is the one MonthAdapter reads as chartType, and
                // onCreateViewHolder uses it to pick a 200dp row height for COMPACT.
                getPreferences().edit().putString("pref_step_chart_monthly_type", "COMPACT").apply();
                // This makes the system call onPrepareOptionsMenu again, so the mode icon and
                // title follow the new preference.
                getActivity().invalidateOptionsMenu();
                // A new adapter is required because the existing one read the preference only in
                // its constructor.
                reloadAdapter();
                return true;
            }
            case R.id.action_menu_calendar: {
                getPreferences().edit().putString("pref_step_chart_monthly_type", "CALENDAR").apply();
                getActivity().invalidateOptionsMenu();
                reloadAdapter();
                return true;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // An unset preference counts as CALENDAR, which matches the default that MonthAdapter
        // uses.
        String monthlyType = getPreferences().getString("pref_step_chart_monthly_type", "CALENDAR");
        MenuItem item = menu.findItem(R.id.action_menu_view_mode);

        switch (monthlyType) {
            case "CALENDAR":
                item.setIcon(R.drawable.ic_calendar);
                item.setTitle(getString(R.string.menu_step_monthly_calendar));
                break;
            case "COMPACT":
                item.setIcon(R.drawable.ic_rowview);
                item.setTitle(getString(R.string.menu_step_monthly_continuous));
                break;
            // For any other stored value, the item keeps the icon and title from the menu
            // resource.
            default:
        }
    }

    @Override
    public void onStartL() {
        super.onStartL();
        // Observation is re-added on every start because observers tied to the view lifecycle are
        // removed when the view is destroyed.
        observeData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        binding.recyclerView.setItemViewCacheSize(5);
        binding.recyclerView.setHasFixedSize(false);

        // A new adapter per view is needed because its constructor takes the current preferences
        // and settings.
        this.monthAdapter = new MonthAdapter(this);
        // With PREVENT_WHEN_EMPTY, the RecyclerView waits to restore its scroll position until
        // pages have arrived, instead of restoring against an empty list.
        monthAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(monthAdapter);
    }

    public void reloadAdapter() {

        this.monthAdapter = new MonthAdapter(this);
        binding.recyclerView.setAdapter(monthAdapter);
        // Observers are removed while the old LiveData is still reachable; after the next line it
        // can no longer be detached.
        this.viewModel.monthlyObserver.removeObservers(getViewLifecycleOwner());
        viewModel.monthlyObserver = null;
        viewModel.load(null);
        // observeData dereferences viewModel.monthlyObserver, which is null between these lines, so it must
        // run after loadPages.
        observeData();
    }

    public void observeData() {

        // The guard keeps repeated starts from stacking several MonthPeriodsObserver instances on
        // the same LiveData.
        if (!this.viewModel.monthlyObserver.hasObservers()) {
            this.viewModel.monthlyObserver.observe(getViewLifecycleOwner(), new MonthPeriodsObserver(this));
        }
    }

    /**
     * Holds a snapshot of preferences and profile values taken at construction, and uses it to
     * bind each month's ChartData to a chart view.
     */
    public static class MonthAdapter extends PagingDataAdapter {

        public String[] dayNames;
        public WeakReference<StepMonthlyFragment> fragmentRef;
        public String chartType;
        public Calendar calendar;
        public String trackerType;
        public String unitSystem;
        /**
         * Holds the daily step goal converted into the unit of trackerType; each bound chart
         * receives it as goalValue.
         */
        public float dailyAverage;
        public PeriodInfo profile;

        public MonthAdapter(StepMonthlyFragment fragment) {
            super(new MonthDiffCallback());

            // A weak reference lets the fragment be collected while the adapter survives;
            // onBindViewHolder checks for a cleared reference before use.
            this.fragmentRef = new WeakReference<>(fragment);
            this.chartType = fragment.getPreferences().getString
                    ("pref_step_chart_monthly_type", "CALENDAR");
            this.trackerType = fragment.getPreferences().getString
                    ("pref_step_chart_tracker_type", "STEP");

            // In STEP_ONLY device mode the step tracker is forced, whatever the stored preference
            // says.
            if (DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)) == DeviceCapabilities.STEP_ONLY) {
                trackerType = "STEP";
            }
            this.unitSystem = fragmentRef.get().getSettings().getDistanceUnit();
            // The last argument is the user's age in whole years, the Period from the stored birth
            // date to today. For example, a birth date 30 years and 11 months ago gives 30.
            this.profile = new PeriodInfo(
                    fragmentRef.get().getSettings().getGender(),
                    fragmentRef.get().getSettings().getUserHeight(),
                    fragmentRef.get().getSettings().getUserWeight(),
                    Period.between(ChartMath.toLocalDate(
                            Instant.ofEpochMilli(fragmentRef.get()
                                    .getSettings().getBirthDate())),
                            LocalDate.now()).getYears()
            );

            // The goal starts as a step count and is converted by the device mode's calculator.
            // STEP keeps it unchanged, and unknown tracker types or unit systems also leave the
            // raw step goal.
            this.dailyAverage = fragment.getSettings().getStepGoalDefault();
            switch (trackerType) {
                case "STEP":
                    // no conversion needed
                    break;
                case "DISTANCE": {
                    switch (unitSystem) {
                        case "METRIC":
                            dailyAverage = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)).getCalculator().calculateDistance
                                    ((int) dailyAverage, profile.gender,
                                            profile.height, profile.weight) / 1000.0f;
                            break;
                        case "IMPERIAL":
                            dailyAverage = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)).getCalculator().calculateDistance
                                    ((int) dailyAverage, profile.gender,
                                            profile.height, profile.weight);
                            // If the calculator returns 8000 for the goal, dailyAverage becomes
                            // 8000 / 1000 = 8.0, and then 8.0 * 0.6213712 ≈ 4.97.
                            dailyAverage /= 1000.0f;
                            dailyAverage *= 0.6213712f;
                            break;
                        default:
                            break;
                    }
                }
                break;
                case "CALORIE":
                    dailyAverage = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)).getCalculator().calculateCalories
                            ((int) dailyAverage, profile.gender,
                                    profile.height, profile.weight);
                    // The calorie result is scaled down by 1000, the same scaling
                    // StepWeeklyChartsView applies to entry.calorie. For example, 250000 becomes
                    // 250.
                    dailyAverage /= 1000.0f;
                    break;
                default:
                    break;
            }
            // The time fields are set to their minimum, midnight, once here. onBindViewHolder then
            // changes only the date, so every label timestamp falls at the start of a month's
            // first day.
            this.calendar = GregorianCalendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
            calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
            dayNames = MediaSessionCompat.e2();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Binding is skipped once onDestroy has cleared the reference or the fragment has been
            // collected.
            if (this.fragmentRef == null || fragmentRef.get() == null) {
                return;
            }
            StepMonthlyFragment monthlyFragment = fragmentRef.get();

            // Months come from the LiveData list by the same position as the paged item. A
            // position beyond that list, or a null list, leaves the holder unbound.
            List<MonthlyPeriodModel> months = (List<MonthlyPeriodModel>) monthlyFragment.viewModel.monthlyObserver.getValue();
            if (months == null || position >= months.size()) {
                return;
            }

            ChartData item = (ChartData) getItem(position);
            // A null item is a not-yet-loaded placeholder, so an empty ChartData is bound instead.
            if (item == null) {
                item = new ChartData();
            }

            MonthlyPeriodModel month = months.get(position);
            // The model's month is 1-based while Calendar months are 0-based; for example, month 3
            // becomes index 2, March.
            this.calendar.set(month.year, month.month - 1, 1);
            // FORMAT_NO_MONTH_DAY drops the day number, so the label shows only the month and year
            // of the first day.
            item.label = DateUtils.formatDateTime(monthlyFragment.getContext(),
                    calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY);

            MonthViewHolder monthViewHolder = (MonthViewHolder) holder;

            // The entries are handed over before the display fields are set, so the chart has both
            // data and settings when it next draws.
            monthViewHolder.binding.setChartData(item);
            monthViewHolder.binding.chart.setStepEntries(item);
            StepMonthlyChartsView chart = monthViewHolder.binding.chart;
            chart.viewMode = chartType;
            chart.chartType = trackerType;
            chart.unitSystem = unitSystem;
            chart.goalValue = dailyAverage;
            chart.setDayNames(dayNames);
            // Bindings are applied now rather than on the next frame, so a recycled holder is
            // measured with this month's data instead of the previous one.
            monthViewHolder.binding.executePendingBindings();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ItemStepMonthlyBinding binding = (ItemStepMonthlyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_step_monthly, parent, false, null);
            // The fragment reference is read without a null check here, so holders must be created
            // only while the fragment is alive.
            binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());

            RecyclerView.ViewHolder viewHolder = new MonthViewHolder(binding);
            RecyclerView.LayoutParams layoutParams;

            // Row height depends on the style captured at construction: 412dp for CALENDAR and
            // 200dp for COMPACT. Any other value keeps the height from item_step_monthly.
            switch (chartType) {
                case "CALENDAR":
                    layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                    layoutParams.height = (int) UiHelper.dpToPx(412.0f, fragmentRef.get().getContext());
                    viewHolder.itemView.setLayoutParams(layoutParams);
                    break;
                case "COMPACT":
                    layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                    layoutParams.height = (int) UiHelper.dpToPx(200.0f, fragmentRef.get().getContext());
                    viewHolder.itemView.setLayoutParams(layoutParams);
                    break;
                default:
                    break;
            }
            return viewHolder;
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {

            public ItemStepMonthlyBinding binding;

            public MonthViewHolder(ItemStepMonthlyBinding binding) {
                super(binding.getRoot());

                this.binding = binding;
            }
        }
    }

    /**
     * Items match by id; contents match when the id and the days' activity are equal.
     */
    public static class MonthDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Objects.equals makes two null dayEntries count as equal, so placeholders with the
            // same id are not rebound.
            return ((ChartData) oldItem).id == ((ChartData) newItem).id && Objects.equals(((ChartData) oldItem).dayEntries, ((ChartData) newItem).dayEntries);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((ChartData) oldItem).id == ((ChartData) newItem).id;
        }
    }

    public static class MonthLoader extends AsyncDataLoader {

        public final MonthAdapter adapter;

        public MonthLoader(MonthAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public Object getRefreshKey(PagingState holder) {
            // On refresh, the anchor position becomes the new key, which loadFuture reads as the
            // starting offset.
            return holder.getAnchorPosition();
        }

        @Override
        public ListenableFuture loadFuture(PagingSource.LoadParams loadKey) {
            // The first load has no key, so it starts at offset 0; later pages pass the integer
            // key they were given.
            int offset = loadKey.getKey() != null ? (Integer) loadKey.getKey() : 0;

            MonthPageTask task = new MonthPageTask(this, offset, loadKey);
            // This fails at once with a NullPointerException if the application context is not set
            // up, before the database is touched.
            Objects.requireNonNull(AppContext.getInstance());
            // The task runs on the database's secondary executor; the returned future completes
            // with whatever the task produces, or fails if it throws.
            return Futures.submit(task, AppContext.instance.getDatabase().getDbHolder().secondary);
        }
    }
}

/*
 * Shows a paged list of weekly step charts. The fragment gets a ChartsViewModel scoped to its
 * parent fragment and inflates a data-bound layout. It fills a RecyclerView through
 * StepChartAdapter and observes viewModel.weeklyObserver with a StepWeeklyObserver from each
 * start. The adapter works out the tracker type, unit system, user profile and goal value once,
 * when it is built, and every chart it binds reuses them. Each paged item is paired with the entry
 * at the same index in the fragment's dailyPeriods list. StepWeeklyDataSource loads pages by
 * running StepDataCallable on the database's secondary executor, and DiffCallback compares items
 * by id and day data.
 */
package hu.selronia.haylou.hello.ui.step;

import android.os.Bundle;
import app.device.DeviceService;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.WeeklyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import java.lang.ref.WeakReference;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.ChartItemBinding;
import unnamed.ChartMath;
import unnamed.DailyChartData;
import app.charts.ChartsViewModel;
import app.device.DeviceCapabilities;
import unnamed.PeriodInfo;
import unnamed.StepDataCallable;
import unnamed.StepWeeklyBinding;
import unnamed.StepWeeklyObserver;
import androidx.lifecycle.ViewModelProvider;
import unnamed.AsyncDataLoader;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;

public final class StepWeeklyFragment extends BaseFragmentAbstract {
    public ChartsViewModel viewModel;
    public StepWeeklyBinding binding;
    public List<WeeklyPeriodModel> dailyPeriods = new ArrayList<>();
    public StepChartAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoping the view model to the parent fragment returns the same ChartsViewModel to every
        // fragment that asks that parent, so chart state lives as long as the parent rather than
        // this view.
        viewModel = new ViewModelProvider(getParentFragment()).get(ChartsViewModel.class);

        binding = (StepWeeklyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_weekly, container, false, null);
        // With the view lifecycle as owner, LiveData expressions in the layout update only while
        // this view exists and stop once it is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final RecyclerView recyclerView = binding.recyclerView;

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setPreserveFocusAfterLayout(true);
        // Fixed size tells the RecyclerView that item changes never resize it, and the cache keeps
        // up to ten off-screen item views bound so scrolling back needs no rebind.
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setHasFixedSize(true);

        adapter = new StepChartAdapter(StepWeeklyFragment.this);
        // Paged data arrives asynchronously, so restoring the scroll position is held back until
        // the adapter has items; restoring into an empty list would lose the position.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds the adapter so that changed preferences (tracker type, units, profile, goal) take
     * effect. It then drops the observers and the observable, asks the view model to load again
     * and re-observes. observeData dereferences weeklyObserver, so load(null) must have set it
     * again.
     */
    public void setupAdapter() {
        adapter = new StepChartAdapter(StepWeeklyFragment.this);
        binding.recyclerView.setAdapter(adapter);
        viewModel.weeklyObserver.removeObservers(getViewLifecycleOwner());
        viewModel.weeklyObserver = null;
        viewModel.load(null);
        observeData();
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            // The weak reference is cleared and the adapter's fields are dropped so that no chart
            // keeps this fragment or its settings after destruction.
            adapter.fragmentRef.clear();
            adapter.fragmentRef = null;
            adapter.trackerType = null;
            adapter.units = null;
            adapter.profile = null;
            adapter.startOfDay = null;
            adapter = null;
        }

        dailyPeriods.clear();
        // Once dailyPeriods is null, onBindViewHolder's null check makes any late bind skip its
        // work.
        dailyPeriods = null;

        binding = null;

        super.onDestroy();
    }

    @Override
    public void onStartL() {
        super.onStartL();

        // This runs on every start; observeData's guard stops a second observer from being added
        // when the first is still attached.
        observeData();
    }

    public final void observeData() {
        // Observe the period data only once
        if (!viewModel.weeklyObserver.hasObservers()) {
            // The observer is tied to the view lifecycle, so LiveData removes it when the view is
            // destroyed, and the next start registers a fresh one.
            viewModel.weeklyObserver.observe(getViewLifecycleOwner(), new StepWeeklyObserver(StepWeeklyFragment.this));
        }
    }

    /**
     * Binds DailyChartData pages to chart item views and applies the same goal, units and day
     * names to every chart.
     */
    public static class StepChartAdapter extends PagingDataAdapter {
        public WeakReference<StepWeeklyFragment> fragmentRef;

        public String[] dayNames;
        public float averageValue;
        public String trackerType;
        public String units;
        public PeriodInfo profile;
        public Calendar startOfDay;

        public StepChartAdapter(final StepWeeklyFragment fragment) {
            super(new DiffCallback());

            this.fragmentRef = new WeakReference<>(fragment);

            // The tracker type defaults to "STEP" when the preference is missing, and it is forced
            // back to "STEP" whenever the device mode is DEFAULT.
            trackerType = fragment.getPreferences().getString("pref_step_chart_tracker_type", "STEP");

            if (DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)) == DeviceCapabilities.DEFAULT) {
                trackerType = "STEP";
            }

            units = fragmentRef.get().getSettings().getDistanceUnit();
            // Age is the whole number of years between the stored birth date and today; a birth
            // date 30 years and 2 months ago gives 30.
            profile = new PeriodInfo(fragmentRef.get().getSettings().getGender(), fragmentRef.get().getSettings().getUserHeight(), fragmentRef.get().getSettings().getUserWeight(), Period.between(ChartMath.toLocalDate(Instant.ofEpochMilli(fragmentRef.get().getSettings().getBirthDate())), LocalDate.now()).getYears());
            // The goal starts as the step goal and is converted into the unit the chosen tracker
            // displays.
            averageValue = fragment.getSettings().getStepGoalDefault();

            switch (trackerType) {
                case "STEP":
                    break;
                case "DISTANCE": {
                    switch (units) {
                        case "METRIC": {
                            // In metric, the calculator's distance for the goal is divided by
                            // 1000; a result of 8000 gives a goal of 8.0.
                            averageValue = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)).getCalculator().calculateDistance((int) averageValue, profile.gender, profile.height, profile.weight) / 1000f;
                        }
                        break;
                        case "IMPERIAL": {
                            averageValue = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)).getCalculator().calculateDistance((int) averageValue, profile.gender, profile.height, profile.weight);
                            // In imperial, the distance is divided by 1000 and then multiplied by
                            // the kilometres-to-miles factor; 8000 becomes 8.0 and then about
                            // 4.97.
                            averageValue = averageValue / 1000 * 0.6213712f;
                        }
                        break;
                    }
                }
                break;
                case "CALORIE": {
                    // Calories are divided by 1000 as well. Any tracker type or unit string not
                    // matched above leaves the step goal unchanged, because neither switch has a
                    // default.
                    averageValue = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)).getCalculator().calculateCalories((int) averageValue, profile.gender, profile.height, profile.weight) / 1000f;
                }
                break;
            }

            startOfDay = GregorianCalendar.getInstance();
            // Each time field is set to its smallest value, which moves the calendar to the start
            // of the current day in the default time zone.
            startOfDay.set(Calendar.HOUR_OF_DAY, startOfDay.getActualMinimum(Calendar.HOUR_OF_DAY));
            startOfDay.set(Calendar.MINUTE, startOfDay.getActualMinimum(Calendar.MINUTE));
            startOfDay.set(Calendar.SECOND, startOfDay.getActualMinimum(Calendar.SECOND));
            startOfDay.set(Calendar.MILLISECOND, startOfDay.getActualMinimum(Calendar.MILLISECOND));

            dayNames = MediaSessionCompat.e2();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChartViewHolder h = (ChartViewHolder) holder;

            // The bind is skipped when the fragment is gone or its period list is shorter than the
            // paged data, because the two lists are read at the same index.
            if (fragmentRef != null && fragmentRef.get() != null) {
                StepWeeklyFragment fragment = fragmentRef.get();
                List<WeeklyPeriodModel> dailyPeriods = fragment.dailyPeriods;

                if (dailyPeriods != null && position < dailyPeriods.size()) {
                    // getItem returns null for a page position that has not loaded yet, so an
                    // empty DailyChartData is drawn until the real item arrives.
                    DailyChartData data = (DailyChartData) getItem(position);
                    if (data == null) {
                        data = new DailyChartData();
                    }

                    WeeklyPeriodModel periodModel = dailyPeriods.get(position);
                    // The label shows only abbreviated dates, from the period's start and end
                    // times in milliseconds.
                    data.dateRange = DateUtils.formatDateRange(fragment.getContext(), periodModel.timeStart, periodModel.timeEnd, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                    h.binding.setData(data);
                    h.binding.chartsView.setStepEntries(data);
                    h.binding.chartsView.setDayNames(dayNames);
                    h.binding.chartsView.trackerType = trackerType;
                    h.binding.chartsView.unitSystem = units;
                    h.binding.chartsView.goalValue = averageValue;
                    // Executing the bindings now, rather than on the next frame, keeps a recycled
                    // view from briefly showing the previous item's data.
                    h.binding.executePendingBindings();
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

            final ChartItemBinding binding = (ChartItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_step_weekly, parent, false, null);
            // Creating a holder expects the fragment to still be alive, because its view lifecycle
            // becomes the item binding's owner.
            binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());

            return new ChartViewHolder(binding);
        }

        public class ChartViewHolder extends RecyclerView.ViewHolder {
            public ChartItemBinding binding;

            public ChartViewHolder(final ChartItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Paging source for the weekly charts; it keeps the adapter so that the page-loading callable
     * can reach it through this source.
     */
    public static class StepWeeklyDataSource extends AsyncDataLoader {
        public final StepChartAdapter adapter;

        public StepWeeklyDataSource(final StepChartAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        // Key used to reload the current state
        @Override
        public Object getRefreshKey(@NonNull PagingState state) {
            // Refreshing restarts from the position the user was last anchored at, which is null
            // before any item has been accessed.
            return state.getAnchorPosition();
        }

        // Loads a page on the database executor
        @Override
        public ListenableFuture loadFuture(@NonNull PagingSource.LoadParams params) {
            int initial = 0;

            // The first load has no key and starts at 0; later pages pass their own integer key.
            if (params.getKey() != null) {
                initial = (int) params.getKey();
            }

            StepDataCallable callable = new StepDataCallable(this, initial, params);
            // Fails at once with a NullPointerException when the application context is not set,
            // instead of failing later inside the callable.
            Objects.requireNonNull(AppContext.getInstance());
            // The page is built off the main thread on the database's secondary executor, and
            // Paging waits on the returned future.
            return Futures.submit(callable, AppContext.instance.getDatabase().getDbHolder().secondary);
        }
    }

    public static class DiffCallback extends DiffUtil.ItemCallback {
        // Contents match when their ids and their days' activity are equal
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ((DailyChartData) oldItem).id == ((DailyChartData) newItem).id && Objects.equals(((DailyChartData) oldItem).dayData, ((DailyChartData) newItem).dayData);
        }

        // Items match when their ids are equal
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // This decides identity only, so an item whose day data changed keeps its view and is
            // rebound rather than replaced.
            return ((DailyChartData) oldItem).id == ((DailyChartData) newItem).id;
        }
    }

    /**
     * All four of these overrides return false in this fragment.
     */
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
}

/*
 * Shows step history as a vertical list of weekly charts, one row per week. onCreateView takes the
 * ChartViewModel shared through the parent fragment and inflates the layout, then onViewCreated
 * sets up the RecyclerView and a WeeklyAdapter. Each resume calls observeData to watch the view
 * model's weekly periods. WeeklyAdapter reads chart type, unit, step distance and user profile
 * once, at construction, and binds each row from its adapter item plus the entry at the same
 * position in the fragment's periods list. WeeklyPageLoader runs page loads on the disk I/O
 * executor, and reload rebuilds both the adapter and the observation.
 */
package hu.selronia.tibowa.ui.step;

import helpers.ThreadPoolHelper;

import LPT9.i0_2;
import LPT9.l0_2;
import LPT9.lpt9_2;
import LPT9.m0_2;

import recycler.RecyclerUtils;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.lpt4;

import utils.CalendarUtils;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import databinding.WeeklyFragmentBinding;
import databinding.WeeklyRowBinding;

import callbacks.WeeklyObserver;
import callbacks.WeeklyLoadTask;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.model.WeeklyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import models.UserProfile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

import viewmodel.ChartViewModel;
import viewmodel.WeeklyItem;

public final class StepWeeklyFragment extends BaseFragmentAbstract {

    public WeeklyFragmentBinding binding;

    public WeeklyAdapter adapter;

    public ChartViewModel viewModel;

    /**
     * Row data read by position in WeeklyAdapter.final_; onDestroy sets it to null, and the
     * adapter checks for that before indexing.
     */
    public ArrayList<WeeklyPeriodModel> periods = new ArrayList<>();

    @Override
    public boolean isSwipeRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isOverlayEnabled() {
        return false;
    }

    @Override
    public boolean isAnimating() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Clearing and dropping the list makes any bind that arrives after destruction return
        // early instead of indexing stale rows.
        if (periods != null) {
            periods.clear();
            periods = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached while binding is still non-null, because binding is set to null
        // below. Clearing the weak reference makes late calls to final_ see no fragment and
        // return.
        if (adapter != null) {
            binding.recyclerView.setAdapter(null);
            adapter.fragment.clear();
            adapter.fragment = null;
            adapter.chartType = null;
            adapter.unit = null;
            adapter.profile = null;
            adapter.calendar = null;
            adapter = null;
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        initView(view, b, false, false);
        // Vertical, non-reversed list. With an item view cache of 10, up to ten off-screen rows
        // are kept bound. Fixed size means adapter changes do not re-measure the RecyclerView
        // itself.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        RecyclerUtils.setup(binding.recyclerView);
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        binding.recyclerView.setHasFixedSize(true);

        // The adapter is built only here, after the view exists, because its constructor reads
        // preferences and settings through this fragment.
        adapter = new WeeklyAdapter(this);
        adapter.static_(2);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFragmentPause() {
    }

    @Override
    public void onFragmentResume() {
        observeData();
    }

    /**
     * The observer is bound to the view lifecycle owner, so LiveData drops it when this view is
     * destroyed.
     */
    public void observeData() {
        if (!viewModel.weeklyPeriods.try_()) {
            viewModel.weeklyPeriods.observe(this.getViewLifecycleOwner(),
                    new WeeklyObserver(this, 16));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

        // Scoped to the parent fragment, so any other child of that parent asking for
        // ChartViewModel gets this same instance.
        viewModel = new ViewModelProvider(getParentFragment())
                .get(ChartViewModel.class);

        binding = WeeklyFragmentBinding.inflate(inflater, container);

        binding.setLifecycleOwner(this.getViewLifecycleOwner());

        return binding.getRoot();
    }

    /**
     * A fresh adapter re-reads chart type, unit and profile. Observers are removed before the
     * field is set to null, since the reference is lost afterwards. observeData reads
     * weeklyPeriods again, so it runs only after reset(null).
     */
    public void reload() {
        if (binding != null) {
            adapter = new WeeklyAdapter(this);
            binding.recyclerView.setAdapter(adapter);
            viewModel.weeklyPeriods.removeObservers(this.getViewLifecycleOwner());
            viewModel.weeklyPeriods = null;
            viewModel.reset(null);
            observeData();
        }
    }

    public static final class WeeklyPageLoader extends lpt9_2 {
        public final WeeklyAdapter adapter;

        public WeeklyPageLoader(WeeklyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public Object do_(m0_2 state) {
            return state.do__2;
        }

        @Override
        public ListenableFuture for_(l0_2.aux params) {
            // A null key from params means the first page, 0; otherwise the key is unboxed as an
            // Integer.
            int page = 0;
            if (params.do_() != null) {
                page = (Integer) params.do_();
            }

            WeeklyLoadTask task = new WeeklyLoadTask(this, page, params, 7);
            ThreadPoolHelper.initialize();

            // The task runs on AppDatabase's disk I/O executor, and the returned future completes
            // with the task's result.
            return Futures.submit(task, AppDatabase.appExecutors.diskIO);
        }
    }

    public static final class WeeklyAdapter extends i0_2 {
        public Calendar calendar;

        public WeakReference<StepWeeklyFragment> fragment;

        public WeeklyAdapter(StepWeeklyFragment fragment) {
            super(new WeeklyDiffCallback());

            this.fragment = new WeakReference<>(fragment);
            // Chart type comes from preferences and defaults to "STEP". It is forced back to
            // "STEP" whenever ThreadPoolHelper.isEnabled() returns false.
            this.chartType = fragment.getPrefs().getString("pref_step_chart_tracker_type",
                    "STEP");

            if (!ThreadPoolHelper.isEnabled()) {
                this.chartType = "STEP";
            }

            this.unit = this.fragment.get().getSettings().getUnit();

            ArrayMap<String, Object> userProfile = this.fragment.get().getSettings().getValues();

            // The profile values are cast straight from the settings map, so each key must hold a
            // value of the matching type.
            this.profile = new UserProfile((String)userProfile
                    .get("pref_user_gender"), (Integer)userProfile
                    .get("pref_user_height"), (Integer)userProfile
                    .get("pref_user_weight"), (Integer)userProfile
                    .get("pref_user_birthday_years_old"));

            distance = fragment.getSettings().getDistance();

            float _distance = distance;

            // Converts the stored step distance for the chosen chart type. "CALORIE" divides the
            // calorie result by 1000. "DISTANCE" divides the step-length result by 1000, and for
            // "IMPERIAL" also multiplies by 0.6213712; a result of 5000 gives 5 and then about
            // 3.107. "STEP", and any unit other than the two listed, leave the value unchanged.
            switch (this.chartType) {
                case "CALORIE":
                    _distance = androidx.appcompat.widget.com7_2.new_()
                            .goto_()
                            .switch_().calculateCalories((int) distance, this.profile.gender,
                                    this.profile.height, this.profile.weight) / 1000f;
                    break;

                case "DISTANCE":
                    switch (this.unit) {
                        case "METRIC":
                            _distance = androidx.appcompat.widget.com7_2.new_()
                                    .goto_()
                                    .switch_().calculateStepLength((int) distance, this.profile.gender,
                                            this.profile.height) / 1000f;
                            break;
                        case "IMPERIAL":
                            // kilometres to miles
                            _distance = androidx.appcompat.widget.com7_2.new_()
                                    .goto_()
                                    .switch_().calculateStepLength((int) distance, this.profile.gender,
                                            this.profile.height) / 1000f * 0.6213712F;
                            break;
                    }
                    break;
            }

            distance = _distance;

            // Truncates the current time to the start of today. The day names and weekday order
            // below are derived once from it and shared by every row.
            calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
            calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

            dayNames = CalendarUtils.getDayNames(calendar);
            dayOfWeek = CalendarUtils.getDayOfWeek(calendar);
        }

        public String chartType, unit;
        public float distance;
        public UserProfile profile;
        public String[] dayNames;
        public int[] dayOfWeek;

        @Override
        public RecyclerView.ViewHolder super_(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            WeeklyRowBinding binding = (WeeklyRowBinding) ViewDataBinding.class_(layoutInflater,
                    R.layout.row_step_weekly, parent, false, null);
            // Row bindings follow the fragment's view lifecycle, so their LiveData updates stop
            // with that view.
            binding.setLifecycleOwner(this.fragment.get().getViewLifecycleOwner());
            return new WeeklyViewHolder(binding);
        }

        @Override
        public void final_(RecyclerView.ViewHolder holder, int position) {
            WeeklyViewHolder viewHolder = (WeeklyViewHolder)holder;

            // Rows can still be bound after onDestroyView has cleared the weak reference, or after
            // onDestroy has set periods to null; both cases return without touching the holder.
            if (fragment  == null || fragment.get() == null) return;

            StepWeeklyFragment f = fragment.get();

            if (f.periods == null || position >= f.periods.size()) {
                return;
            }

            WeeklyItem item = (WeeklyItem) this.throws_(position);

            if (item == null) {
                // An absent item is replaced with an empty WeeklyItem, so the label and chart
                // still get an object to bind.
                item = new WeeklyItem();
            }

            WeeklyPeriodModel p = f.periods.get(position);

            // The label is taken from the periods entry at the same position, not from the item.
            // It is formatted as an abbreviated date range.
            item.label =  DateUtils.formatDateRange(f.getContext(), p.timeStart,
                    p.timeEnd, DateUtils.FORMAT_ABBREV_ALL |
                            DateUtils.FORMAT_SHOW_DATE);

            // Every chart field is set on each bind because holders are reused across positions;
            // skipping one would leave values from an earlier row.
            viewHolder.binding.setItem(item);
            viewHolder.binding.chartView.setData(item);
            viewHolder.binding.chartView.setDayNames(dayNames);
            viewHolder.binding.chartView.setDayOfWeek(dayOfWeek);
            viewHolder.binding.chartView.chartType = chartType;
            viewHolder.binding.chartView.unit = unit;
            viewHolder.binding.chartView.distance = distance;
            viewHolder.binding.try_();
        }

        public final class WeeklyViewHolder extends RecyclerView.ViewHolder {

            public WeeklyRowBinding binding;

            public WeeklyViewHolder(WeeklyRowBinding b) {
                super(b.getRoot());
                this.binding = b;
            }
        }
    }

    /**
     * Both checks compare period by reference. Two items count as the same, with the same
     * contents, only when they hold the identical period object; an equal but distinct period
     * counts as a change.
     */
    public static final class WeeklyDiffCallback extends lpt4.com1_2 {
        @Override
        public boolean do_(Object oldItem, Object newItem) {
            return ((WeeklyItem) oldItem).period == ((WeeklyItem) newItem).period;
        }

        @Override
        public boolean if_(Object oldItem, Object newItem) {
            return ((WeeklyItem) oldItem).period == ((WeeklyItem) newItem).period;
        }
    }
}

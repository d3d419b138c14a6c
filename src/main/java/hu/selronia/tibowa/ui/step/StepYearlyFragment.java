/*
 * Shows step history as a vertical list of yearly charts labelled by year. It shares
 * ChartViewModel with its parent fragment and observes the view model's yearly periods on every
 * resume. YearlyAdapter reads chart type, unit and month names once, at construction. Unlike the
 * weekly list, it keeps no list of its own: it checks positions against the view model's current
 * yearly period value. YearlyPageLoader runs page loads on the disk I/O executor, and reload
 * rebuilds the adapter and re-observes.
 */
package hu.selronia.tibowa.ui.step;

import helpers.ThreadPoolHelper;

import LPT9.i0_2;
import LPT9.l0_2;
import LPT9.lpt9_2;
import LPT9.m0_2;

import recycler.RecyclerUtils;

import android.os.Bundle;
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

import databinding.YearlyFragmentBinding;
import databinding.YearlyRowBinding;

import callbacks.MonthlyObserver;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import watchface.YearlyPeriodModel;

import loaders.MonthlyLoadTask;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import viewmodel.ChartViewModel;
import viewmodel.YearlyItem;

public final class StepYearlyFragment extends BaseFragmentAbstract {

    public YearlyFragmentBinding binding;

    public YearlyAdapter adapter;

    public ChartViewModel viewModel;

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
    public void onCreate(Bundle b) {
        super.onCreate(b);

        // Declares that this fragment adds items to the options menu, so the host calls its menu
        // callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before binding is set to null. Clearing the weak reference makes
        // later binds return early.
        if (adapter != null) {
            binding.recyclerView.setAdapter(null);
            adapter.fragment.clear();
            adapter.fragment = null;
            adapter.chartType = null;
            adapter.unit = null;
            adapter.monthNames = null;
            adapter.calendar = null;
            adapter = null;
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        initView(view, b, false, false);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        RecyclerUtils.setup(binding.recyclerView);
        // Same list setup as the weekly view: vertical, ten cached off-screen rows, and fixed size
        // so adapter changes skip re-measuring the RecyclerView.
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        binding.recyclerView.setHasFixedSize(true);

        adapter = new YearlyAdapter(this);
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
     * The observation is tied to the view lifecycle owner and ends when the view is destroyed.
     */
    public void observeData() {
        if (!viewModel.yearlyPeriods.try_()) {
            viewModel.yearlyPeriods.observe(this.getViewLifecycleOwner(),
                    new MonthlyObserver(this, 22));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

        // Scoped to the parent fragment, so sibling children share one ChartViewModel instance.
        viewModel = new ViewModelProvider(getParentFragment())
                .get(ChartViewModel.class);

        binding = YearlyFragmentBinding.inflate(inflater, container);

        binding.setLifecycleOwner(this.getViewLifecycleOwner());

        return binding.getRoot();
    }

    /**
     * The new adapter re-reads chart preferences and settings. removeObservers must run before
     * yearlyPeriods is set to null, and observeData reads the field again only after reset(null).
     */
    public void reload() {
        if (binding != null) {
            adapter = new YearlyAdapter(this);
            binding.recyclerView.setAdapter(adapter);
            viewModel.yearlyPeriods.removeObservers(this.getViewLifecycleOwner());
            viewModel.yearlyPeriods = null;
            viewModel.reset(null);
            observeData();
        }
    }

    public static final class YearlyPageLoader extends lpt9_2 {
        public final YearlyAdapter adapter;

        public YearlyPageLoader(YearlyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public Object do_(m0_2 state) {
            return state.do__2;
        }

        @Override
        public ListenableFuture for_(l0_2.aux params) {
            // A null key from params means page 0.
            int page = 0;
            if (params.do_() != null) {
                page = (Integer) params.do_();
            }

            MonthlyLoadTask task = new MonthlyLoadTask(this, page, params, 5);
            ThreadPoolHelper.initialize();

            // The load runs on AppDatabase's disk I/O executor, and the future carries the task's
            // result.
            return Futures.submit(task, AppDatabase.appExecutors.diskIO);
        }
    }

    public static final class YearlyAdapter extends i0_2 {
        public Calendar calendar;

        public WeakReference<StepYearlyFragment> fragment;

        public YearlyAdapter(StepYearlyFragment fragment) {
            super(new YearlyDiffCallback());

            this.fragment = new WeakReference<>(fragment);
            // Defaults to "STEP" and is forced to "STEP" when ThreadPoolHelper.isEnabled() returns
            // false.
            this.chartType = fragment.getPrefs().getString("pref_step_chart_tracker_type",
                    "STEP");

            if (!ThreadPoolHelper.isEnabled()) {
                this.chartType = "STEP";
            }

            this.unit = this.fragment.get().getSettings().getUnit();

            ArrayMap<String, Object> userProfile = this.fragment.get().getSettings().getValues();

            // read but not used by the yearly chart
            String gender = (String)userProfile.get("pref_user_gender");
            int height = (Integer)userProfile.get("pref_user_height");
            int weight = (Integer)userProfile.get("pref_user_weight");
            int userBirthdayYears = (Integer)userProfile.get("pref_user_birthday_years_old");

            // Truncates the current time to the start of today before deriving month names, which
            // every row then shares.
            calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
            calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

            monthNames = CalendarUtils.getMonthNames(calendar);
        }

        public String chartType, unit;
        public String[] monthNames;

        @Override
        public RecyclerView.ViewHolder super_(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            YearlyRowBinding binding = (YearlyRowBinding) ViewDataBinding.class_(layoutInflater,
                    R.layout.row_step_yearly, parent, false, null);
            // Row bindings use the fragment's view lifecycle as their owner.
            binding.setLifecycleOwner(this.fragment.get().getViewLifecycleOwner());
            return new YearlyViewHolder(binding);
        }

        @Override
        public void final_(RecyclerView.ViewHolder holder, int position) {
            YearlyViewHolder viewHolder = (YearlyViewHolder)holder;

            // A cleared weak reference, from onDestroyView, makes late binds return here.
            if (fragment  == null || fragment.get() == null) return;

            StepYearlyFragment f = fragment.get();

            // Rows are checked against the view model's current value, so a position past its
            // size, or no value at all, skips the bind.
            List<YearlyPeriodModel> periods = f.viewModel.yearlyPeriods.getValue();

            if (periods == null || position >= periods.size()) {
                return;
            }

            YearlyItem item = (YearlyItem) this.throws_(position);

            if (item == null) {
                item =  new YearlyItem();
            }

            // %tY renders the period start time as a four-digit year. The label is rewritten on
            // every bind.
            item.label = String.format("%tY", item.period.timeStart);
            viewHolder.binding.setItem(item);
            viewHolder.binding.chartView.setData(item);
            viewHolder.binding.chartView.chartType = chartType;
            viewHolder.binding.chartView.unit = unit;
            // Offset is reset to 0 on each bind so a reused holder does not keep another row's
            // value.
            viewHolder.binding.chartView.offset = 0f;
            viewHolder.binding.chartView.setMonthNames(monthNames);
            viewHolder.binding.try_();
        }

        public final class YearlyViewHolder extends RecyclerView.ViewHolder {

            public YearlyRowBinding binding;

            public YearlyViewHolder(YearlyRowBinding b) {
                super(b.getRoot());
                this.binding = b;
            }
        }
    }

    /**
     * Both checks compare period by reference: only the identical period object counts as the same
     * item with unchanged contents.
     */
    public static final class YearlyDiffCallback extends lpt4.com1_2 {
        @Override
        public boolean do_(Object oldItem, Object newItem) {
            return ((YearlyItem) oldItem).period == ((YearlyItem) newItem).period;
        }

        @Override
        public boolean if_(Object oldItem, Object newItem) {
            return ((YearlyItem) oldItem).period == ((YearlyItem) newItem).period;
        }
    }
}

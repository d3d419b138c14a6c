/*
 * Shows a scrolling list where each row is a chart for one period, with the data shared from the
 * parent fragment's MonthlyChartsViewModel. onCreateView must run first: it obtains the ViewModel
 * and inflates the binding that onViewCreated and onStartL then use. The adapter gets chart data
 * from paged PeriodItem objects and the row's date label from the fragment's periods list at the
 * same position, so the two must line up by index. PulseDataSource turns a page key into a
 * PeriodsLoadTask and runs it on a database executor. onDestroy breaks the adapter's links back to
 * the fragment and drops the list and the binding.
 */
package hu.selronia.haylou.hello.ui.pulse;

import android.os.Bundle;
import app.device.AppContext;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import unnamed.AsyncDataLoader;
import androidx.paging.PagingState;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import unnamed.FragmentPulseWeeklyBinding;
import unnamed.ItemPulseDayBinding;
import unnamed.PeriodItem;
import unnamed.PeriodsLoadTask;
import unnamed.PeriodsObserver;
import app.pulse.MonthlyChartsViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class PulseWeeklyFragment extends BaseFragmentAbstract {

    /**
     * Set in onCreateView and nulled in onDestroy, so it is only usable between those two calls.
     */
    public FragmentPulseWeeklyBinding binding;

    public MonthlyChartsViewModel viewModel;
    public PulseWeeklyAdapter weeklyAdapter;

    /**
     * Read by index in onBindViewHolder, so entry i must describe the same period as adapter item
     * i. onDestroy sets it to null, and the adapter checks for that.
     */
    public List<DailyPeriodModel> periods = new ArrayList<>();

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Instance is managed by Parent.
        viewModel = new ViewModelProvider(getParentFragment()).get(MonthlyChartsViewModel.class);
        // The ViewModel comes from the parent fragment, so this fragment shares the parent's
        // MonthlyChartsViewModel instance.
        binding = (FragmentPulseWeeklyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pulse_weekly, container, false, null);

        // Specify the view lifecycle owner as the lifecycle owner of the binding. This is used so that
        // the binding can observe LiveData updates
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Gives the layout's binding expressions the shared ViewModel.
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The cache keeps ten off-screen rows bound before they are recycled. Fixed size tells
        // RecyclerView that changes to the adapter's contents never change the list's own size.
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setHasFixedSize(true);

        // The adapter holds the fragment only through a WeakReference, so a retained adapter does
        // not keep the fragment alive.
        weeklyAdapter = new PulseWeeklyAdapter(this);
        // Saved scroll state is held back until the adapter has items, so a restore is not lost on
        // an empty first page.
        weeklyAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(weeklyAdapter);
    }

    @Override
    public void onStartL() {
        super.onStartL();

        // The observer is added only when the LiveData has no observers, so repeated onStartL
        // calls do not stack observers on the shared ViewModel.
        if (!viewModel.pulseRecordsSince.hasObservers()) {
            viewModel.pulseRecordsSince.observe(getViewLifecycleOwner(), new PeriodsObserver(this));
        }
    }

    @Override
    public void onDestroy() {
        /*
         * Memory leak fixes.
         */
        // Adapter stuff
        if (weeklyAdapter != null) {
            // After the reference is cleared, onBindViewHolder finds it null and returns at once.
            weeklyAdapter.fragmentRef.clear();
            weeklyAdapter.fragmentRef = null;
            weeklyAdapter.calendar = null;
        }
        weeklyAdapter = null;

        // Data
        periods.clear();
        // The adapter's null check on periods relies on this.
        periods = null;

        // Binding must NULL
        binding = null;
        super.onDestroy();
    }

    /**
     * Each row pairs a paged PeriodItem with the same-index DailyPeriodModel and turns the item's
     * min and max into chart gridlines.
     */
    public static class PulseWeeklyAdapter extends PagingDataAdapter<PeriodItem, PulseWeeklyAdapter.DayViewHolder> {

        public WeakReference<PulseWeeklyFragment> fragmentRef;
        public Calendar calendar;
        public String[] dayNames;

        public PulseWeeklyAdapter(final PulseWeeklyFragment fragment) {
            super(new ItemDiffCallback());

            this.fragmentRef = new WeakReference<>(fragment);
            this.calendar = Calendar.getInstance();
            // Each field from hour to millisecond is set to its minimum, so the calendar holds the
            // start of the current day.
            this.calendar.set(Calendar.HOUR_OF_DAY, this.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            this.calendar.set(Calendar.MINUTE, this.calendar.getActualMinimum(Calendar.MINUTE));
            this.calendar.set(Calendar.SECOND, this.calendar.getActualMinimum(Calendar.SECOND));
            this.calendar.set(Calendar.MILLISECOND, this.calendar.getActualMinimum(Calendar.MILLISECOND));

            this.dayNames = MediaSessionCompat.e2(); // Day names shown by the chart
        }

        @Override
        public DayViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final ItemPulseDayBinding itemBinding = (ItemPulseDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pulse_day, parent, false, null);
            // Row bindings follow the fragment's view lifecycle, so LiveData in a row stops
            // updating when the fragment's view is destroyed.
            itemBinding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());
            return new DayViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(final DayViewHolder holder, final int position) {
            // The early returns leave the holder showing whatever it was last bound to.
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }

            PulseWeeklyFragment localFragment = fragmentRef.get();

            // The label comes from periods and not from the item, so a position beyond that list
            // cannot be labelled and is skipped.
            if (localFragment.periods == null || position >= localFragment.periods.size()) {
                return;
            }

            PeriodItem item = getItem(position);

            // A null item from the paging adapter is replaced with a new PeriodItem, so the row
            // still gets a date label.
            if (item == null) {
                item = new PeriodItem();
            }

            DailyPeriodModel periodModel = localFragment.periods.get(position);
            // Builds an abbreviated date range from timeStart to timeEnd. Both bounds are passed
            // to formatDateRange, which renders a range spanning several days with both dates.
            item.label = DateUtils.formatDateRange(localFragment.getContext(), periodModel.timeStart, periodModel.timeEnd, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            holder.binding.setItem(item);

            // The chart receives the item's own values list and bounds; the axis rounding below
            // changes only topValue and gridSteps.
            holder.binding.chartsView.entriesByDay = item.values;
            holder.binding.chartsView.minValue = item.minValue;
            holder.binding.chartsView.maxValue = item.maxValue;

            holder.binding.chartsView.topValue = item.maxValue;
            // Axis bounds are rounded outward to multiples of 10 with one gridline per 10. For
            // example, max 87 and min 62 give topValue 90 and axisMin 60, so gridSteps is 3.
            // axisMin stays local and is not stored on the chart.
            holder.binding.chartsView.topValue = (int) (Math.ceil((float) holder.binding.chartsView.topValue / 10) * 10);
            int axisMin = (int) (Math.floor((float) holder.binding.chartsView.minValue / 10) * 10);

            holder.binding.chartsView.gridSteps = (holder.binding.chartsView.topValue - axisMin) / 10;

            // Spans under three steps are widened by 10 on top. For example, 75 and 68 give 80 and
            // 60, so 2 steps, which becomes topValue 90 with 3 steps.
            if (holder.binding.chartsView.gridSteps < 3) {
                holder.binding.chartsView.topValue += 10;
                holder.binding.chartsView.gridSteps += 1;
            }

            // A count still short here (equal min and max start at 0 and reach only 1) gets one
            // more step without moving topValue, so gridSteps ends at 2 or more.
            if (holder.binding.chartsView.gridSteps < 3) {
                holder.binding.chartsView.gridSteps += 1;
            }

            // dayNames is computed once in the constructor and handed to every row.
            holder.binding.chartsView.setDayNames(dayNames);

            // Applies setItem now rather than on the next frame, so the row is measured with its
            // new data before RecyclerView lays it out.
            holder.binding.executePendingBindings();
        }

        /**
         * Non-static, so every holder also keeps a reference to its adapter.
         */
        public class DayViewHolder extends RecyclerView.ViewHolder {

            public ItemPulseDayBinding binding;

            public DayViewHolder(final ItemPulseDayBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }

    }

    public static class ItemDiffCallback extends DiffUtil.ItemCallback<PeriodItem> {
        @Override
        public boolean areItemsTheSame(PeriodItem oldItem, PeriodItem newItem) {
            // Identity rests on the id field alone; DiffUtil then uses areContentsTheSame to
            // decide whether a matched row must be rebound.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(PeriodItem oldItem, PeriodItem newItem) {
            // Ids and chart values are compared, so an item with the same id but new values is
            // rebound by the diff.
            return oldItem.id == newItem.id
                    && Objects.equals(oldItem.values, newItem.values)
                    && Objects.equals(oldItem.minValue, newItem.minValue)
                    && Objects.equals(oldItem.maxValue, newItem.maxValue);
        }
    }


    /**
     * PagingSource keyed by an Integer page number; the actual loading is done by PeriodsLoadTask.
     */
    public static class PulseDataSource extends AsyncDataLoader<Integer, PeriodItem> {

        public final PulseWeeklyAdapter adapter;


        public PulseDataSource(final PulseWeeklyAdapter weeklyAdapter) {
            super();
            // Kept so the source has a link to the adapter whose rows it feeds.
            this.adapter = weeklyAdapter;
        }

        @Override
        public Integer getRefreshKey(final PagingState item) {
            // The anchor position becomes the refresh key; when there is no anchor it is null, and
            // loadFuture then starts at page 0.
            return item.getAnchorPosition();
        }


        @Override
        public ListenableFuture loadFuture(final PagingSource.LoadParams params) {
            // The first load carries no key, so it starts at page 0.
            int tryPageParam = (params.getKey() != null) ? (Integer) params.getKey() : 0;

            PeriodsLoadTask command = new PeriodsLoadTask(this, tryPageParam, params);

            // Futures.submit runs the task on the secondary executor from the database holder
            // instead of the calling thread, and the returned future completes when the task
            // finishes.
            return Futures.submit(command, AppContext.instance.getDatabase().getDbHolder().secondary);
        }
    }

}

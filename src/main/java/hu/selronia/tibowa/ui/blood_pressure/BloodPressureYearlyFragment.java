/*
 * Displays one row per yearly blood pressure summary in a RecyclerView, using a view model scoped
 * to the parent fragment. onCreateView obtains that view model and inflates the binding,
 * onViewCreated configures the list and attaches a YearlyAdapter, and observeData subscribes to
 * the view model's bloodPressures LiveData for the view's lifetime. The adapter reaches back to
 * the fragment only through a weak reference, reads the same LiveData when binding, and gives each
 * row a chart plus month names computed once per adapter. YearlyDataSource loads pages by
 * submitting a CallableTask to the database's secondary executor. onDestroyView breaks the
 * adapter's links before dropping the binding.
 */
package hu.selronia.tibowa.ui.blood_pressure;

import concurrent.ThreadPoolHelper;

import paging.ListAdapterBase;
import paging.DataLoader;
import paging.DataSourceBase;
import paging.LoadItem;

import widget.RecyclerUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CallableTask;
import callbacks.ObserverCallback;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import databinding.FragmentBloodPressureYearlyBinding;
import databinding.RowBloodPressureYearlyBinding;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import model.BloodPressureRecord;

import util.DateTimeUtils;

import app.bloodpressure.BloodPressureViewModel;
import viewmodel.BloodPressureYearItem;

/**
 * Shows the yearly blood pressure summaries in a list.
 */
public final class BloodPressureYearlyFragment extends BaseFragmentAbstract {

    /**
     * The View DataBinding wrapper.
     */
    public FragmentBloodPressureYearlyBinding binding;

    /**
     * The RecyclerView Adapter.
     */
    public YearlyAdapter adapter;

    /**
     * View model shared with the parent fragment.
     */
    public BloodPressureViewModel viewModel;

    @Override
    public final boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public final boolean isOverlayEnabled() {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Using the parent fragment as the ViewModelStoreOwner ties the instance to the parent's
        // lifetime, so this fragment must be hosted inside another fragment.
        viewModel = new ViewModelProvider(getParentFragment()).get(BloodPressureViewModel.class);
        binding = FragmentBloodPressureYearlyBinding.inflate(inflater, container);
        // Data-bound LiveData expressions follow the view lifecycle, so they stop updating once
        // the view is destroyed even if the fragment instance lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // The null check covers a view destroyed before onViewCreated attached an adapter. The
        // adapter is detached while binding is still non-null, then stripped of its fragment,
        // calendar and month names so it holds nothing from this screen.
        if (adapter != null) {
            binding.recyclerView.setAdapter(null);
            adapter.fragmentRef.clear();
            adapter.fragmentRef = null;
            adapter.monthNames = null;
            adapter.calendar = null;
            adapter = null;
        }
        // Cleared only after the adapter block, because that block still reads
        // binding.recyclerView.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view, savedInstanceState, false, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerUtils.setup(binding.recyclerView);
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        // Up to 10 off-screen rows stay bound, so scrolling back to a recent year does not rebuild
        // its chart.
        binding.recyclerView.setItemViewCacheSize(10);
        // Tells RecyclerView that adapter changes never alter its own size, so item updates skip a
        // full layout request.
        binding.recyclerView.setHasFixedSize(true);
        adapter = new YearlyAdapter(this);
        adapter.setMode(2);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void observeData() {
        // Registers the observer only if none is attached yet
        if (viewModel.bloodPressures.hasObservers())
            return;

        // Bound to the view lifecycle, the observer is removed when the view is destroyed, so a
        // recreated view passes the hasObservers check again.
        viewModel.bloodPressures.observe(getViewLifecycleOwner(), new ObserverCallback(this, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final boolean hasOptionsMenu() {
        return false;
    }

    public static final class YearlyDiffCallback extends DiffUtil.ItemCallback<BloodPressureYearItem> {

        @Override
        public final boolean areItemsTheSame(BloodPressureYearItem oldItem, BloodPressureYearItem newItem) {
            // Both callbacks compare summary references, not values: a new summary object, even
            // one with equal fields, counts as a different item and is removed and reinserted,
            // while the same object is neither moved nor rebound.
            return oldItem.summary == newItem.summary;
        }

        @Override
        public final boolean areContentsTheSame(BloodPressureYearItem oldItem, BloodPressureYearItem newItem) {
            return oldItem.summary == newItem.summary;
        }
    }

    /**
     * The RecyclerView Adapter.
     */
    public static final class YearlyAdapter extends ListAdapterBase {

        /**
         * Set the reference of {@link BloodPressureYearlyFragment} to tell
         * this Adapter which Fragment is the owner.
         */
        public WeakReference<BloodPressureYearlyFragment> fragmentRef;

        /**
         * Calendar set to the start of the current day.
         */
        public Calendar calendar;

        /**
         * The month names shown on the chart.
         */
        public String[] monthNames;

        public YearlyAdapter(BloodPressureYearlyFragment fragment) {
            super(new YearlyDiffCallback());
            fragmentRef = new WeakReference<>(fragment);
            calendar = Calendar.getInstance();
            // Each field is set to its actual minimum, so 14:35:20.123 on any date becomes
            // 00:00:00.000 on that same date.
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
            calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
            // Month names are derived once from the truncated calendar and shared by every row.
            monthNames = DateTimeUtils.getMonthNames(calendar);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            RowBloodPressureYearlyBinding binding = RowBloodPressureYearlyBinding.inflate(layoutInflater,
                    parent, false);
            // Rows observe their LiveData against the fragment's view lifecycle, not the
            // fragment's own.
            binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());
            return new YearlyViewHolder(binding);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            YearlyViewHolder holder = (YearlyViewHolder) viewHolder;

            // After onDestroyView clears fragmentRef, or once the fragment is collected, binding
            // is skipped and the holder keeps its previous content.
            if (fragmentRef == null || fragmentRef.get() == null)
                return;

            BloodPressureYearlyFragment fragment = fragmentRef.get();
            List<BloodPressureRecord> data;
            // Binding also stops when the records list is null or the position lies beyond it;
            // with 3 records, position 3 returns without binding.
            if ((data = fragment.viewModel.bloodPressures.getValue()) == null || position >= data.size())
                return;

            BloodPressureYearItem item = (BloodPressureYearItem) getItem(position);
            if (item == null) {
                item = new BloodPressureYearItem();
            }

            // %tY renders the four-digit year of timeStart, for example "2023", and is stored on
            // the item before setItem so the layout can show it.
            item.yearText = String.format("%tY", item.summary.timeStart);
            holder.binding.setItem(item);
            holder.binding.yearlyChart.setData(item);
            holder.binding.yearlyChart.setMonthNames(monthNames);
            // Forces the bindings to run now, so the row is measured with its real content instead
            // of waiting for the next frame.
            holder.binding.executePendingBindings();
        }

        /**
         * The ViewHolder class
         */
        public final class YearlyViewHolder extends RecyclerView.ViewHolder {

            /**
             * DataBinding wrapper.
             */
            public RowBloodPressureYearlyBinding binding;

            /**
             * Constructor
             *
             * @param binding The wrapper
             */
            public YearlyViewHolder(RowBloodPressureYearlyBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Page data source of the yearly items.
     */
    public static final class YearlyDataSource extends DataSourceBase {

        /**
         * The RecyclerView Adapter.
         */
        public final YearlyAdapter adapter;

        /**
         * Constructor.
         *
         * @param adapter The RecyclerView Adapter.
         */
        public YearlyDataSource(YearlyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final ListenableFuture executeQuery(DataLoader.LoadParams loadParams) {
            int year;
            if (loadParams.getKey() != null) {
                // A null key, as on a first load, becomes 0; any other key must be an Integer or
                // the cast throws ClassCastException.
                year = (Integer) loadParams.getKey();
            } else {
                year = 0;
            }
            CallableTask task = new CallableTask(this, year, loadParams, 3);
            ThreadPoolHelper.getInstance();
            // Guava's Futures.submit runs the task on the secondary executor and returns a future
            // that completes with the task's result or fails with its exception.
            return Futures.submit(task, AppDatabase.dbHolder.secondary);
        }

        @Override
        public final Object getKey(LoadItem loadItem) {
            // The key for the next load is the anchor position of the given load item.
            return loadItem.anchorPosition;
        }
    }
}

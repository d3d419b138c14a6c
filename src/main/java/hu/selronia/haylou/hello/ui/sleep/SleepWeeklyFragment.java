/*
 * Shows weekly sleep summaries in a paged RecyclerView. The fragment gets a SleepViewModel scoped
 * to its parent fragment, sets up the list and WeeklyAdapter once the view exists, and in onStartL
 * attaches a SleepWeeklyObserver to weeklySleepData. The adapter takes its rows from paging,
 * diffed by DiffCallback. Each row's date label, however, comes from the fragment's periods list
 * at the same position. PeriodDataSource loads pages with SleepWeeklyLoadTask on a database
 * executor, using the page key as an offset. onDestroy drops the references the adapter and
 * fragment hold to each other.
 */
package hu.selronia.haylou.hello.ui.sleep;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.device.AppContext;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

import unnamed.AsyncDataLoader;
import androidx.paging.PagingState;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.paging.PagingDataAdapter;
import unnamed.FragmentSleepWeeklyBinding;
import unnamed.ItemSleepWeeklyBinding;
import app.sleep.SleepViewModel;
import unnamed.SleepWeeklyItem;
import unnamed.SleepWeeklyLoadTask;
import unnamed.SleepWeeklyObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;

public final class SleepWeeklyFragment extends BaseFragmentAbstract {

    public FragmentSleepWeeklyBinding binding;
    public WeeklyAdapter adapter;
    public SleepViewModel viewModel;

    /**
     * Read by position in onBindViewHolder, so rows at or beyond its size are not bound. Set to
     * null in onDestroy, which makes later binds skip their rows.
     */
    public List<DailyPeriodModel> periods=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model comes from the parent fragment's store, so this fragment must be nested
        // in a parent fragment and shares the instance with anything else that asks the parent for
        // it.
        viewModel=new ViewModelProvider(getParentFragment()).get(SleepViewModel.class);
        binding = FragmentSleepWeeklyBinding.inflate(inflater,container,false);
        // Uses the view's lifecycle, so data-bound observers stop when the view is destroyed even
        // if the fragment survives.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setHasFixedSize(true);
        adapter = new WeeklyAdapter(this);
        // With paged data arriving asynchronously, PREVENT_WHEN_EMPTY delays restoring the scroll
        // position until the adapter has items.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Clears the adapter's weak reference and nulls its fields. Binds that run after this
        // point then fail the fragmentRef check and leave their rows untouched.
        if(adapter!=null) {
            adapter.fragmentRef.clear();
            adapter.fragmentRef = null;
            adapter.calendar = null;
            adapter=null;
        }
        periods.clear();
        periods = null;
        binding = null;
        super.onDestroy();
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
    public void onStartL() {
        super.onStartL();
        // register the observer only once per view lifecycle
        if(!viewModel.weeklySleepData.hasObservers()){
            viewModel.weeklySleepData.observe(getViewLifecycleOwner(), new SleepWeeklyObserver(this));
        }
    }

    /**
     * Items are matched by id. Contents are compared with equals, so an item keeping its id is
     * rebound when it is a different or changed object.
     */
    public static class DiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            SleepWeeklyItem oldWeekly = (SleepWeeklyItem) oldItem;
            SleepWeeklyItem newWeekly = (SleepWeeklyItem) newItem;
            // Relies on SleepWeeklyItem.equals. Without an override, this reduces to identity, so
            // any new instance counts as changed.
            return Objects.equals(oldWeekly, newWeekly);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            SleepWeeklyItem oldWeekly = (SleepWeeklyItem) oldItem;
            SleepWeeklyItem newWeekly = (SleepWeeklyItem) newItem;
            return oldWeekly.id == newWeekly.id;
        }
    }

    /**
     * Paging source whose keys are integer offsets into the weekly data.
     */
    public static class PeriodDataSource extends AsyncDataLoader {

        public final WeeklyAdapter adapter;

        public PeriodDataSource(WeeklyAdapter adapter) {
            this.adapter=adapter;
        }

        @Override
        public Object getRefreshKey(@NonNull PagingState holder) {
            // The anchor item index is reused directly as the refresh offset. For example, anchor
            // 14 restarts loading at offset 14. It may be null when nothing is anchored.
            return holder.getAnchorPosition();
        }

        @NonNull
        @Override
        public ListenableFuture loadFuture(@NonNull PagingSource.LoadParams loadKey) {
            final int offset;
            // A null key occurs on the first load and maps to offset 0.
            if(loadKey.getKey()!=null){
                offset=(Integer)loadKey.getKey();
            }else{
                offset=0;
            }
            final SleepWeeklyLoadTask task = new SleepWeeklyLoadTask(this,offset,loadKey);

            // Throws NullPointerException here if getInstance returns null, before the static
            // instance field is read below.
            Objects.requireNonNull(AppContext.getInstance());
            // Runs the task on the database holder's secondary executor rather than the calling
            // thread. The returned future completes when the task finishes there.
            return Futures.submit(task, AppContext.instance.getDatabase().getDbHolder().secondary);
        }
    }

    public static class WeeklyAdapter extends PagingDataAdapter {

        public String[] dayNames;
        /**
         * Weak so the adapter does not keep a destroyed fragment alive. Cleared and nulled in
         * onDestroy.
         */
        public WeakReference<SleepWeeklyFragment> fragmentRef;
        public Calendar calendar;

        public WeeklyAdapter(SleepWeeklyFragment fragment) {
            super(new DiffCallback());
            fragmentRef=new WeakReference<>(fragment);
            calendar = GregorianCalendar.getInstance();
            // Moves each time field to its minimum, so the calendar holds the start of the current
            // day. For example, 15:42:10.500 becomes 00:00:00.000 on the same date.
            calendar.set(Calendar.HOUR_OF_DAY,calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE,calendar.getActualMinimum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND,calendar.getActualMinimum(Calendar.SECOND));
            calendar.set(Calendar.MILLISECOND,calendar.getActualMinimum(Calendar.MILLISECOND));
            // Passed unchanged to every row's chart in onBindViewHolder.
            dayNames= MediaSessionCompat.e2();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemSleepWeeklyBinding binding = ItemSleepWeeklyBinding.inflate(inflater,parent,false);
            // Requires the fragment to still be reachable, because the reference is dereferenced
            // here without the check onBindViewHolder makes.
            binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());
            return new WeeklyViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            WeeklyViewHolder holder = (WeeklyViewHolder) viewHolder;
            if(fragmentRef!=null && fragmentRef.get()!=null){
                SleepWeeklyFragment fragment=fragmentRef.get();
                List<DailyPeriodModel> periodModels=fragment.periods;
                // Binds only when both the fragment's periods list and the paged data reach this
                // position.
                if(periodModels!=null && position<periodModels.size()){
                    SleepWeeklyItem item = (SleepWeeklyItem) getItem(position);
                    // getItem yields null for a placeholder. A fresh item is used so the row still
                    // shows its date range.
                    if(item==null){
                        item=new SleepWeeklyItem(); // placeholder
                    }
                    DailyPeriodModel model=periodModels.get(position);
                    // The label is rewritten on every bind from the period at the same position,
                    // so it follows periods rather than the paged item.
                    item.dateRange=DateUtils.formatDateRange(fragment.getContext(),model.timeStart,model.timeEnd, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                    holder.binding.setItem(item);
                    holder.binding.chart.setStepEntries(item);
                    holder.binding.chart.setDayNames(dayNames);
                    // Applies the bindings immediately, so the row has its final content before
                    // RecyclerView measures and draws it.
                    holder.binding.executePendingBindings();
                }
            }
        }

        public class WeeklyViewHolder extends RecyclerView.ViewHolder {

            public ItemSleepWeeklyBinding binding;

            public WeeklyViewHolder(ItemSleepWeeklyBinding binding) {
                super(binding.getRoot());
                WeeklyViewHolder.this.binding = binding;
            }
        }


    }
}

/*
 * Shows daily sleep summaries in a paged RecyclerView, sharing SleepViewModel with the parent
 * fragment and observing its hourlySleepData from onStartL. PeriodAdapter binds each summary into
 * a row with a chart and a date label. The label is taken from the hourlySleepData entry at the
 * same position. A row's details button navigates to a details screen built from that same entry,
 * but only for premium users with sleep tracking enabled; others see a snackbar. PeriodDataSource
 * loads pages through SleepDailyLoadTask on a database executor. onDestroy cuts the adapter's
 * links to the fragment, and binds that arrive afterwards do nothing.
 */
package hu.selronia.haylou.hello.ui.sleep;

import android.os.Build;
import com.google.android.material.snackbar.Snackbar;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import unnamed.AsyncDataLoader;
import androidx.paging.PagingState;
import androidx.paging.PagingSource;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.paging.PagingDataAdapter;
import unnamed.ItemSleepPeriodBinding;
import unnamed.SleepDailyLoadTask;
import unnamed.PeriodMenuListener;
import unnamed.PlaceholderRunnable;
import unnamed.SleepDailyFragmentBinding;
import unnamed.SleepDailyObserver;
import app.sleep.SleepDetailsArgs;
import unnamed.SleepSummaryModel;
import app.sleep.SleepViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;

public final class SleepDailyFragment extends BaseFragmentAbstract {
    public SleepDailyFragmentBinding binding;
    public SleepViewModel sleepViewModel;
    public PeriodAdapter adapter;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Scoped to the parent fragment, so this fragment gets the same SleepViewModel instance as
        // the parent and any sibling fragments scoped the same way.
        sleepViewModel =
                new ViewModelProvider(getParentFragment()).get(SleepViewModel.class);
        // static values read but not used
        int unusedValue = SleepDailyFragmentBinding.l;
        Object unusedComponent = DataBindingUtil.getDefaultComponent();
        // attachToParent is false: container supplies only layout params, and the fragment
        // attaches the returned root itself.
        binding = (SleepDailyFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sleep_daily_fragment,
                container, false, null);
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // only while the view lifecycle is active.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.setViewModel(sleepViewModel);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setHasFixedSize(false);
        adapter = new PeriodAdapter(this);
        // Scroll-position restoration waits until the adapter has items, so a position saved
        // before a reload is not lost against an empty first page.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStartL() {
        super.onStartL();

        // The guard stops a second observer from being added on each start. The observer is tied
        // to the view lifecycle, so it is removed when the view is destroyed and a later start can
        // register a fresh one.
        if (!sleepViewModel.hourlySleepData.hasObservers()) {
            sleepViewModel.hourlySleepData.observe(getViewLifecycleOwner(),
                    new SleepDailyObserver(this));
        }
    }

    @Override
    public void onDestroy() {
        // After this, fragmentRef is null, and onBindViewHolder's null check turns any late bind
        // into a no-op.
        if (adapter != null) {
            adapter.fragmentRef.clear();
            adapter.fragmentRef = null;
            adapter.date = null;
            adapter = null;
        }

        binding = null;

        super.onDestroy();
    }

    public static class PeriodAdapter extends
            PagingDataAdapter<SleepSummaryModel, RecyclerView.ViewHolder> {
        /**
         * One Date is reused and mutated for every bound row's label.
         */
        public Date date;
        /**
         * Held weakly so the adapter does not keep the fragment alive.
         */
        public WeakReference<SleepDailyFragment> fragmentRef;

        public PeriodAdapter(final SleepDailyFragment fragment) {
            super(new PeriodDiffCallback());
            this.fragmentRef = new WeakReference<>(fragment);
            date = new Date();
        }

        @Override
        public int getItemViewType(int position) {
            // placeholder rows use their own view type
            return getItem(position).isPlaceholder ? -9999 : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                if (holder instanceof PlaceholderViewHolder) {
                    PlaceholderViewHolder placeholderViewHolder =
                            (PlaceholderViewHolder) holder;
                    placeholderViewHolder.container.post(
                            new PlaceholderRunnable(this, placeholderViewHolder));
                } else {
                    final Fragment fragment = fragmentRef.get();
                    // The date comes from hourlySleepData, not from the paged summary. Positions
                    // past the end of that list are not bound and keep whatever they showed
                    // before.
                    List<DailyPeriodModel> periods =
                            (List<DailyPeriodModel>) fragmentRef.get().sleepViewModel.hourlySleepData.getValue();

                    if (periods != null && position < periods.size()) {
                        SleepSummaryModel summaryModel = getItem(position);
                        // A missing paged item is replaced by an empty SleepSummaryModel, so the
                        // binding and chart still receive an object.
                        if (summaryModel == null) {
                            summaryModel = new SleepSummaryModel();
                        }

                        DailyPeriodModel period = periods.get(position);
                        // Date counts years from 1900 and months from 0, so month 3 is stored as
                        // 2. The time of day stays at the adapter's creation time, which
                        // FORMAT_SHOW_DATE does not display.
                        date.setYear(period.year - 1900);
                        date.setMonth(period.month - 1);
                        date.setDate(period.day);
                        summaryModel.dateLabel =
                                DateUtils.formatDateTime(fragment.getContext(),
                                        date.getTime(), DateUtils.FORMAT_ABBREV_MONTH
                                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
                        final PeriodViewHolder periodViewHolder =
                                (PeriodViewHolder) holder;
                        periodViewHolder.binding.setSummary(summaryModel);
                        // The chart does not invalidate itself here. executePendingBindings
                        // applies the binding immediately rather than on the next frame, so a
                        // recycled row does not briefly show its previous summary.
                        periodViewHolder.binding.chartView.setActivityPeriodModels(summaryModel);
                        periodViewHolder.binding.executePendingBindings();
                    }
                }


            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == -9999) {
                View root = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_placeholder, parent, false);
                root.setVisibility(View.VISIBLE);
                return new PlaceholderViewHolder(root);
            } else {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // static values read but not used
                int unusedValue = ItemSleepPeriodBinding.l;
                Object unusedComponent = DataBindingUtil.getDefaultComponent();
                ItemSleepPeriodBinding binding = (ItemSleepPeriodBinding) ViewDataBinding.inflateInternal(
                        inflater, R.layout.item_sleep_period,
                        parent, false, null);
                // Assumes the fragment is still reachable when a row is created.
                binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());
                return new PeriodViewHolder(binding);
            }
        }

        public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
            public ViewGroup container;

            public PlaceholderViewHolder(View root) {
                super(root);

                container = root.findViewById(R.id.placeholderContainer);
            }
        }

        public class PeriodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ItemSleepPeriodBinding binding;

            public PeriodViewHolder(ItemSleepPeriodBinding binding) {
                super(binding.getRoot());

                this.binding = binding;

                // Both buttons share this listener, and onClick tells them apart by view id.
                binding.menuButton.setOnClickListener(this);
                binding.detailsButton.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.menuButton: {
                        PopupMenu popupMenu = new PopupMenu(
                                fragmentRef.get().getContext(),
                                v);

                        popupMenu.inflate(R.menu.overflow_period);

                        // setForceShowIcon exists only from API 29, so older devices show the menu
                        // without icons.
                        if (Build.VERSION.SDK_INT >= 29) {
                            popupMenu.setForceShowIcon(true);
                        }

                        popupMenu.setOnMenuItemClickListener(new PeriodMenuListener(this));

                        popupMenu.show();
                        break;
                    }
                    case R.id.detailsButton: {
                        // A position of -1 (NO_POSITION) means the holder is no longer bound, and
                        // such clicks, like clicks on an empty list, are ignored.
                        if (getBindingAdapterPosition() > -1 &&
                                !((List<DailyPeriodModel>) fragmentRef.get().sleepViewModel.hourlySleepData
                                        .getValue()).isEmpty()) {
                            openDetails();
                        }
                        break;
                    }
                }
            }

            public final void openDetails() {
                MainActivity mainActivity = (MainActivity) fragmentRef.get().requireActivity();

                Objects.requireNonNull(mainActivity);

                // The details screen opens only when both the premium check and the sleep tracking
                // setting pass.
                if (IabActivityAbstract.isPremium() && fragmentRef.get().getSettings().isSleepTrackingEnabled()) {
                    try {
                        // Uses the same index as the date label, pairing the row with its
                        // hourlySleepData entry.
                        DailyPeriodModel item = ((List<DailyPeriodModel>) fragmentRef.get().sleepViewModel.hourlySleepData
                                .getValue()).get(getBindingAdapterPosition());

                        SleepDetailsArgs args = new SleepDetailsArgs(item);
                        MediaSessionCompat.z1(fragmentRef.get().getView())
                                .navigate(args);
                    } catch (Exception e) {
                        // Any failure in lookup or navigation is logged, and the click then does
                        // nothing.
                        AppContext.instance.logError("SleepDailyFragment.openDetails",
                                e);
                    }
                } else {
                    CoordinatorLayout coordinatorLayout
                            = mainActivity.getCoordinatorLayout();

                    // Without a coordinator layout, no message is shown.
                    if (coordinatorLayout != null) {
                        Snackbar.make(coordinatorLayout, R.string.msg_sleep_tracking_premium_feature, Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Both checks compare period by reference. A reloaded summary holding an equal but newly
     * created period counts as a different item and is rebound.
     */
    public static class PeriodDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            SleepSummaryModel oldItem = (SleepSummaryModel) oldObject;
            SleepSummaryModel newItem = (SleepSummaryModel) newObject;
            return oldItem.period == newItem.period;
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            SleepSummaryModel oldItem = (SleepSummaryModel) oldObject;
            SleepSummaryModel newItem = (SleepSummaryModel) newObject;
            return oldItem.period == newItem.period;
        }
    }

    public static class PeriodDataSource extends AsyncDataLoader {
        public final PeriodAdapter adapter;

        public PeriodDataSource(final PeriodAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListenableFuture loadFuture(PagingSource.LoadParams request) {
            // The first load has no key and starts at page 0.
            int pageIndex = request.getKey() != null ?
                    (int) request.getKey() : 0;

            SleepDailyLoadTask task = new SleepDailyLoadTask(this, pageIndex, request);
            Objects.requireNonNull(AppContext.getInstance());
            // Runs the task on the database holder's secondary executor. requireNonNull throws
            // first if the app instance is not yet set.
            return Futures.submit(task, AppContext.instance.getDatabase().getDbHolder().secondary);
        }

        @Override
        public Object getRefreshKey(PagingState oldItem) {
            // Returns the anchor position, which PagingState reports as null before any item has
            // been accessed.
            return oldItem.getAnchorPosition();
        }
    }
}

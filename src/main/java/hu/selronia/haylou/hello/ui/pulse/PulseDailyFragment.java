/*
 * Shows a day-by-day list of pulse charts in a RecyclerView through a PagingDataAdapter, with a
 * toolbar menu that picks the charts' time normalization. onCreateView takes the
 * MonthlyChartsViewModel from the parent fragment, onViewCreated installs DailyAdapter, and
 * onStartL attaches PulseDailyObserver to the model's pulseRecords. Binding a row reads the day's
 * DailyPeriodModel from pulseRecords at the same position as the paged DailyListItem, so both
 * lists have to line up. Choosing a normalization stores it in preferences and calls reloadList,
 * which rebuilds the adapter, drops the old observer, reloads the model and observes again.
 * DailyDataSource runs page loads on a database executor through DailyFetchTask.
 */
package hu.selronia.haylou.hello.ui.pulse;

import android.content.Intent;
import com.google.android.material.snackbar.Snackbar;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.core.content.ContextCompat;
import unnamed.DailyFetchTask;
import unnamed.DailyListItem;
import unnamed.DailyMenuItemClickListener;
import unnamed.AsyncDataLoader;
import androidx.paging.PagingState;
import androidx.paging.PagingSource;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import unnamed.FragmentPulseDailyBinding;
import app.pulse.PulseDetailsNavArgs;
import unnamed.PulseDailyObserver;
import unnamed.PlaceholderRunnable;
import unnamed.PulseDailyItemBinding;
import app.pulse.MonthlyChartsViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * One tab of the pulse screen, listing one chart card per day. It shares its MonthlyChartsViewModel with
 * the parent fragment, so the list follows that model's liveData.
 */
public final class PulseDailyFragment extends BaseFragmentAbstract {
    /**
     * Set in onCreateView and cleared in onDestroy; onViewCreated and reloadList use it in
     * between.
     */
    public FragmentPulseDailyBinding binding;
    public MonthlyChartsViewModel viewModel;
    /**
     * Replaced by reloadList; onDestroy detaches its fragment reference so that late binds return
     * early.
     */
    public DailyAdapter dailyAdapter;

    public PulseDailyFragment() {
        // Required empty public constructor
    }

    /**
     * Holds the fragment only through a weak reference, so the adapter and its holders do not keep
     * a destroyed fragment alive; every use goes through fragmentRef.get().
     */
    public static class DailyAdapter extends PagingDataAdapter<DailyListItem, RecyclerView.ViewHolder> {

        public WeakReference<PulseDailyFragment> fragmentRef;
        /**
         * Read once, in the constructor, with MINUTE as the default. A changed preference reaches
         * the charts only through a new adapter, which is why reloadList builds one.
         */
        public String chartNormalize;
        /**
         * A single Date is reused for every bound row instead of creating one per bind;
         * onBindViewHolder overwrites its year, month and day each time.
         */
        public Date currentDate;

        public DailyAdapter(@NonNull PulseDailyFragment fragment) {
            super(new DailyDiffCallback());
            fragmentRef = new WeakReference<>(fragment);
            chartNormalize = fragment.getPreferences().getString("pref_pulse_chart_normalize", "MINUTE");
            currentDate = new Date();
        }

        @Override
        public int getItemViewType(int position) {
            final DailyListItem item = getItem(position);
            // placeholder rows get their own view type
            if (item.isPlaceholder) {
                return -9999;
            }
            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Must match the value getItemViewType returns for placeholder rows; any other view
            // type gets a chart row.
            if (viewType == -9999) {
                final View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.placeholder_card, parent, false);
                holderView.setVisibility(View.VISIBLE);
                return new PlaceholderHolder(holderView);
            } else {
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                final PulseDailyItemBinding binding = (PulseDailyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pulse_daily_item, parent, false, null);
                // The row binding observes LiveData through the fragment's view lifecycle owner,
                // so it stops updating when that view is destroyed.
                binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());
                return new DailyItemHolder(binding);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Once onDestroy has cleared and nulled fragmentRef, binds do nothing instead of
            // reaching a destroyed fragment.
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }

            if (holder instanceof PlaceholderHolder) {
                final PlaceholderHolder placeholderHolder = (PlaceholderHolder) holder;
                // The placeholder work is posted to the container's message queue, so
                // PlaceholderRunnable runs after the current binding pass, not during it.
                placeholderHolder.container.post(new PlaceholderRunnable(this, placeholderHolder));

            } else {
                final PulseDailyFragment fragment = this.fragmentRef.get();
                final List<DailyPeriodModel> models = (List<DailyPeriodModel>) this.fragmentRef.get().viewModel.pulseRecords.getValue();
                // The paged item and the DailyPeriodModel share one position index. When
                // pulseRecords is unset or shorter, the row is left unbound: with 5 models,
                // position 5 returns here.
                if (models == null || position >= models.size()) {
                    return;
                }

                DailyListItem item = getItem(position);
                // A missing paged item is replaced by an empty DailyListItem so a label can still
                // be set; its entries and limits then come from that fresh object.
                if (item == null) {
                    item = new DailyListItem();
                }

                final DailyPeriodModel model = models.get(position);
                // Date counts years from 1900 and months from 0, so model.month 3 becomes 2, while
                // model.day goes in unchanged.
                currentDate.setYear(model.year - 1900);
                currentDate.setMonth(model.month - 1);
                currentDate.setDate(model.day);
                // DateUtils formats the label with the weekday, the date and an abbreviated month
                // name.
                item.label = DateUtils.formatDateTime(fragment.getContext(), currentDate.getTime(),
                        DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_SHOW_WEEKDAY
                                | DateUtils.FORMAT_ABBREV_MONTH);

                ((DailyItemHolder) holder).binding.setItem(item);
                ((DailyItemHolder) holder).binding.chartView.setData(item.entries, chartNormalize,
                        0, 0, item.minValue, item.maxValue);

                ((DailyItemHolder) holder).binding.executePendingBindings();
            }
        }

        public class PlaceholderHolder extends RecyclerView.ViewHolder {

            public ViewGroup container;

            public PlaceholderHolder(View itemView) {
                super(itemView);

                container = itemView.findViewById(R.id.holder);
            }
        }

        /**
         * One listener serves both buttons of a row, and onClick tells them apart by view id.
         */
        public class DailyItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public PulseDailyItemBinding binding;

            public DailyItemHolder(PulseDailyItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

                this.binding.menuButton.setOnClickListener(this);
                this.binding.detailsButton.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.menuButton:
                        final PopupMenu menu = new PopupMenu(fragmentRef.get().getContext(), v);
                        menu.inflate(R.menu.activity_item_menu);
                        // setForceShowIcon exists only from API 29, so older devices show the
                        // popup without icons.
                        if (Build.VERSION.SDK_INT >= 29) {
                            menu.setForceShowIcon(true);
                        }
                        menu.setOnMenuItemClickListener(new DailyMenuItemClickListener(this));
                        menu.show();
                        break;
                    case R.id.detailsButton:
                        // getBindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the
                        // holder is not bound, and it can exceed pulseRecords after a reload. Both
                        // cases are ignored so that openDetailsOrPurchase can index the list
                        // directly.
                        if (getBindingAdapterPosition() > -1) {
                            if (getBindingAdapterPosition() < ((List<DailyPeriodModel>) fragmentRef.get().viewModel.pulseRecords.getValue()).size()) {
                                openDetailsOrPurchase();
                            }
                        }
                        break;
                }
            }

            /**
             * Opens the details screen only when both the purchase check and the premium setting
             * pass. Otherwise it shows a snackbar on the activity's coordinator layout, or nothing
             * when that layout is null. It expects a live fragment hosted by MainActivity, because
             * it dereferences fragmentRef and casts without checks.
             */
            public final void openDetailsOrPurchase() {
                // noinspection ConstantConditions
                final MainActivity activity = (MainActivity) fragmentRef.get().requireActivity();
                if (IabActivityAbstract.isPremium() && fragmentRef.get().getSettings().isPremiumEnabled()) {
                    final DailyPeriodModel model = ((List<DailyPeriodModel>) fragmentRef.get().viewModel.pulseRecords.getValue()).get(getBindingAdapterPosition());
                    // The DailyPeriodModel at this holder's position becomes the argument object
                    // passed to navigate.
                    final PulseDetailsNavArgs directions = new PulseDetailsNavArgs(model);
                    MediaSessionCompat.z1(fragmentRef.get().getView()).navigate(directions);

                } else {
                    final CoordinatorLayout coordinatorLayout = activity.getCoordinatorLayout();
                    if (coordinatorLayout != null) {
                        Snackbar.make(coordinatorLayout, R.string.need_premium_purchase, Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Paging keys are integer page numbers; each load is handed to an executor and returned as a
     * ListenableFuture.
     */
    public static class DailyDataSource extends AsyncDataLoader {

        public final DailyAdapter owner;

        public DailyDataSource(DailyAdapter adapter) {
            this.owner = adapter;
        }

        @Override
        public Object getRefreshKey(PagingState item) {
            // The anchor position is null when PagingState has nothing loaded yet.
            return item.getAnchorPosition();
        }

        @NonNull
        @Override
        public ListenableFuture loadFuture(final PagingSource.LoadParams requestKey) {
            // A null key, as on a first load or a null refresh key, means page 0.
            final int page = (requestKey.getKey() != null) ? (int) requestKey.getKey() : 0;
            final DailyFetchTask task = new DailyFetchTask(this, page, requestKey);

            // Throws NullPointerException before any task is queued when AppContext.getInstance()
            // returns null.
            Objects.requireNonNull(AppContext.getInstance());
            // Futures.submit runs the DailyFetchTask on the secondary database executor and
            // completes the future with its result, or fails it with the task's exception.
            return Futures.submit(task, AppDatabase.dbHolder.secondary);
        }
    }

    /**
     * Both checks compare only key with ==, so two items with equal keys count as the same item
     * with the same contents, and diffing does not rebind them.
     */
    public static class DailyDiffCallback extends DiffUtil.ItemCallback<DailyListItem> {
        @Override
        public boolean areItemsTheSame(@NonNull DailyListItem oldItem, @NonNull DailyListItem newItem) {
            return oldItem.key == newItem.key;
        }

        @Override
        public boolean areContentsTheSame(@NonNull DailyListItem oldItem, @NonNull DailyListItem newItem) {
            return oldItem.key == newItem.key;
        }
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected are
        // not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the view options menu, whose action_activity_view_options item onPrepareOptionsMenu
        // relabels.
        inflater.inflate(R.menu.view_options, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the parent fragment, so the tabs hosted by PulseMainFragment share its
        // MonthlyChartsViewModel instance.
        viewModel = new ViewModelProvider(this.getParentFragment()).get(MonthlyChartsViewModel.class);
        binding = (FragmentPulseDailyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pulse_daily, container, false, null);
        // The layout is bound to the shared view model and to the view lifecycle, so its bindings
        // stop with the view rather than with the fragment.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStartL() {
        super.onStartL();
        observeData();
    }

    public final void observeData() {
        // The check counts any observer, not only this fragment's, so repeated starts never add a
        // second observer. reloadList removes the observers first so that this check passes
        // again.
        if (!viewModel.pulseRecords.hasObservers()) {
            // The observer is tied to the view lifecycle owner, so LiveData drops it when the view
            // is destroyed, and observeData can add a new one for the next view.
            viewModel.pulseRecords.observe(this.getViewLifecycleOwner(), new PulseDailyObserver(this));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        binding.recyclerView.setItemViewCacheSize(10);
        // The view cache keeps up to 10 off-screen rows bound, so scrolling back to them does not
        // rebind. A non-fixed size lets the list resize as rows load.
        binding.recyclerView.setHasFixedSize(false);

        dailyAdapter = new DailyAdapter(PulseDailyFragment.this);
        // PREVENT_WHEN_EMPTY holds back the saved scroll position until the adapter has items, so
        // a list that pages in later can still be restored.
        dailyAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(dailyAdapter);
    }

    @Override
    public void onDestroy() {
        // Clearing fragmentRef and currentDate means that any bind arriving after this returns at
        // the fragmentRef check instead of reaching the fragment.
        if (dailyAdapter != null) {
            dailyAdapter.fragmentRef.clear();
            dailyAdapter.fragmentRef = null;
            dailyAdapter.currentDate = null;
            dailyAdapter = null;
        }
        binding = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // Only the app setting is checked here, unlike the details button, which also needs
        // IabActivityAbstract.isPremium().
        final boolean isPremium = getSettings().isPremiumEnabled();

        // Each normalization item stores its value under pref_pulse_chart_normalize, refreshes the
        // menu so onPrepareOptionsMenu shows the new icon and title, and rebuilds the list.
        // Without premium, only a snackbar appears. Every branch returns true to mark the click
        // handled.
        switch (itemId) {
            case R.id.action_normalize_quarter_hour:
                if (isPremium) {
                    getPreferences().edit().putString("pref_pulse_chart_normalize", "QUARTER_HOUR").apply();
                    requireActivity().invalidateOptionsMenu();
                    reloadList();

                } else {
                    Snackbar.make(getView(), R.string.need_premium_purchase, Snackbar.LENGTH_LONG).show();
                }
                return true;

            case R.id.action_normalize_half_hour:
                if (isPremium) {
                    getPreferences().edit().putString("pref_pulse_chart_normalize", "HALF_HOUR").apply();
                    requireActivity().invalidateOptionsMenu();
                    reloadList();

                } else {
                    Snackbar.make(getView(), R.string.need_premium_purchase, Snackbar.LENGTH_LONG).show();
                }
                return true;

            case R.id.action_normalize_hour:
                if (isPremium) {
                    getPreferences().edit().putString("pref_pulse_chart_normalize", "HOUR").apply();
                    requireActivity().invalidateOptionsMenu();
                    reloadList();

                } else {
                    Snackbar.make(getView(), R.string.need_premium_purchase, Snackbar.LENGTH_LONG).show();
                }
                return true;

            case R.id.action_normalize_minute:
                if (isPremium) {
                    getPreferences().edit().putString("pref_pulse_chart_normalize", "MINUTE").apply();
                    requireActivity().invalidateOptionsMenu();
                    reloadList();

                } else {
                    Snackbar.make(getView(), R.string.need_premium_purchase, Snackbar.LENGTH_LONG).show();
                }
                return true;

            default:
                // Other ids, including the view options parent item, go to the base class.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // A missing preference counts as MINUTE, the same default the adapter constructor uses.
        final String normalize = getPreferences().getString("pref_pulse_chart_normalize", "MINUTE");

        final MenuItem normalizeItem = menu.findItem(R.id.action_activity_view_options);
        // Each known value picks a matching icon and title; an unknown value leaves the item as it
        // was inflated.
        switch (normalize) {
            case "QUARTER_HOUR":
                normalizeItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_tune_snapshot));
                normalizeItem.setTitle(getString(R.string.string_quarter_hour));
                break;

            case "HALF_HOUR":
                normalizeItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_tune_interval));
                normalizeItem.setTitle(getString(R.string.string_half_hour));
                break;

            case "HOUR":
                normalizeItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_tune_mean));
                normalizeItem.setTitle(getString(R.string.string_hour));
                break;

            case "MINUTE":
                normalizeItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_tune_smooth));
                normalizeItem.setTitle(getString(R.string.string_minute));
                break;

            default:
                break;
        }
    }

    /**
     * The order matters. The new adapter reads the new preference, and removeObservers drops this
     * view's observer so that the hasObservers check in observeData lets it register again. The
     * model then reloads before observation starts. observeData dereferences pulseRecords, so load
     * must leave it non-null.
     */
    public final void reloadList() {
        dailyAdapter = new DailyAdapter(this);
        binding.recyclerView.setAdapter(dailyAdapter);
        viewModel.pulseRecords.removeObservers(this.getViewLifecycleOwner());
        viewModel.pulseRecords = null;
        viewModel.load(null);
        observeData();
    }
}

/*
 * Lists days of activity in a RecyclerView fed by a paging adapter, one row per day with its own
 * chart. The ViewModel comes from the parent fragment, and observation of its dailyObserver list
 * of periods starts in onStartL. Each row is bound from the paged ActivityDay item together with
 * the period at the same position in that list. DailyDataSource runs page loads on the database
 * holder's secondary executor, and DailyDiffCallback matches days by their start. The adapter
 * reads the chart type, the distance unit and the user profile from settings once, when it is
 * built; row clicks open details or a popup menu.
 */
package hu.selronia.haylou.hello.ui.step;

import android.content.Intent;
import app.device.AppContext;
import com.google.android.material.snackbar.Snackbar;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import unnamed.ActivityDay;
import unnamed.AsyncDataLoader;
import androidx.paging.PagingState;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.ChartMath;
import app.charts.StepDetailsNavArgs;
import app.charts.ChartsViewModel;
import unnamed.DataObserver;
import unnamed.DayItemBinding;
import app.device.DeviceCapabilities;
import app.device.DeviceService;
import androidx.paging.PagingDataAdapter;
import unnamed.FragmentDailyBinding;
import unnamed.MenuItemClickListener;
import unnamed.PeriodInfo;
import unnamed.PlaceholderRunnable;
import unnamed.SubmitCallable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;

/**
 * Daily activity listing fragment.
 */
public final class StepDailyFragment
    extends BaseFragmentAbstract {

  public FragmentDailyBinding binding;

  public DailyAdapter adapter;

  public ChartsViewModel viewModel;

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Observe mutable data in viewmodel and update the listing
   */
  public final void observeData() {
    // Registers at most one DataObserver, so repeated onStartL calls do not stack observers; the
    // observer is tied to the view lifecycle.
    if (!viewModel.dailyObserver.hasObservers()) {
      viewModel.dailyObserver.observe(getViewLifecycleOwner(), new DataObserver(StepDailyFragment.this));
    }
  }

  public void setupList() {
    // A fresh adapter drops the rows and settings held by the old one.
    adapter = new DailyAdapter(this);
    binding.recyclerView.setAdapter(adapter);
    // Old observers go first; the field is then cleared and the data reloaded.
    viewModel.dailyObserver.removeObservers(getViewLifecycleOwner());
    /**
     * Reset the list data and reload it
     */
    viewModel.dailyObserver = null;
    // observeData dereferences dailyObserver, which was just set to null, so load(null) has to run
    // before it.
    viewModel.load(null);
    observeData();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // Scoped to the parent fragment, so every fragment under the same parent gets the same
    // ChartsViewModel and its data.
    viewModel = new ViewModelProvider(getParentFragment()).get(ChartsViewModel.class);
    binding = (FragmentDailyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_daily, container, false, null);
    // Bindings follow the view lifecycle, so they stop updating once the view is destroyed, even
    // while the fragment lives on.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setViewModel(viewModel);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    /**
     * RecyclerView customizations
     */
    LinearLayoutManager lm = new LinearLayoutManager(getContext());
    binding.recyclerView.setLayoutManager(lm);
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    binding.recyclerView.setPreserveFocusAfterLayout(true);
    // Keeps up to 10 rows that have scrolled off screen ready for reuse without rebinding.
    binding.recyclerView.setItemViewCacheSize(10);
    binding.recyclerView.setHasFixedSize(false);
    adapter = new DailyAdapter(this);
    // Scroll position is restored only once the adapter holds items, and paged data arrives after
    // the view is created.
    adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    binding.recyclerView.setAdapter(adapter);
  }

  @Override
  public void onDestroy() {
    // Cuts the adapter's links to the fragment and its settings; onBindViewHolder returns early
    // once fragmentRef is null.
    if (null != adapter) {
      adapter.fragmentRef.clear();
      adapter.fragmentRef = null;
      adapter.chartType = null;
      adapter.unitSystem = null;
      adapter.periodInfo = null;
      adapter.date = null;
      adapter = null;
    }
    /**
     * Binding
     */
    binding = null;
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStartL() {
    super.onStartL();
    // Observation starts here, with the view lifecycle as its owner.
    observeData();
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

  /**
   * An equal periodStart counts as the same item. Contents are compared with equals, so a day
   * whose data changed but whose start did not is still rebound through the diff.
   */
  public static class DailyDiffCallback
      extends DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(final Object oldItem, final Object newItem) {
      ActivityDay oldDay = (ActivityDay) oldItem;
      ActivityDay newDay = (ActivityDay) newItem;
      return oldDay.equals(newDay);
    }

    @Override
    public boolean areItemsTheSame(final Object oldItem, final Object newItem) {
      ActivityDay oldDay = (ActivityDay) oldItem;
      ActivityDay newDay = (ActivityDay) newItem;
      // Items are matched by the start of their period alone.
      return oldDay.periodStart == newDay.periodStart;
    }
  }//end class


  /**
   * Paging source for DailyAdapter; its keys are list positions, and each load runs a
   * SubmitCallable given the start position and the request.
   */
  public static class DailyDataSource
      extends AsyncDataLoader {

    public final DailyAdapter adapter;


    public DailyDataSource(final DailyAdapter adapter) {
      this.adapter = adapter;
    }

    @Override
    public Object getRefreshKey(final PagingState keyHolder) {
      // A reload starts at the anchor position, which is null when nothing has been shown yet.
      return (keyHolder.getAnchorPosition());
    }

    @Override
    public ListenableFuture loadFuture(final PagingSource.LoadParams request) {
      // The first load has no key and starts at position 0.
      int startPosition = request.getKey() != null ? (int) request.getKey() : 0;
      // Runs on the executor the database holder keeps as secondary, and the returned future
      // completes with that callable's result.
      return Futures.submit(new SubmitCallable(this, startPosition, request), AppContext.instance.getDatabase().getDbHolder().secondary);
    }
  }


  /**
   * Adapter
   */
  public static class DailyAdapter
      extends PagingDataAdapter<ActivityDay, RecyclerView.ViewHolder> {

    /**
     * Weak, so the adapter does not keep a destroyed fragment alive; each use goes through get(),
     * which yields null once the fragment is gone.
     */
    public WeakReference<StepDailyFragment> fragmentRef;

    public int firstDayOfWeek;

    public String chartType;

    public String unitSystem;

    public PeriodInfo periodInfo;

    public Date date;

    /**
     * Every setting is read once, here; a settings change reaches the rows only through a new
     * adapter, such as the one setupList builds.
     */
    public DailyAdapter(final StepDailyFragment fragment) {
      super(new DailyDiffCallback());
      this.fragmentRef = new WeakReference<>(fragment);
      this.date = new Date();
      this.firstDayOfWeek = fragment.getSettings().getFirstDayOfWeek();
      // Chart type preference, STEP by default, and forced to STEP when the device mode is
      // UNKNOWN.
      chartType = fragment.getPreferences().getString("pref_step_chart_tracker_type", "STEP");
      if (DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)) == DeviceCapabilities.UNKNOWN) {
        chartType = "STEP";
      }
      // Handed to every row's chart, which reads it only for DISTANCE.
      unitSystem = fragmentRef.get().getSettings().getDistanceUnit();
      // Profile for the rows: height, weight, gender and age in completed years from the stored
      // birth time to today, so a birthday not yet reached this year is not counted.
      periodInfo = new PeriodInfo(fragmentRef.get().getSettings().getUserHeight(),
          fragmentRef.get().getSettings().getUserWeight(),
          fragmentRef.get().getSettings().getGender(),
          java.time.Period.between(ChartMath.toLocalDate(Instant.ofEpochMilli(fragmentRef.get().getSettings().getBirthDate()))
              , LocalDate.now()).getYears());
    }

    @Override
    public int getItemViewType(final int position) {
      // -9999 marks placeholder rows and must match the check in onCreateViewHolder.
      if (getItem(position).isPlaceholder) {
        return -9999;
      } else {
        return 0;
      }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
      // Nothing is bound once onDestroy has cleared the reference or the fragment has been
      // collected.
      if (fragmentRef == null || fragmentRef.get() == null) return;
      if (holder instanceof PlaceholderViewHolder) {
        PlaceholderViewHolder realHolder = (PlaceholderViewHolder) holder;
        // Placeholder work is posted to the container, so it runs after the current layout pass.
        realHolder.container.post(new PlaceholderRunnable(this, realHolder));
      } else {
        final StepDailyFragment fragment = fragmentRef.get();
        // Rows need the period at the same position in the observed list; positions beyond that
        // list stay unbound.
        final List<DailyPeriodModel> list = (List<DailyPeriodModel>) fragmentRef.get().viewModel.dailyObserver.getValue();
        if (list != null && position < list.size()) {
          ActivityDay ActivityPeriodModel = getItem(position);
          // A missing paged item becomes an empty day, so the label and the bindings still have a
          // target.
          if (ActivityPeriodModel == null) {
            ActivityPeriodModel = new ActivityDay();
          }
          DailyPeriodModel period = list.get(position);
          // Date counts years from 1900 and months from 0, so period month 3 becomes 2, March; the
          // time of day stays as it was when the adapter was built.
          date.setYear(period.year - 1900);
          date.setMonth(period.month - 1);
          date.setDate(period.day);
          // Abbreviated weekday, month and day, formatted for the device locale.
          ActivityPeriodModel.label = DateUtils.formatDateTime(fragment.getContext(), date.getTime(), DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
          ((ItemViewHolder) holder).binding.setPeriod(ActivityPeriodModel);
          ((ItemViewHolder) holder).binding.chartView.setActivityPeriodModels(ActivityPeriodModel);
          ((ItemViewHolder) holder).binding.chartView.chartType = chartType;
          ((ItemViewHolder) holder).binding.chartView.unitSystem = unitSystem;
          ((ItemViewHolder) holder).binding.executePendingBindings();
        }
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
      // Placeholder rows get the plain placeholder layout, made visible.
      if (viewType == -9999) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.layout_item_placeholder, parent, false);
        v.setVisibility(View.VISIBLE);
        return new PlaceholderViewHolder(v);
      } else {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final DayItemBinding binding = (DayItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_step_daily, parent, false, null);
        // Row bindings follow the fragment's view lifecycle.
        binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());
        return new ItemViewHolder(binding);
      }
    }


    /**
     * View holder for regular item
     */
    public class ItemViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

      public DayItemBinding binding;

      public ItemViewHolder(final DayItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Both buttons report to onClick, which tells them apart by view id.
        binding.menuButton.setOnClickListener(this);
        binding.detailsView.setOnClickListener(this);
      }

      @Override
      public void onClick(final View v) {
        final int id = v.getId();
        switch (id) {
          case R.id.detailsView:
            // -1 is RecyclerView.NO_POSITION: a row that is being removed or has not been laid out
            // yet.
            if (getBindingAdapterPosition() > -1) {
              // Details open only while the periods list covers this position.
              if (getBindingAdapterPosition() < ((List<DailyPeriodModel>) fragmentRef.get().viewModel.dailyObserver.getValue()).size()) {
                openDetails();
              }
            }
            break;

          case R.id.menu_button:
            PopupMenu popup = new PopupMenu(fragmentRef.get().getContext(), v);
            popup.inflate(R.menu.menu_daily_item);
            // setForceShowIcon exists from API 29, so older versions show the menu without icons.
            if (Build.VERSION.SDK_INT >= 29) {
              popup.setForceShowIcon(true);
            }
            popup.setOnMenuItemClickListener(new MenuItemClickListener(this));
            popup.show();
            break;
        }//end switch
      }

      public final void openDetails() {
        // Details open only when both the purchase state and the settings flag allow them;
        // otherwise a snackbar reports the feature as locked.
        MainActivity frag = (MainActivity) fragmentRef.get().requireActivity();
        if (IabActivityAbstract.isPremium() && fragmentRef.get().getSettings().isPremiumUnlocked()) {
          // The period at the same list position as the bound row supplies the navigation
          // arguments.
          DailyPeriodModel period = ((List<DailyPeriodModel>) fragmentRef.get().viewModel.dailyObserver.getValue()).get(getBindingAdapterPosition());
          MediaSessionCompat.z1(fragmentRef.get().getView()).navigate(new StepDetailsNavArgs(period));
        } else {
          CoordinatorLayout coordinatorLayout = frag.getCoordinatorLayout();
          // Without a coordinator layout the refusal is silent.
          if (null != coordinatorLayout) {
            Snackbar.make(coordinatorLayout, R.string.ftr_lockd, Snackbar.LENGTH_LONG).show();
          }
        }
      }
    }//end class

    /**
     * View holder for placeholder items
     */
    public class PlaceholderViewHolder
        extends RecyclerView.ViewHolder {

      public ViewGroup container;

      public PlaceholderViewHolder(View itemView) {
        super(itemView);
        // The view that PlaceholderRunnable is posted to when the row is bound.
        container = itemView.findViewById(R.id.container);
      }
    }
  }///end class
}

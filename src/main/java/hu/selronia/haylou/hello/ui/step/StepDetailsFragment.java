/*
 * Shows one day of tracker data as a sortable list and two charts, and lets the user switch the
 * tracked quantity, change the sort order and delete entries with undo. onViewCreated reads the
 * day from the fragment arguments, builds the list adapter and calls reloadData. reloadData has
 * StepAdapter.buildChartData load the day's entries and workout records on a secondary database
 * executor, merge them and compute the totals through fillChartData, then binds the resulting
 * ActivityDay and feeds it to both charts. The preferences "pref_step_chart_sort" and
 * "pref_step_chart_tracker_type" are shared state: the options menu writes them, and the adapter's
 * comparator and buildChartData read them.
 */
package hu.selronia.haylou.hello.ui.step;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import android.os.AsyncTask;
import app.device.DeviceService;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import app.device.AppContext;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import hu.selronia.haylou.hello.R;
import unnamed.ActivityDay;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.WorkoutEntity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.ChartMath;
import unnamed.ChartToggleListener;
import unnamed.DailyChartClickListener;
import app.charts.StepDetailsFragmentArgs;
import androidx.lifecycle.MutableLiveData;
import app.device.DeviceCapabilities;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.LoadDayEntriesTask;
import unnamed.LoadDayRecordsTask;
import unnamed.PeriodInfo;
import androidx.work.impl.utils.com3_2;
import androidx.recyclerview.widget.SortedList;
import unnamed.StepDetailsBinding;
import unnamed.UndoRemoveListener;

public final class StepDetailsFragment
        extends BaseFragmentAbstract
{
    /**
     * Created in onViewCreated and set to null in onDestroy, so reloadData and getActivityItems
     * may only run between those two calls.
     */
    public StepAdapter adapter;

    /**
     * Set from the navigation arguments in onViewCreated. Its month is 1-based, as the header code
     * subtracts 1. buildChartData copies it into ActivityDay.period.
     */
    public DailyPeriodModel selectedDate;
    // the day and its chart under the names the newer adapters read (app.pulse.DetailsAdapter, StepItemViewHolder)
    public DailyPeriodModel chartPeriod;
    public final MutableLiveData chartData = new MutableLiveData();

    /**
     * Assigned in onCreateView and cleared in onDestroy. The fragment and its adapter reach every
     * view through it.
     */
    public StepDetailsBinding binding;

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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected are never called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears whatever the activity or earlier fragments put in the menu, so only this
        // fragment's items show.
        menu.clear();
        inflater.inflate(R.menu.menu_step_details, menu);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // attaching here would add the view twice.
        binding = (StepDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_details, container, false, null);
        // Ties the binding's LiveData observation to the view lifecycle, so updates stop once the
        // view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // requireActivity throws if the fragment is detached, and the cast requires the host to be
        // a MainActivity.
        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.setupToolbar(binding.toolbar);

        return binding.getRoot();
    }

    /**
     * Copies adapter.items, which is in time order, into a new ArrayList. fillChartData removes
     * zero-valued entries from the list it receives, so a copy keeps the SortedList itself
     * untouched.
     */
    public ArrayList<ActivityEntity> getActivityItems() {
        ArrayList<ActivityEntity> result = new ArrayList<>(adapter.items.size());

        for (int i = 0; i < adapter.items.size(); i++) {
            ActivityEntity item = adapter.items.get(i);
            result.add(item);
        }

        return result;
    }

    /**
     * The button's selected state is the only record of whether the zoomed view is open. Selected
     * means open, so a click collapses: the legend returns and the details chart is hidden. Not
     * selected means a click expands.
     */
    public final void toggleChartVisibility() {
        AppCompatImageButton aCB = binding.chartToggleButton;

        if (aCB.isSelected()) {
            aCB.setSelected(false);
            aCB.setImageResource(R.drawable.ic_zoom_in_gray_24dp);

            binding.dailyChart.setShowLegend(true);
            binding.dailyChart.requestLayout();

            binding.detailsChart.setVisibility(View.GONE);
        } else {
            aCB.setSelected(true);
            aCB.setImageResource(R.drawable.ic_zoom_out_gray_24dp);

            binding.detailsChart.setVisibility(View.VISIBLE);
            // The details chart is shown with its data hidden while the daily chart drops its
            // legend, so the two charts split legend and data between them.
            binding.detailsChart.setShowData(false);
            binding.detailsChart.invalidate();

            binding.dailyChart.setShowLegend(false);
            binding.dailyChart.invalidate();

            // Posted so the scroll runs after the next layout pass, when the child width is known.
            // Example: a child 2400 px wide in an 800 px viewport scrolls to 1200 - 400 = 800,
            // which centres the content.
            binding.chartScrollView.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            binding
                                    .chartScrollView
                                    .scrollTo(
                                            binding.chartScrollView.getChildAt(0).getWidth() / 2 - binding.chartScrollView.getWidth() / 2,
                                            0
                                    );
                        }
                    }
            );
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both fields point to the same DailyPeriodModel. A missing argument bundle makes
        // fromBundle fail here, before any view setup.
        chartPeriod = selectedDate = StepDetailsFragmentArgs.fromBundle(getArguments()).getDailyPeriodModel();

        binding.chartToggleButton.setOnClickListener(new ChartToggleListener(this));
        binding.detailsChart.setShowLegend(true);
        binding.dailyChart.setOnClickListener(new DailyChartClickListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.entryList.setLayoutManager(linearLayoutManager);

        // Keeps up to 14 off-screen rows bound, so scrolling back does not rebind them.
        binding.entryList.setItemViewCacheSize(14);
        binding.entryList.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(binding.entryList.getContext(), linearLayoutManager.getOrientation());
        binding.entryList.addItemDecoration(dividerItemDecoration);

        adapter = new StepAdapter(this);
        // Stable ids come from getItemId, which returns the entry id. RecyclerView only allows
        // this flag to change before the adapter has observers, so it must precede setAdapter.
        adapter.setHasStableIds(true);

        binding.entryList.setAdapter(adapter);

        // java.util.Date counts years from 1900 and months from 0, hence the offsets. The time of
        // day stays at the current time, but the format flags show only the weekday, date and
        // abbreviated month.
        Date date = new Date();
        date.setYear(selectedDate.year - 1900);
        date.setMonth(selectedDate.month - 1);
        date.setDate(selectedDate.day);

        binding.dateText.setText(DateUtils.formatDateTime(getContext(), date.getTime(),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));

        // The first load runs off the main thread because buildChartData can block for up to two
        // 5-second waits.
        reloadData(true);
    }

    /**
     * With true, buildChartData runs in an AsyncTask and the views update in onPostExecute on the
     * main thread. With false, it runs on the calling thread, which the menu handlers make the
     * main thread. Both paths refill the two adapter lists and push the day, tracker type and unit
     * system into both charts.
     */
    public void reloadData(boolean isForAsync) {
        if (isForAsync) {
            new AsyncTask<Object, Object, ActivityDay>() {

                @Override
                public void onPreExecute() {
                }

                @Override
                public void onPostExecute(ActivityDay activityDay) {
                    // A result that arrives after the fragment has left its activity is dropped,
                    // and so is a failed load.
                    if (activityDay != null && getActivity() != null) {
                        binding.setActivityDay(activityDay);

                        // Clearing and re-adding makes the SortedList callbacks notify the adapter
                        // of each removal and insertion. It also re-sorts with the current sort
                        // preference, which the comparator reads on every comparison.
                        adapter.sortedItems.clear();
                        adapter.sortedItems.addAll(activityDay.entries);
                        adapter.items.clear();
                        adapter.items.addAll(activityDay.entries);

                        binding.detailsChart.setActivityPeriodModels(activityDay);
                        // The chart settings are read from the adapter after buildChartData has
                        // set them, so charts and list rows use the same tracker type and unit.
                        binding.detailsChart.chartType = adapter.trackerType;
                        binding.detailsChart.unitSystem = adapter.unitSystem;
                        binding.dailyChart.setActivityPeriodModels(activityDay);
                        binding.dailyChart.chartType = adapter.trackerType;
                        binding.dailyChart.unitSystem = adapter.unitSystem;

                        binding.detailsChart.invalidate();
                        binding.dailyChart.invalidate();
                    }
                }

                @Override
                public void onCancelled(ActivityDay activityDay) {
                }

                @Override
                public ActivityDay doInBackground(Object[] objects) {
                    ActivityDay result = null;

                    try {
                        // buildChartData already returns null on timeout, interruption or an
                        // execution failure. This catch turns any other exception into the same
                        // null.
                        result = adapter.buildChartData();
                    } catch (Exception e) {
                        // A failed load leaves the result null.
                    }

                    return result;
                }
            }.execute();
        } else {
            // A failed load or a detached fragment gives null and leaves the screen as it was.
            ActivityDay activityDay = adapter.buildChartData();

            if (activityDay == null) {
                return;
            }

            binding.setActivityDay(activityDay);

            adapter.sortedItems.clear();
            adapter.sortedItems.addAll(activityDay.entries);
            adapter.items.clear();
            adapter.items.addAll(activityDay.entries);

            // Redraws the dividers after the list content changes. Only the synchronous path does
            // this.
            binding.entryList.invalidateItemDecorations();

            binding.detailsChart.setActivityPeriodModels(activityDay);
            binding.detailsChart.chartType = adapter.trackerType;
            binding.detailsChart.unitSystem = adapter.unitSystem;
            binding.dailyChart.setActivityPeriodModels(activityDay);
            binding.dailyChart.chartType = adapter.trackerType;
            binding.dailyChart.unitSystem = adapter.unitSystem;

            binding.detailsChart.invalidate();
            binding.dailyChart.invalidate();
        }
    }

    /**
     * Lists the entries of the selected day. {@code sortedItems} follows the chosen sort order,
     * {@code items} keeps the same entries in time order.
     */
    public static class StepAdapter
            extends RecyclerView.Adapter<StepAdapter.StepItemViewHolder> {

        /**
         * The comparator reads the sort preference on each comparison, so a new preference only
         * takes effect once the entries are re-added, as reloadData does. Value orders break ties
         * by timestamp in the same direction and time orders break ties by id. Example with
         * SORT_VALUE_DESC: values 120 and 80 put 120 first, and two entries of 80 put the later
         * one first. An unknown key sorts by ascending timestamp with no tie-break. fragmentRef
         * must still resolve while the list sorts.
         */
        public SortedList<ActivityEntity> sortedItems = new SortedList<>(ActivityEntity.class, new SortedList.Callback<ActivityEntity>() {
            @Override
            public int compare(final ActivityEntity o1, final ActivityEntity o2) {
                final String sort =
                        fragmentRef.get().getPreferences().getString("pref_step_chart_sort", "SORT_TIME_ASC");

                switch (sort) {
                    case "SORT_VALUE_DESC":
                        int result = Integer.valueOf(o1.value).compareTo(Integer.valueOf(o2.value)) * -1;

                        if (result == 0) {
                            result = Long.valueOf(o1.timestamp).compareTo(Long.valueOf(o2.timestamp)) * -1;
                        }

                        return result;

                    case "SORT_VALUE_ASC":
                        result = Integer.valueOf(o1.value).compareTo(Integer.valueOf(o2.value));

                        if (result == 0) {
                            result = Long.valueOf(o1.timestamp).compareTo(Long.valueOf(o2.timestamp));
                        }

                        return result;

                    case "SORT_TIME_DESC":
                        result = Long.valueOf(o1.timestamp).compareTo(Long.valueOf(o2.timestamp)) * -1;

                        if (result == 0) {
                            result = Long.valueOf(o1.id).compareTo(Long.valueOf(o2.id)) * -1;
                        }

                        return result;

                    case "SORT_TIME_ASC":
                        result = Long.valueOf(o1.timestamp).compareTo(Long.valueOf(o2.timestamp));

                        if (result == 0) {
                            result = Long.valueOf(o1.id).compareTo(Long.valueOf(o2.id));
                        }

                        return result;

                    default:
                        return Long.valueOf(o1.timestamp).compareTo(Long.valueOf(o2.timestamp));
                }
            }

            @Override
            public void onInserted(final int position, final int count) {
                // Each SortedList change is forwarded to RecyclerView, so inserts, removals and
                // moves animate without a full refresh.
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(final int position, final int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(final int fromPosition, final int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(final int position, final int count) {
                notifyItemRangeChanged(position, count, null);
            }

            // Both checks compare id and value. An entry added again with the same id and value is
            // treated as the same row, while a changed value counts as a different item.
            @Override
            public boolean areContentsTheSame(final ActivityEntity oldItem, final ActivityEntity newItem) {
                return oldItem.id == newItem.id && oldItem.value == newItem.value;
            }

            @Override
            public boolean areItemsTheSame(final ActivityEntity item1, final ActivityEntity item2) {
                return item1.id == item2.id && item1.value == item2.value;
            }
        });

        /**
         * Always in time order with id as tie-break, whatever the chosen sort. The delete handler
         * rebuilds totals from it through getActivityItems.
         */
        public SortedList<ActivityEntity> items = new SortedList<>(ActivityEntity.class, new SortedList.Callback<ActivityEntity>() {
            @Override
            public int compare(final ActivityEntity o1, final ActivityEntity o2) {
                int result = Long.valueOf(o1.timestamp).compareTo(Long.valueOf(o2.timestamp));
                return result == 0 ? Long.valueOf(o1.id).compareTo(Long.valueOf(o2.id)) : result;
            }

            // This list is not displayed; only sortedItems notifies the adapter.
            @Override
            public void onInserted(final int position, final int count) {
            }

            @Override
            public void onRemoved(final int position, final int count) {
            }

            @Override
            public void onMoved(final int fromPosition, final int toPosition) {
            }

            @Override
            public void onChanged(final int position, final int count) {
            }

            @Override
            public boolean areContentsTheSame(final ActivityEntity oldItem, final ActivityEntity newItem) {
                return oldItem.id == newItem.id && oldItem.value == newItem.value;
            }

            @Override
            public boolean areItemsTheSame(final ActivityEntity item1, final ActivityEntity item2) {
                return item1.id == item2.id && item1.value == item2.value;
            }
        });

        /**
         * The last ActivityDay built by buildChartData. The delete handler replaces its entries
         * and recomputes its totals in place.
         */
        public ActivityDay chartData;

        /**
         * Set by buildChartData to "STEP", "DISTANCE" or "CALORIE". onBindViewHolder switches on
         * it, so it must be set before any row is bound. This holds because rows only exist after
         * a load has filled sortedItems.
         */
        public String trackerType;
        /**
         * The switches handle "METRIC" and "IMPERIAL"; any other value leaves distance text and
         * the distance maximum unset.
         */
        public String unitSystem;
        /**
         * The daily step goal that divides the goal percentage. At zero the percentage is 0.
         */
        public int goal;
        public DateFormat timeFormat;

        /**
         * The adapter position of the highlighted row, or NO_POSITION when none is highlighted.
         */
        public int selectedPosition = RecyclerView.NO_POSITION;
        /**
         * A weak reference keeps the adapter from holding the fragment alive. Only buildChartData
         * checks for a cleared reference; the other uses assume the fragment still exists.
         */
        public WeakReference<StepDetailsFragment> fragmentRef;

        /**
         * Rebuilt on each buildChartData call from the user's height, weight, gender and age in
         * whole years.
         */
        public PeriodInfo summary;

        public StepAdapter(final StepDetailsFragment _fragment) {
            super();

            fragmentRef = new WeakReference<>(_fragment);
            // Uses the fragment's context, so the adapter must be constructed while the fragment
            // is attached.
            timeFormat = android.text.format.DateFormat.getTimeFormat(_fragment.getContext());
        }

        @NonNull
        @Override
        public StepItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            final View view = ChartMath.inflate(parent, R.layout.list_item_step, parent, false);
            return new StepItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final StepItemViewHolder holder, final int position) {
            // Rows read from sortedItems, so the display follows the chosen sort order.
            final ActivityEntity entry = sortedItems.get(position);
            holder.timeText.setText(timeFormat.format(entry.timestamp));

            switch (trackerType) {
                case "DISTANCE":
                    holder.typeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_marker, 0, 0, 0);

                    // The stored distance is divided by 1000 and shown with the km unit. Example:
                    // 2500 becomes 2.5 km, or about 1.553 miles under IMPERIAL after multiplying
                    // by 0.6213712.
                    float distance = entry.distance / 1000.0f;

                    switch (unitSystem) {
                        case "METRIC":
                            String value = fragmentRef.get().getString(R.string.format_distance, distance);
                            SpannableString spannableString = new SpannableString(ChartMath.builder(value).append(fragmentRef.get().getString(R.string.unit_km)).toString());
                            // The span runs from the end of the number to the end of the text, so
                            // only the unit suffix is drawn at 75% size.
                            spannableString.setSpan(new RelativeSizeSpan(0.75f), value.length(), spannableString.length(), 33);
                            holder.valueText.setText(spannableString);
                            break;

                        case "IMPERIAL":
                            value = fragmentRef.get().getString(R.string.format_distance, distance * 0.6213712f);
                            spannableString = new SpannableString(ChartMath.builder(value).append(fragmentRef.get().getString(R.string.unit_mile)).toString());
                            spannableString.setSpan(new RelativeSizeSpan(0.75f), value.length(), spannableString.length(), 33);
                            holder.valueText.setText(spannableString);
                            break;
                    }
                    break;

                case "CALORIE":
                    holder.typeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_flame, 0, 0, 0);
                    // The division is truncated to an int. Example: 2750 becomes 2 before the kcal
                    // suffix is added.
                    String value = fragmentRef.get().getString(R.string.frm____, (int) (entry.calorie / 1000.0f));
                    SpannableString spannableString = new SpannableString(ChartMath.builder(value).append(fragmentRef.get().getString(R.string.unit_kcal)).toString());
                    spannableString.setSpan(new RelativeSizeSpan(0.75f), value.length(), spannableString.length(), 33);
                    holder.valueText.setText(spannableString);
                    break;

                case "STEP":
                    holder.typeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_footprint, 0, 0, 0);
                    // Step counts are shown as the raw value with no unit suffix.
                    holder.valueText.setText(fragmentRef.get().getString(R.string.frm____, entry.value));
                    break;
            }

            // Both branches set the state explicitly because views are recycled; a reused row
            // would otherwise keep the previous row's highlight.
            if (selectedPosition == position) {
                holder.deleteButton.setSelected(true);
                holder.labelText.setSelected(true);
                holder.typeText.setSelected(true);
            } else {
                holder.deleteButton.setSelected(false);
                holder.labelText.setSelected(false);
                holder.typeText.setSelected(false);
            }

            holder.typeText.setEnabled(true);
        }

        @Override
        public int getItemCount() {
            // sortedItems is null after onDestroy, and the adapter then reports an empty list.
            return sortedItems != null ? sortedItems.size() : 0;
        }

        @Override
        public long getItemId(final int position) {
            // buildChartData gives entries made from workout records the negated record id. A
            // record and a stored entry that share an id therefore get different item ids.
            final ActivityEntity item = sortedItems.get(position);
            return item.id;
        }

        public class StepItemViewHolder
                extends RecyclerView.ViewHolder
                implements View.OnClickListener {

            /**
             * The holder handles clicks on both the whole row and the remove button, and onClick
             * tells them apart by view id.
             */
            public StepItemViewHolder(final View itemView) {
                super(itemView);

                timeText = (MaterialTextView) itemView.findViewById(R.id.time_text);
                valueText = (MaterialTextView) itemView.findViewById(R.id.value_text);
                deleteButton = (AppCompatImageButton) itemView.findViewById(R.id.remove_button);
                deleteButton.setOnClickListener(this);

                labelText = (MaterialTextView) itemView.findViewById(R.id.time_suffix_text);
                typeText = (MaterialTextView) itemView.findViewById(R.id.value_suffix_text);

                itemView.setOnClickListener(this);
            }

            // A click on the row toggles its selection, the button removes the entry.
            @Override
            public void onClick(final View view) {
                int id = view.getId();

                if (id == R.id.clickable) {
                    // The old selection is refreshed first so its highlight clears. The later
                    // notify refreshes whatever position is selected afterwards.
                    StepAdapter.this.notifyItemChanged(selectedPosition);

                    if (selectedPosition != getBindingAdapterPosition()) {
                        selectedPosition = getBindingAdapterPosition();
                        ActivityEntity activityPeriodModel = sortedItems.get(getBindingAdapterPosition());
                        fragmentRef.get().binding.dailyChart.setSelectedActivityPeriodModel(activityPeriodModel);

                        StepDailyAndDetailsChartsView dailyChart = fragmentRef.get().binding.dailyChart;

                        // Scrolls only when the daily chart shows its legend and not its data. The
                        // target x is child width / 24 * entry hour, minus half the viewport.
                        // Example: 2400 / 24 = 100, so hour 14 gives 1400, and an 800 px viewport
                        // makes it 1400 - 400 = 1000.
                        if (dailyChart.showLegend && !dailyChart.showData) {
                            fragmentRef
                                    .get()
                                    .binding
                                    .chartScrollView
                                    .smoothScrollTo(
                                            fragmentRef.get().binding.chartScrollView.getChildAt(0).getWidth() / 24 * activityPeriodModel.hour - fragmentRef.get().binding.chartScrollView.getWidth() / 2,
                                            0
                                    );
                        }
                    } else {
                        // Clicking the selected row again clears both the selection and the chart
                        // highlight.
                        selectedPosition = RecyclerView.NO_POSITION;
                        fragmentRef.get().binding.dailyChart.setSelectedActivityPeriodModel(null);
                    }

                    StepAdapter.this.notifyItemChanged(selectedPosition);
                } else if (id == R.id.remove_button) {
                    // getBindingAdapterPosition returns -1 while the holder is not bound to a
                    // position, and then the click is ignored.
                    if (getBindingAdapterPosition() > -1) {
                        final int position = getBindingAdapterPosition();
                        final ActivityEntity entry = sortedItems.get(position);

                        // The selection is cleared before the entry is removed, because removal
                        // shifts the positions after it.
                        final int r = selectedPosition;
                        selectedPosition = RecyclerView.NO_POSITION;
                        StepAdapter.this.notifyItemChanged(r);

                        // The entry is removed from both lists so that totals rebuilt from items
                        // no longer count it.
                        sortedItems.remove(entry);
                        items.remove(entry);

                        fragmentRef.get().adapter.notifyDataSetChanged();
                        fragmentRef.get().binding.entryList.invalidateItemDecorations();

                        AppDatabase db = AppContext.instance.getDatabase();
                        // The removal is submitted to the secondary database executor and awaited
                        // for up to 5 seconds. On success, element 0 is the WorkoutEntity and
                        // element 1 a list, both kept for the undo action. On failure or timeout
                        // the error is logged and both stay null.
                        Future<Object[]> select = AppDatabase.dbHolder.secondary.submit(new com3_2(entry, 7));
                        WorkoutEntity removedRecord = null;
                        List removedItems = null;

                        try {
                            Object[] objects = select.get(5, TimeUnit.SECONDS);

                            if (objects != null) {
                                removedRecord = (WorkoutEntity) objects[0];
                                removedItems = (List) objects[1];
                            }
                        } catch (Exception e) {

                            AppContext.instance.logError("StepDetailsFragment.removeItem: " + entry, e);
                        }

                        // The totals are recomputed from a time-ordered copy. fillChartData drops
                        // zero-valued entries from that copy only.
                        ArrayList<ActivityEntity> activityEntries = fragmentRef.get().getActivityItems();

                        chartData.entries = activityEntries;

                        fillChartData(activityEntries, chartData);

                        fragmentRef.get().binding.setActivityDay(chartData);

                        fragmentRef.get().binding.detailsChart.setActivityPeriodModels(chartData);
                        fragmentRef.get().binding.detailsChart.chartType = trackerType;
                        fragmentRef.get().binding.detailsChart.unitSystem = unitSystem;
                        fragmentRef.get().binding.dailyChart.setActivityPeriodModels(chartData);
                        fragmentRef.get().binding.dailyChart.chartType = trackerType;
                        fragmentRef.get().binding.dailyChart.unitSystem = unitSystem;

                        // The chart highlight is cleared to match the selection reset above.
                        fragmentRef.get().binding.dailyChart.setSelectedActivityPeriodModel(null);

                        Snackbar snackbar =
                                Snackbar.make(fragmentRef.get().getView(), R.string.snackbar_deleted, Snackbar.LENGTH_LONG);

                        // The undo action receives the adapter, the snackbar, the removed entry
                        // and whatever the database task returned.
                        snackbar.setAction(R.string.action_undo, new UndoRemoveListener(StepAdapter.this, snackbar, entry, removedRecord, removedItems));
                        snackbar.show();

                    }
                }
            }

            public MaterialTextView timeText;
            public MaterialTextView valueText;
            public AppCompatImageButton deleteButton;

            public MaterialTextView labelText;
            public MaterialTextView typeText;
        }

        /**
         * Makes a single pass over the list. For each entry it takes the value matching
         * trackerType, tracks the peak, sums the values and separately sums step counts. Entries
         * whose value is zero are removed from the passed list, so the caller's list is changed.
         * Example for DISTANCE METRIC with values 1200, 3400 and 0: peak 3400, sum 4600, maxValue
         * 3.4, total text 4.6 km, and the third entry is removed.
         */
        public final void fillChartData(final List<ActivityEntity> activityPeriodModels, ActivityDay chartData) {
            int peakValue = 0;
            int summary = 0;
            int totalStep = 0;

            Iterator<ActivityEntity> iterator = activityPeriodModels.iterator();

            while (iterator.hasNext()) {
                int value = 0;
                ActivityEntity activityEntry = iterator.next();

                // With an unrecognised trackerType every value stays 0, so every entry is removed
                // and no total text is set.
                switch (trackerType) {
                    case "STEP":
                        value = activityEntry.value;
                        break;

                    case "DISTANCE":
                        value = activityEntry.distance;
                        break;

                    case "CALORIE":
                        value = activityEntry.calorie;
                        break;
                }

                // The peak starts at 0, so an empty list gives a maximum of 0.
                if (value >= peakValue) {
                    peakValue = value;
                }

                summary += value;
                // Step counts are summed whatever the tracker type, so the goal percentage always
                // reflects steps.
                totalStep += activityEntry.value;

                // Entries without a value for the chosen tracker are not listed.
                if (value == 0) {
                    iterator.remove();
                }
            }

            final Fragment fragment = fragmentRef.get();

            switch (trackerType) {
                case "STEP":
                    chartData.iconRes = R.drawable.ic_footprint;
                    chartData.maxValue = peakValue;
                    chartData.totalText =
                            SpannableString.valueOf(
                                    fragment.getString(
                                            R.string.frm____,
                                            summary
                                    )
                            );
                    break;

                case "DISTANCE":
                    chartData.iconRes = R.drawable.ic_marker;

                    float distance = summary / 1000.0f;

                    switch (unitSystem) {
                        case "METRIC":
                            chartData.maxValue = peakValue / 1000.0f;

                            String s =
                                    fragment.getString(
                                            R.string.format_distance,
                                            distance
                                    );
                            SpannableString spannableString = new SpannableString(ChartMath.builder(s).append(fragment.getString(R.string.unit_km)).toString());
                            spannableString.setSpan(new RelativeSizeSpan(0.75f), s.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            chartData.totalText = spannableString;
                            break;

                        case "IMPERIAL":
                            // 0.0006213712 is 0.6213712 / 1000, which turns the stored value into
                            // miles in one step. This matches the / 1000 in the metric branch.
                            chartData.maxValue = peakValue * 0.0006213712f;

                            s =
                                    fragment.getString(
                                            R.string.format_distance,
                                            distance * 0.6213712f
                                    );
                            spannableString = new SpannableString(ChartMath.builder(s).append(fragment.getString(R.string.unit_mile)).toString());
                            spannableString.setSpan(new RelativeSizeSpan(0.75f), s.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            chartData.totalText = spannableString;
                            break;
                    }
                    break;

                case "CALORIE":
                    chartData.iconRes = R.drawable.ic_flame;
                    chartData.maxValue = peakValue / 1000.0f;

                    // Integer division truncates here. Example: a total of 2750 shows as 2.
                    String s =
                            fragment.getString(

                                    R.string.frm____,
                                    summary / 1000
                            );
                    SpannableString spannableString = new SpannableString(ChartMath.builder(s).append(fragment.getString(R.string.unit_kcal)).toString());
                    spannableString.setSpan(new RelativeSizeSpan(0.75f), s.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    chartData.totalText = spannableString;
                    break;
            }

            // The percentage is truncated and can exceed 100. Example: 7500 steps against a goal
            // of 10000 gives 75, and 12000 steps gives 120. A zero goal or zero steps gives 0 and
            // avoids the division.
            chartData.goalPercent = (goal != 0 && totalStep != 0) ? (int) (totalStep * 100f / goal) : 0;

            final String s =
                    fragmentRef.get().getString(
                            R.string.frm____,
                            chartData.goalPercent
                    );
            // A percent sign is appended and drawn at 75% size, like the unit suffixes.
            SpannableString spannableString = new SpannableString(ChartMath.concat(s, "%"));
            spannableString.setSpan(new RelativeSizeSpan(0.75f), s.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            chartData.goalPercentText = spannableString;
        }

        /**
         * Sets goal, trackerType, unitSystem and summary as side effects that onBindViewHolder and
         * fillChartData depend on, then returns a new ActivityDay. Returns null when the fragment
         * is gone, or when a database wait times out, is interrupted or fails. The two database
         * waits of up to 5 seconds each block the caller.
         */
        public ActivityDay buildChartData() {
            final WeakReference<StepDetailsFragment> ref = fragmentRef;

            if (ref == null || ref.get() == null) {
                return null;
            } else {
                try {
                    goal = fragmentRef.get().getSettings().getStepGoalDefault();

                    trackerType =
                            fragmentRef.get().getPreferences().getString("pref_step_chart_tracker_type", "STEP");

                    // A device in STEPS_ONLY mode is forced to STEP whatever the preference says,
                    // while the menu icon still follows the preference.
                    if (DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)) == DeviceCapabilities.STEPS_ONLY) {
                        trackerType = "STEP";
                    }

                    unitSystem = fragmentRef.get().getSettings().getDistanceUnit();

                    // Age is the number of whole years between the birth date in the system time
                    // zone and today. Someone whose birthday is tomorrow still counts the lower
                    // age.
                    summary =
                            new PeriodInfo(
                                    fragmentRef.get().getSettings().getUserHeight(),
                                    fragmentRef.get().getSettings().getUserWeight(),
                                    fragmentRef.get().getSettings().getGender(),
                                    Period
                                            .between(
                                                    Instant
                                                            .ofEpochMilli(fragmentRef.get().getSettings().getBirthDate())
                                                            .atZone(ZoneId.systemDefault())
                                                            .toLocalDate(),
                                                    LocalDate.now()
                                            )
                                            .getYears()
                            );

                    AppDatabase db = AppContext.instance.getDatabase();
                    // Both loads go to the same secondary executor. A get that exceeds 5 seconds
                    // throws TimeoutException, which leads to a null return.
                    Future<List<ActivityEntity>> select = AppDatabase.dbHolder.secondary.submit(new LoadDayEntriesTask(this));

                    List<ActivityEntity> dailyModels = select.get(5, TimeUnit.SECONDS);

                    db = AppContext.instance.getDatabase();
                    Future<List<WorkoutEntity>> loadUserGoals = AppDatabase.dbHolder.secondary.submit(new LoadDayRecordsTask(this));

                    List<WorkoutEntity> activityWithUserGoals = loadUserGoals.get(5, TimeUnit.SECONDS);

                    // Each workout record becomes an entry with a negated id, hour and minute
                    // taken from its time in the default time zone, and its step, distance and
                    // calorie values copied. The list is re-sorted only when records were added;
                    // otherwise it keeps the order the load task returned.
                    if (!activityWithUserGoals.isEmpty()) {
                        final Calendar c = GregorianCalendar.getInstance();

                        for (WorkoutEntity goal : activityWithUserGoals) {
                            c.setTimeInMillis(goal.time);

                            dailyModels.add(
                                    new ActivityEntity(
                                            -1L * goal.id,
                                            goal.time,
                                            goal.year,
                                            goal.week,
                                            goal.month,
                                            goal.day,
                                            c.get(Calendar.HOUR_OF_DAY),
                                            c.get(Calendar.MINUTE),
                                            goal.step,
                                            goal.distance,
                                            goal.calorie
                                    )
                            );
                        }

                        // Sort by timestamp.
                        Collections.sort(
                                dailyModels,
                                new Comparator<ActivityEntity>() {
                                    @Override
                                    public int compare(final ActivityEntity o1, final ActivityEntity o2) {
                                        // Equal timestamps compare as 0, and Collections.sort is
                                        // stable, so loaded entries stay ahead of workout entries
                                        // with the same timestamp.
                                        return o1.timestamp < o2.timestamp ? -1 : o1.timestamp > o2.timestamp ? 1 : 0;
                                    }

                                    @Override
                                    public boolean equals(Object obj) {
                                        return false;
                                    }
                                }
                        );
                    }

                    // Build the summary of the day.
                    chartData = new ActivityDay();
                    // The selected day is attached so the binding and charts know which day they
                    // show.
                    chartData.period = fragmentRef.get().selectedDate;

                    chartData.entries = dailyModels;

                    fillChartData(dailyModels, chartData);

                    return chartData;
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    // The error is logged and the method returns null, which both reloadData paths
                    // treat as leaving the screen unchanged.
                    Log.e("HelloHaylou", ".refresh() ", e);

                    return null;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the four sort actions check this flag; switching the tracker type is always
        // allowed.
        boolean isProVersion = getSettings().isProVersion();

        switch (item.getItemId()) {
            case R.id.action_sort_time_asc:
                if (isProVersion) {
                    // Each sort action saves its key and invalidates the menu so
                    // onPrepareOptionsMenu updates the sort icon. It then reloads synchronously so
                    // the comparator re-sorts under the new key. The duration actions map to the
                    // SORT_VALUE keys.
                    getPreferences().edit().putString("pref_step_chart_sort", "SORT_TIME_ASC").apply();
                    getActivity().invalidateOptionsMenu();
                    reloadData(false);
                } else {
                    // Without the pro setting a snackbar is shown and the preference stays as it
                    // was. The item still counts as handled.
                    Snackbar.make(binding.coordinator, R.string.need_premium_purchase, Snackbar.LENGTH_LONG).show();
                }
                break;

            case R.id.action_sort_time_desc:
                if (isProVersion) {
                    getPreferences().edit().putString("pref_step_chart_sort", "SORT_TIME_DESC").apply();
                    getActivity().invalidateOptionsMenu();
                    reloadData(false);
                } else {
                    Snackbar.make(binding.coordinator, R.string.need_premium_purchase, Snackbar.LENGTH_LONG).show();
                }
                break;

            case R.id.action_sort_duration_asc:
                if (isProVersion) {
                    getPreferences().edit().putString("pref_step_chart_sort", "SORT_VALUE_ASC").apply();
                    getActivity().invalidateOptionsMenu();
                    reloadData(false);
                } else {
                    Snackbar.make(binding.coordinator, R.string.need_premium_purchase, Snackbar.LENGTH_LONG).show();
                }
                break;

            case R.id.action_sort_duration_desc:
                if (isProVersion) {
                    getPreferences().edit().putString("pref_step_chart_sort", "SORT_VALUE_DESC").apply();
                    getActivity().invalidateOptionsMenu();
                    reloadData(false);
                } else {
                    Snackbar.make(binding.coordinator, R.string.need_premium_purchase, Snackbar.LENGTH_LONG).show();
                }
                break;

            case R.id.menu_step_main_group_step:
                // Each tracker choice saves its type, refreshes the menu icon and reloads
                // synchronously so rows, totals and charts switch units.
                getPreferences().edit().putString("pref_step_chart_tracker_type", "STEP").apply();
                getActivity().invalidateOptionsMenu();
                reloadData(false);
                break;

            case R.id.menu_step_main_group_distance:
                getPreferences().edit().putString("pref_step_chart_tracker_type", "DISTANCE").apply();
                getActivity().invalidateOptionsMenu();
                reloadData(false);
                break;

            case R.id.menu_step_main_group_calorie:
                getPreferences().edit().putString("pref_step_chart_tracker_type", "CALORIE").apply();
                getActivity().invalidateOptionsMenu();
                reloadData(false);
                break;

            default:
                // Items this fragment does not own go to the superclass, which decides the return
                // value.
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The tracker icon and title follow the saved preference. An unknown value leaves the icon
        // and title from the menu resource.
        MenuItem trackerTypeMenuItem = menu.findItem(R.id.menu_step_main_group_icon);

        @NonNull String trackerType = getPreferences().getString("pref_step_chart_tracker_type", "STEP");

        switch (trackerType) {
            case "STEP":
                trackerTypeMenuItem.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_footprint));
                trackerTypeMenuItem.setTitle(getString(R.string.menu_item_step));
                break;

            case "DISTANCE":
                trackerTypeMenuItem.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_marker));
                trackerTypeMenuItem.setTitle(getString(R.string.menu_item_distance));
                break;

            case "CALORIE":
                trackerTypeMenuItem.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_flame));
                trackerTypeMenuItem.setTitle(getString(R.string.menu_item_calorie));
                break;
        }

        @NonNull final String sort =
                getPreferences().getString("pref_step_chart_sort", "SORT_TIME_ASC");

        // The sort item shows the icon and title of the saved order. The default branch leaves the
        // resource's own icon and title.
        MenuItem item = menu.findItem(R.id.action_sort);

        switch (sort) {
            case "SORT_VALUE_DESC":
                item.setIcon(R.drawable.sort_step_desc_24px);
                item.setTitle(getString(R.string.sort_step_desc));
                break;

            case "SORT_TIME_ASC":
                item.setIcon(R.drawable.sort_time_asc_24px);
                item.setTitle(getString(R.string.sort_time_asc));
                break;

            case "SORT_VALUE_ASC":
                item.setIcon(R.drawable.sort_step_asc_24px);
                item.setTitle(getString(R.string.sort_step_asc));
                break;

            case "SORT_TIME_DESC":
                item.setIcon(R.drawable.sort_time_desc_24px);
                item.setTitle(getString(R.string.sort_time_desc));
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The lists are cleared before being set to null. Clearing sortedItems sends removal
        // notifications while the adapter can still deliver them, and getItemCount's null check
        // covers later calls.
        if (adapter != null) {
            adapter.timeFormat = null;
            adapter.sortedItems.clear();
            adapter.sortedItems = null;
            adapter.items.clear();
            adapter.items = null;
            adapter.trackerType = null;
            adapter.unitSystem = null;
            adapter.summary = null;
            adapter = null;
        }

        selectedDate = null;
        binding = null;
        super.onDestroy();
    }
}

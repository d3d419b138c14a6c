/*
 * Shows one day's pulse readings as a list with minimum, maximum and average labels and two
 * charts. onViewCreated reads the day from the fragment arguments, builds the adapter and calls
 * reload(true). reload fetches the entries through the adapter's refresh, fills the adapter's two
 * sorted lists, recomputes the statistics and hands the entries to both charts. The grouping
 * interval and the sort order live in the shared preferences "pref_pulse_chart_normalize" and
 * "pref_pulse_chart_sort". The options menu writes those keys and the adapter and menu read them
 * back. Tapping a row highlights its entry on the secondary chart, and its remove button takes the
 * entry out of the list and the charts and offers undo in a Snackbar.
 */
package hu.selronia.haylou.hello.ui.pulse;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.core.content.ContextCompat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import app.device.AppContext;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.ChartMath;
import hu.selronia.haylou.hello.R;
import app.ads2.ViewUtils2;
import androidx.lifecycle.MutableLiveData;
import unnamed.PulseDetailsBinding;
import hu.selronia.tibowa.db.PulseEntity;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.pc1;
import unnamed.xb1;
import unnamed.yb1;

/**
 * The adapter, the binding and the day are created in onViewCreated and onCreateView and nulled in
 * onDestroy, so each method that touches them assumes the view is alive.
 */
public final class PulseDetailsFragment extends BaseFragmentAbstract {
    /**
     * The day whose pulse entries are shown, taken from the "dailyPeriodModel" argument and passed
     * to ViewUtils2.createHeartRateSeries on every reload.
     */
    public DailyPeriodModel dailyPeriodModel;
    // the day and its chart under the names the newer adapters read (app.pulse.DetailsAdapter, RunnableTask)
    public DailyPeriodModel chartPeriod, pulseData;
    /**
     * Holds the series ViewUtils2.createHeartRateSeries builds from the day and the loaded
     * entries; it is replaced on each reload.
     */
    public final MutableLiveData chartData = new MutableLiveData();
    /**
     * Created in onViewCreated; the adapter also reaches back into this fragment through its weak
     * reference.
     */
    public PulseEntryAdapter adapter;
    /**
     * Inflated in onCreateView and set to null in onDestroy; every view access in this class goes
     * through it.
     */
    public PulseDetailsBinding binding;

    /**
     * Keeps the loaded entries twice: sortedEntries feeds the rows in the user's chosen order, and
     * timeEntries keeps the same entries in time order for the charts. Both lists must be changed
     * together, as reload and the remove path do.
     */
    public static class PulseEntryAdapter extends RecyclerView.Adapter {
        /**
         * The raw "pref_pulse_chart_normalize" value ("MINUTE", "QUARTER_HOUR", "HALF_HOUR" or
         * "HOUR"), passed to the charts as their grouping mode; it must be set by refresh before
         * any row is bound, because onBindViewHolder calls equals on it.
         */
        public String normalizeMode;
        /**
         * Length in minutes of one grouped entry: 0 for per-minute data, otherwise 15, 30 or 60,
         * set in refresh.
         */
        public int normalizeMinutes;
        /**
         * Weak so that the adapter does not keep the fragment alive; each use dereferences it
         * without a null check except in refresh.
         */
        public WeakReference<PulseDetailsFragment> fragmentRef;
        /**
         * Backs every row position, item id and row click, so positions reported by the
         * RecyclerView index into this list.
         */
        public SortedList<PulseEntity> sortedEntries;
        /**
         * Never drives rows; getTimeOrderedEntries copies it for the charts after a removal.
         */
        public SortedList<PulseEntity> timeEntries;
        public DateFormat timeFormat;
        public Formatter formatter;
        /**
         * Shared with formatter, which appends into it; onBindViewHolder empties it before each
         * range format so texts do not accumulate.
         */
        public StringBuilder formatBuilder;
        /**
         * Position in sortedEntries of the highlighted row, or -1 when no row is selected.
         */
        public int selectedPosition;

        public PulseEntryAdapter(PulseDetailsFragment fragment) {
            super();
            // Each structural change is forwarded to the matching RecyclerView notification, so
            // inserts, removals, moves and changes animate per row.
            sortedEntries = new SortedList<>(PulseEntity.class, new SortedList.Callback<PulseEntity>() {
                @Override
                public void onInserted(int i, int i2) {
                    PulseEntryAdapter.this.notifyItemRangeInserted(i, i2);
                }

                @Override
                public void onRemoved(int i, int i2) {
                    PulseEntryAdapter.this.notifyItemRangeRemoved(i, i2);
                }

                @Override
                public void onMoved(int i, int i2) {
                    PulseEntryAdapter.this.notifyItemMoved(i, i2);
                }

                // The sort preference is read on every comparison, so the order follows the stored
                // value at the time of each insert; changing the preference only reorders rows
                // after the list is cleared and refilled, which reload does.
                @Override
                public int compare(PulseEntity pulseEntity, PulseEntity pulseEntity2) {
                    String sortMode = PulseEntryAdapter.this.fragmentRef.get().getPreferences().getString("pref_pulse_chart_sort", "SORT_TIME_ASC");
                    sortMode.hashCode();
                    // 65535 is a char value that matches none of the cases below, so an unknown
                    // preference string falls through to the default ordering.
                    char c = 65535;
                    int result = 0;
                    switch (sortMode) {
                        case "SORT_VALUE_DESC":
                            c = 0;
                            break;
                        case "SORT_TIME_ASC":
                            c = 1;
                            break;
                        case "SORT_VALUE_ASC":
                            c = 2;
                            break;
                        case "SORT_TIME_DESC":
                            c = 3;
                            break;
                        default:
                            break;
                    }
                    // Each mode breaks ties further: by value the tie goes to time, and by time it
                    // goes to id and then to the synchronized flag. For example, with value
                    // descending, readings of 72 and 90 order as 90 then 72, and two 72s order
                    // with the later time first.
                    switch (c) {
                        case 0:
                            result = ((Integer) pulseEntity.value).compareTo(pulseEntity2.value) * -1;
                            if (result == 0) {
                                result = ((Long) pulseEntity.time).compareTo(pulseEntity2.time) * -1;
                            }
                            break;
                        case 1:
                            result = ((Long) pulseEntity.time).compareTo(pulseEntity2.time);
                            if (result == 0) {
                                result = ((Long) pulseEntity.id).compareTo(pulseEntity2.id);
                                if (result == 0) {
                                    result = Boolean.compare(pulseEntity.synchronizedFlag, pulseEntity2.synchronizedFlag);
                                }
                            }
                            break;
                        case 2:
                            result = ((Integer) pulseEntity.value).compareTo(pulseEntity2.value);
                            if (result == 0) {
                                result = ((Long) pulseEntity.time).compareTo(pulseEntity2.time);
                            }
                            break;
                        case 3:
                            result = ((Long) pulseEntity.time).compareTo(pulseEntity2.time) * -1;
                            if (result == 0) {
                                result = ((Long) pulseEntity.id).compareTo(pulseEntity2.id) * -1;
                            }
                            if (result == 0) {
                                result = Boolean.compare(pulseEntity.synchronizedFlag, pulseEntity2.synchronizedFlag) * -1;
                            }
                            break;
                        // An unrecognised sort string orders by time ascending with no
                        // tie-breaker.
                        default:
                            result = ((Long) pulseEntity.time).compareTo(pulseEntity2.time);
                            break;
                    }
                    return result;
                }

                @Override
                public boolean areContentsTheSame(PulseEntity pulseEntity, PulseEntity pulseEntity2) {
                    return pulseEntity.id == pulseEntity2.id && pulseEntity.value == pulseEntity2.value;
                }

                @Override
                public boolean areItemsTheSame(PulseEntity pulseEntity, PulseEntity pulseEntity2) {
                    return pulseEntity.id == pulseEntity2.id && pulseEntity.value == pulseEntity2.value;
                }

                @Override
                public void onChanged(int i, int i2) {
                    // A null payload makes the RecyclerView rebind the whole row.
                    PulseEntryAdapter.this.notifyItemRangeChanged(i, i2, (Object) null);
                }
            });
            // Fixed time-ascending order with the same id and flag tie-breakers as SORT_TIME_ASC,
            // independent of the preference.
            timeEntries = new SortedList<>(PulseEntity.class, new SortedList.Callback<PulseEntity>() {
                // The rows come from sortedEntries only, so changes to this list do not notify the
                // adapter.
                @Override
                public void onInserted(int i, int i2) {
                }

                @Override
                public void onRemoved(int i, int i2) {
                }

                @Override
                public void onMoved(int i, int i2) {
                }

                @Override
                public int compare(PulseEntity pulseEntity, PulseEntity pulseEntity2) {
                    int result = ((Long) pulseEntity.time).compareTo(pulseEntity2.time);
                    if (result == 0) {
                        result = ((Long) pulseEntity.id).compareTo(pulseEntity2.id);
                        if (result == 0) {
                            result = Boolean.compare(pulseEntity.synchronizedFlag, pulseEntity2.synchronizedFlag);
                        }
                    }
                    return result;
                }

                @Override
                public boolean areContentsTheSame(PulseEntity pulseEntity, PulseEntity pulseEntity2) {
                    return pulseEntity.id == pulseEntity2.id && pulseEntity.value == pulseEntity2.value;
                }

                @Override
                public boolean areItemsTheSame(PulseEntity pulseEntity, PulseEntity pulseEntity2) {
                    return pulseEntity.id == pulseEntity2.id && pulseEntity.value == pulseEntity2.value;
                }

                @Override
                public void onChanged(int i, int i2) {
                }
            });
            // No row starts selected.
            selectedPosition = -1;
            fragmentRef = new WeakReference<>(fragment);
            formatBuilder = new StringBuilder(50);
            // Formats into formatBuilder with the device's default locale;
            // DateUtils.formatDateRange in onBindViewHolder writes through this formatter.
            formatter = new Formatter(formatBuilder, Locale.getDefault());
            // Uses the device's 12- or 24-hour setting for single time stamps in per-minute mode.
            timeFormat = android.text.format.DateFormat.getTimeFormat(fragment.getContext());
        }

        /**
         * Returns 0 once onDestroy has cleared sortedEntries to null.
         */
        @Override
        public int getItemCount() {
            SortedList<PulseEntity> sortedItemList = sortedEntries;
            if (sortedItemList != null) {
                return sortedItemList.size();
            }
            return 0;
        }

        /**
         * Entity ids serve as the stable ids switched on in onViewCreated, which lets the
         * RecyclerView keep track of rows across refills.
         */
        @Override
        public long getItemId(int i) {
            return sortedEntries.get(i).id;
        }

        /**
         * Binds one row from sortedEntries: the time or time range, the value, the selection state
         * and the remove button's visibility.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            EntryViewHolder entryViewHolder = (EntryViewHolder) viewHolder;
            PulseEntity pulseEntity = sortedEntries.get(i);
            // With per-minute data a single time is shown; grouped data shows the span each entry
            // covers.
            if (normalizeMinutes == 0) {
                entryViewHolder.timeText.setText(timeFormat.format(pulseEntity.time));
            } else {
                formatBuilder.setLength(0);
                // The range ends normalizeMinutes minus one after the start, with
                // DateUtils.FORMAT_SHOW_TIME (1) as the flag. For example, in quarter-hour mode an
                // entry starting at 10:00 ends at 10:14, so the row reads as the span from 10:00
                // to 10:14.
                entryViewHolder.timeText.setText(DateUtils.formatDateRange(fragmentRef.get().getContext(), formatter, pulseEntity.time, pulseEntity.time + TimeUnit.MINUTES.toMillis((long) (normalizeMinutes - 1)), 1).toString());
            }
            entryViewHolder.valueText.setText(String.valueOf(pulseEntity.value));
            // Selection is pushed to the row and both suffix labels so that their selected-state
            // styling changes together.
            if (selectedPosition == i) {
                entryViewHolder.itemView.setSelected(true);
                entryViewHolder.timeSuffixText.setSelected(true);
                entryViewHolder.valueSuffixText.setSelected(true);
            } else {
                entryViewHolder.itemView.setSelected(false);
                entryViewHolder.timeSuffixText.setSelected(false);
                entryViewHolder.valueSuffixText.setSelected(false);
            }
            AppCompatImageButton appCompatImageButton = entryViewHolder.removeButton;
            // View.INVISIBLE (4) hides the remove button but keeps its space in grouped modes;
            // only per-minute rows can be removed.
            int visibility = !normalizeMode.equals("MINUTE") ? 4 : 0;
            appCompatImageButton.setVisibility(visibility);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Every row uses the list_item_pulse layout; there is a single view type.
            return new EntryViewHolder(ChartMath.inflate(viewGroup, R.layout.list_item_pulse, viewGroup, false));
        }

        /**
         * Loads the entries on the database holder's secondary executor and waits for them, so the
         * calling thread is held for up to five seconds. Returns null when the fragment is gone,
         * when the wait times out or is interrupted, or when the task fails. The grouping fields
         * are updated before the query is submitted.
         */
        public List<PulseEntity> refresh() {
            if (!(fragmentRef == null || fragmentRef.get() == null)) {
                // The same preference key is written by onOptionsItemSelected and read by
                // onPrepareOptionsMenu.
                String stringPref = fragmentRef.get().getPreferences().getString("pref_pulse_chart_normalize", "MINUTE");
                normalizeMode = stringPref;
                char c = 65535;
                switch (stringPref) {
                    case "QUARTER_HOUR":
                        c = 1;
                        break;
                    case "HOUR":
                        c = 2;
                        break;
                    case "HALF_HOUR":
                        c = 3;
                        break;
                    case "MINUTE":
                        c = 0;
                        break;
                }
                // A value matching no case leaves normalizeMinutes at its previous value.
                switch (c) {
                    case 0:
                        normalizeMinutes = 0;
                        break;
                    case 1:
                        normalizeMinutes = 15;
                        break;
                    case 2:
                        normalizeMinutes = 60;
                        break;
                    case 3:
                        normalizeMinutes = 30;
                        break;
                }
                normalizeMode = fragmentRef.get().getPreferences().getString("pref_pulse_chart_normalize", "MINUTE");
                AppContext app = AppContext.getInstance();
                Objects.requireNonNull(app);
                // The task receives this adapter, so it can read the fields set just above.
                Future future = AppDatabase.dbHolder.secondary.submit(new yb1(this));
                try {
                    // Waits at most five seconds; the raw List result is returned unchecked as the
                    // entity list.
                    return (List) future.get(5, TimeUnit.SECONDS);
                } catch (ExecutionException | InterruptedException | TimeoutException e2) {
                    Log.e("HelloHaylou", ".refresh() ", e2);
                }
            }
            // Callers treat null as "leave the current data as it is".
            return null;
        }

        /**
         * Holds the views of one row and handles taps on the row and on its remove button.
         */
        public class EntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public MaterialTextView timeText;
            public MaterialTextView valueText;
            public AppCompatImageButton removeButton;
            public MaterialTextView valueSuffixText;
            public MaterialTextView timeSuffixText;

            public EntryViewHolder(View view) {
                super(view);
                this.timeText = (MaterialTextView) view.findViewById(R.id.time_text);
                this.valueText = (MaterialTextView) view.findViewById(R.id.value_text);
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) view.findViewById(R.id.remove_button);
                this.removeButton = appCompatImageButton;
                // The same listener serves the remove button and the row; onClick tells them apart
                // by view id.
                appCompatImageButton.setOnClickListener(this);
                this.timeSuffixText = (MaterialTextView) view.findViewById(R.id.time_suffix_text);
                this.valueSuffixText = (MaterialTextView) view.findViewById(R.id.value_suffix_text);
                view.setOnClickListener(this);
            }

            /**
             * A row tap toggles the selection. A tap on the remove button of a bound row removes
             * that entry from both lists, the charts and the statistics, and shows a Snackbar with
             * an undo action.
             */
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // remove_button is removeButton's id, bound in the constructor; other clicks act only
                // on the row itself (clickable).
                if (id != R.id.remove_button) {
                    if (id == R.id.clickable) {
                        PulseEntryAdapter pulseEntryAdapter = PulseEntryAdapter.this;
                        // Rebinds the previously selected row first so that its highlight is
                        // cleared.
                        pulseEntryAdapter.notifyItemChanged(pulseEntryAdapter.selectedPosition);
                        // Tapping the already-selected row clears the selection instead of
                        // re-selecting it.
                        if (PulseEntryAdapter.this.selectedPosition != getBindingAdapterPosition()) {
                            int position = PulseEntryAdapter.this.selectedPosition = getBindingAdapterPosition();
                            PulseEntity pulseEntry = PulseEntryAdapter.this.sortedEntries.get(position);
                            PulseEntryAdapter.this.fragmentRef.get().binding.secondaryChart.setSelectedPulseEntity(pulseEntry);
                            PulseDailyAndDetailsChartsView secondaryChart = PulseEntryAdapter.this.fragmentRef.get().binding.secondaryChart;
                            boolean z = false;
                            // True only when the secondary chart shows data with its legend
                            // hidden, which is the state toggleChart sets when zooming in.
                            if ((!secondaryChart.showData || secondaryChart.showLegend) ? false : true) {
                                z = true;
                            }
                            if (z) {
                                // scroll so that the hour of the selected entry is centered
                                PulseEntryAdapter.this.fragmentRef.get().binding.chartScroll.smoothScrollTo((PulseEntryAdapter.this.fragmentRef.get().binding.chartScroll.getChildAt(0).getWidth() / 24) * pulseEntry.hour - (PulseEntryAdapter.this.fragmentRef.get().binding.chartScroll.getWidth() / 2), 0);
                            }
                        } else {
                            // Deselecting also clears the highlight on the secondary chart.
                            PulseEntryAdapter.this.selectedPosition = -1;
                            PulseEntryAdapter.this.fragmentRef.get().binding.secondaryChart.setSelectedPulseEntity((PulseEntity) null);
                        }
                        PulseEntryAdapter pulseEntryAdapter2 = PulseEntryAdapter.this;
                        // Rebinds the newly selected row, or does the same for -1 after a
                        // deselect, so its highlight is drawn.
                        pulseEntryAdapter2.notifyItemChanged(pulseEntryAdapter2.selectedPosition);
                    }
                } else if (getBindingAdapterPosition() > -1) {
                    PulseEntryAdapter pulseEntryAdapter3 = PulseEntryAdapter.this;
                    // Taken from sortedEntries at the clicked row's position before anything is
                    // removed.
                    PulseEntity pulseEntry2 = pulseEntryAdapter3.sortedEntries.get(getBindingAdapterPosition());
                    getBindingAdapterPosition();
                    // The old selection is redrawn and cleared because positions shift after the
                    // removal.
                    pulseEntryAdapter3.notifyItemChanged(pulseEntryAdapter3.selectedPosition);
                    pulseEntryAdapter3.selectedPosition = -1;
                    // The entry must leave both lists so that the rows and the time-ordered chart
                    // data stay in step.
                    pulseEntryAdapter3.sortedEntries.remove(pulseEntry2);
                    pulseEntryAdapter3.timeEntries.remove(pulseEntry2);
                    // After a full rebind the dividers are recomputed for the shorter list.
                    pulseEntryAdapter3.fragmentRef.get().adapter.notifyDataSetChanged();
                    pulseEntryAdapter3.fragmentRef.get().binding.recyclerView.invalidateItemDecorations();
                    Objects.requireNonNull(AppContext.getInstance());
                    // Hands the removed entry to a task on the secondary executor without waiting
                    // for it.
                    AppDatabase.dbHolder.secondary.execute(new xb1(pulseEntry2));
                    // Recomputes the labels from the remaining rows and returns the minimum and
                    // maximum used as the charts' range.
                    int[] range = pulseEntryAdapter3.fragmentRef.get().updateStatistics();
                    // The charts take the entries in time order whatever the list's sort order is.
                    ArrayList<PulseEntity> entries = pulseEntryAdapter3.fragmentRef.get().getTimeOrderedEntries();
                    pulseEntryAdapter3.fragmentRef.get().binding.chart.setData(entries, pulseEntryAdapter3.normalizeMode, 0, 0, range[0], range[1]);
                    pulseEntryAdapter3.fragmentRef.get().binding.secondaryChart.setData(entries, pulseEntryAdapter3.normalizeMode, 0, 0, range[0], range[1]);
                    pulseEntryAdapter3.fragmentRef.get().binding.secondaryChart.setSelectedPulseEntity((PulseEntity) null);
                    Snackbar snackbar = Snackbar.make(pulseEntryAdapter3.fragmentRef.get().getView(), R.string.snackbar_deleted, 0);
                    // The undo action receives the adapter, the Snackbar and the removed entry.
                    snackbar.setAction(R.string.action_undo, new pc1(pulseEntryAdapter3, snackbar, pulseEntry2));
                    snackbar.show();
                }
            }
        }
    }

    /**
     * Returns a new list in time order, built from timeEntries one element at a time, so later
     * changes to the adapter do not alter it.
     */
    public ArrayList<PulseEntity> getTimeOrderedEntries() {
        ArrayList<PulseEntity> arrayList = new ArrayList<>(adapter.timeEntries.size());
        for (int i = 0; i < adapter.timeEntries.size(); i++) {
            arrayList.add(adapter.timeEntries.get(i));
        }
        return arrayList;
    }

    /**
     * The toggle button's selected state records whether the zoomed view is on. Zooming in shows
     * the main chart without data, hides the secondary chart's legend and centres the scroll view;
     * zooming out hides the main chart and restores the legend.
     */
    public final void toggleChart() {
        AppCompatImageButton appCompatImageButton = binding.toggleButton;
        // Not selected means the zoomed view is off, so this branch turns it on.
        if (!appCompatImageButton.isSelected()) {
            appCompatImageButton.setSelected(true);
            appCompatImageButton.setImageResource(R.drawable.ic_zoom_out_gray_24dp);
            // View.VISIBLE (0).
            binding.chart.setVisibility(0);
            binding.chart.setShowData(false);
            binding.chart.invalidate();
            binding.secondaryChart.setShowLegend(false);
            binding.secondaryChart.invalidate();
            // Posted so that the scroll runs after layout, when the content and viewport widths
            // are known.
            binding.chartScroll.post(new Runnable() {
                @Override
                public void run() {
                    // Centres the content: with content 2400 pixels wide and a viewport of 1080,
                    // it scrolls to 1200 - 540 = 660.
                    binding.chartScroll.scrollTo(binding.chartScroll.getChildAt(0).getWidth() / 2 - binding.chartScroll.getWidth() / 2, 0);
                }
            });
            return;
        }
        appCompatImageButton.setSelected(false);
        appCompatImageButton.setImageResource(R.drawable.ic_zoom_in_gray_24dp);
        // View.GONE (8), so the main chart takes no space while zoomed out.
        binding.chart.setVisibility(8);
        binding.secondaryChart.setShowLegend(true);
        binding.secondaryChart.requestLayout();
    }

    /**
     * Refills the adapter's lists, the chart series LiveData, the statistics labels and both
     * charts. With true the entries are fetched on an AsyncTask and applied on the main thread;
     * with false the calling thread waits for refresh.
     */
    public void reload(boolean inBackground) {
        if (inBackground) {
            // doInBackground swallows any exception and returns null, which onPostExecute ignores.
            new AsyncTask<Void, Void, List<PulseEntity>>() {
                @Override
                public void onPostExecute(List<PulseEntity> list) {
                    // Skips the update when loading failed or the fragment has been detached
                    // meanwhile.
                    if (list != null && getActivity() != null) {
                        // Clearing before adding makes each SortedList re-sort every entry with
                        // the current comparator, which is how a new sort preference takes effect.
                        adapter.sortedEntries.clear();
                        adapter.sortedEntries.addAll(list);
                        adapter.timeEntries.clear();
                        adapter.timeEntries.addAll(list);
                        // setValue is allowed here because onPostExecute runs on the main thread.
                        chartData.setValue(ViewUtils2.createHeartRateSeries(dailyPeriodModel, list));
                        int[] range = updateStatistics();
                        binding.chart.setData(list, adapter.normalizeMode, 0, 0, range[0], range[1]);
                        binding.secondaryChart.setData(list, adapter.normalizeMode, 0, 0, range[0], range[1]);
                        binding.chart.invalidate();
                        binding.secondaryChart.invalidate();
                    }
                }

                @Override
                public List<PulseEntity> doInBackground(Void... voidArr) {
                    // Any failure from refresh results in null, which leaves the shown data
                    // unchanged.
                    try {
                        return adapter.refresh();
                    } catch (Exception e) {
                        return null;
                    }
                }

                @Override
                public void onPreExecute() {
                }

                @Override
                public void onCancelled(List<PulseEntity> list) {
                }
            }.execute(new Void[0]);
            return;
        }
        // Called on the main thread from the menu, so the screen waits for up to refresh's
        // five-second limit.
        List<PulseEntity> entries = adapter.refresh();
        // A failed or timed-out load keeps the current rows and charts.
        if (entries == null) {
            return;
        }
        adapter.sortedEntries.clear();
        adapter.sortedEntries.addAll(entries);
        adapter.timeEntries.clear();
        adapter.timeEntries.addAll(entries);
        chartData.setValue(ViewUtils2.createHeartRateSeries(dailyPeriodModel, entries));
        // Dividers are recomputed because the row count may have changed.
        binding.recyclerView.invalidateItemDecorations();
        int[] range2 = updateStatistics();
        binding.chart.setData(entries, adapter.normalizeMode, 0, 0, range2[0], range2[1]);
        binding.secondaryChart.setData(entries, adapter.normalizeMode, 0, 0, range2[0], range2[1]);
        binding.chart.invalidate();
        binding.secondaryChart.invalidate();
    }

    /**
     * Scans sortedEntries for minimum, maximum and sum, sets the three labels when there is at
     * least one entry, and returns {minimum, maximum} for the chart range. With values 60, 80 and
     * 70 the labels read 60, 80 and 70 (210 / 3). With an empty list it returns {255, 0} and
     * leaves the labels as they were.
     */
    public int[] updateStatistics() {
        int i = 0;
        int i2 = 0;
        // The minimum starts at 255 and the maximum at 0, so each value updates them through the
        // comparisons below.
        int i3 = 255;
        int d = adapter.sortedEntries.size();
        if (d > 0) {
            int i4 = 0;
            for (int i5 = 0; i5 < d; i5++) {
                int i6 = adapter.sortedEntries.get(i5).value;
                if (i6 <= i3) {
                    i3 = i6;
                }
                if (i6 >= i) {
                    i = i6;
                }
                i4 += i6;
            }
            binding.minText.setText(String.valueOf(i3));
            binding.maxText.setText(String.valueOf(i));
            // The average is rounded to the nearest integer: values 61 and 62 give 61.5, which
            // rounds to 62.
            binding.averageText.setText(String.valueOf(Math.round(((float) i4) / ((float) d))));
            i2 = i;
        }
        // The maximum is copied into the result only when at least one entry was scanned.
        return new int[]{i3, i2};
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needed for the fragment to receive the menu callbacks below.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Removes items already present so that only this screen's menu shows.
        menu.clear();
        menuInflater.inflate(R.menu.menu_pulse_details, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is created here, before onViewCreated, which relies on it.
        binding = (PulseDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_pulse_details, viewGroup, false, null);
        // Lets LiveData bound in the layout follow the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ((MainActivity) requireActivity()).setupToolbar(binding.toolbar);
        return binding.root;
    }

    /**
     * Empties and drops the adapter's lists and formatters and clears the day and binding.
     */
    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.formatBuilder.setLength(0);
            adapter.formatBuilder = null;
            adapter.formatter = null;
            adapter.timeFormat = null;
            // Lists are cleared before being nulled, which fires the SortedList callbacks while
            // the adapter is still set up.
            adapter.sortedEntries.clear();
            adapter.sortedEntries = null;
            adapter.timeEntries.clear();
            adapter.timeEntries = null;
            adapter = null;
        }
        dailyPeriodModel = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        String str;
        String str2;
        int itemId = menuItem.getItemId();
        boolean z = true;
        // The four grouping items are available to every user and fall through to the code at the
        // end; any other item goes to the sort handling.
        switch (itemId) {
            case R.id.action_normalize_hour:
                str2 = "HOUR";
                break;
            case R.id.action_normalize_minute:
                str2 = "MINUTE";
                break;
            case R.id.action_normalize_quarter_hour:
                str2 = "QUARTER_HOUR";
                break;
            case R.id.action_normalize_half_hour:
                str2 = "HALF_HOUR";
                break;
            default:
                // Sorting requires a purchase; without one, each sort item shows a Snackbar and is
                // reported as handled without changing the order.
                if (!getSettings().isPurchased()) {
                    z = false;
                }
                switch (itemId) {
                    case R.id.action_sort_time_asc:
                        if (z) {
                            str = "SORT_TIME_ASC";
                        } else {
                            Snackbar.make(binding.coordinatorLayout, R.string.need_premium_purchase, Snackbar.LENGTH_LONG).show();
                            return true;
                        }
                        break;
                    case R.id.action_sort_time_desc:
                        if (z) {
                            str = "SORT_TIME_DESC";
                        } else {
                            Snackbar.make(binding.coordinatorLayout, R.string.need_premium_purchase, Snackbar.LENGTH_LONG).show();
                            return true;
                        }
                        break;
                    case R.id.action_sort_duration_asc:
                        if (z) {
                            str = "SORT_VALUE_ASC";
                        } else {
                            Snackbar.make(binding.coordinatorLayout, R.string.need_premium_purchase, Snackbar.LENGTH_LONG).show();
                            return true;
                        }
                        break;
                    case R.id.action_sort_duration_desc:
                        if (z) {
                            str = "SORT_VALUE_DESC";
                        } else {
                            Snackbar.make(binding.coordinatorLayout, R.string.need_premium_purchase, Snackbar.LENGTH_LONG).show();
                            return true;
                        }
                        break;
                    default:
                        // Items not handled here go to the superclass.
                        return super.onOptionsItemSelected(menuItem);
                }
                // The comparator reads this key, so reload must run after the write for the new
                // order to apply.
                getPreferences().edit().putString("pref_pulse_chart_sort", str).apply();
                // Makes onPrepareOptionsMenu run again so the sort item's icon and title match the
                // new value.
                getActivity().invalidateOptionsMenu();
                reload(false);
                return true;
        }
        // refresh reads this key back during the reload below.
        getPreferences().edit().putString("pref_pulse_chart_normalize", str2).apply();
        requireActivity().invalidateOptionsMenu();
        reload(false);
        return true;
    }

    /**
     * Sets the grouping item's icon and title and the sort item's icon and title from the stored
     * preferences; unknown values leave those items as inflated.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        String str;
        super.onPrepareOptionsMenu(menu);
        String stringPref = getPreferences().getString("pref_pulse_chart_normalize", "MINUTE");
        MenuItem findItem = menu.findItem(R.id.action_activity_view_options);
        // 65535 matches none of the cases below, so an unknown value changes nothing.
        char c = 65535;
        switch (stringPref) {
            case "MINUTE":
                c = 0;
                break;
            case "HOUR":
                c = 1;
                break;
            case "QUARTER_HOUR":
                c = 2;
                break;
            case "HALF_HOUR":
                c = 3;
                break;
        }
        switch (c) {
            case 0:
                findItem.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_tune_smooth));
                str = getString(R.string.string_minute);
                findItem.setTitle(str);
                break;
            case 1:
                findItem.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_tune_mean));
                str = getString(R.string.string_hour);
                findItem.setTitle(str);
                break;
            case 2:
                findItem.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_tune_snapshot));
                str = getString(R.string.string_quarter_hour);
                findItem.setTitle(str);
                break;
            case 3:
                findItem.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_tune_interval));
                str = getString(R.string.string_half_hour);
                findItem.setTitle(str);
                break;
        }
        // Uses the same default as the comparator, so a missing preference shows as time
        // ascending.
        String stringPref2 = getPreferences().getString("pref_pulse_chart_sort", "SORT_TIME_ASC");
        MenuItem findItem2 = menu.findItem(R.id.action_sort);
        char c2 = 65535;
        switch (stringPref2) {
            case "SORT_VALUE_DESC":
                c2 = 0;
                break;
            case "SORT_TIME_ASC":
                c2 = 1;
                break;
            case "SORT_VALUE_ASC":
                c2 = 2;
                break;
            case "SORT_TIME_DESC":
                c2 = 3;
                break;
        }
        if (c2 == 0) {
            findItem2.setIcon(R.drawable.sort_pulse_desc_24px);
            findItem2.setTitle(getString(R.string.sort_pulse_desc));
        } else if (c2 == 1) {
            findItem2.setIcon(R.drawable.sort_time_asc_24px);
            findItem2.setTitle(getString(R.string.sort_time_asc));
        } else if (c2 == 2) {
            findItem2.setIcon(R.drawable.sort_pulse_asc_24px);
            findItem2.setTitle(getString(R.string.sort_pulse_asc));
        } else if (c2 == 3) {
            findItem2.setIcon(R.drawable.sort_time_desc_24px);
            findItem2.setTitle(getString(R.string.sort_time_desc));
        }
    }

    /**
     * Requires the "dailyPeriodModel" argument: a missing key or a null value throws
     * IllegalArgumentException. On success it stores the day, wires the chart toggles, sets up the
     * RecyclerView with the adapter, shows the date and starts a background reload.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HashMap hashMap = new HashMap();
        // Lets the arguments bundle load the model's class when it is unparcelled.
        getArguments().setClassLoader(PulseDetailsFragment.class.getClassLoader());
        if (getArguments().containsKey("dailyPeriodModel")) {
            DailyPeriodModel model = (DailyPeriodModel) getArguments().get("dailyPeriodModel");
            // A null model takes this branch too, so the null check further down handles it.
            if (Parcelable.class.isAssignableFrom(DailyPeriodModel.class) || model == null) {
                hashMap.put("dailyPeriodModel", (DailyPeriodModel) Parcelable.class.cast(model));
            }
            else {
                if (!Serializable.class.isAssignableFrom(DailyPeriodModel.class)) {
                    throw new UnsupportedOperationException(DailyPeriodModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                hashMap.put("dailyPeriodModel", Serializable.class.cast(model));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"dailyPeriodModel\" is missing and does not have an android:defaultValue");
        }
        if (((DailyPeriodModel) hashMap.get("dailyPeriodModel")) != null) {
            dailyPeriodModel = (DailyPeriodModel) hashMap.get("dailyPeriodModel");
            // All three fields refer to the same model object.
            chartPeriod = pulseData = dailyPeriodModel;
            // The toggle button and a tap on the secondary chart both switch the zoomed view.
            binding.toggleButton.setOnClickListener(v -> toggleChart());
            binding.chart.setShowLegend(true);
            binding.secondaryChart.setOnClickListener(v -> toggleChart());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            // Keeps up to 14 off-screen rows bound so that short scrolls reuse them without
            // rebinding.
            binding.recyclerView.setItemViewCacheSize(14);
            binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration dividerDecoration = new DividerItemDecoration(binding.recyclerView.getContext(), linearLayoutManager.getOrientation());
            binding.recyclerView.addItemDecoration(dividerDecoration);
            adapter = new PulseEntryAdapter(this);
            // Must be set before the adapter is attached; ids come from getItemId.
            adapter.setHasStableIds(true);
            binding.recyclerView.setAdapter(adapter);
            Date date = new Date();
            // Date counts years from 1900 and months from 0, hence the offsets; the time of day
            // stays the current one from new Date().
            date.setYear(dailyPeriodModel.year - 1900);
            date.setMonth(dailyPeriodModel.month - 1);
            date.setDate(dailyPeriodModel.day);
            binding.dateText.setText(DateUtils.formatDateTime(getContext(), date.getTime(), 65554));
            // Loads off the main thread so the view appears before the query finishes.
            reload(true);
            return;
        }
        throw new IllegalArgumentException("Argument \"dailyPeriodModel\" is marked as non-null but was passed a null value.");
    }

    /**
     * This and the next three overrides each return false.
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

/*
 * Shows a battery chart and a charge history list whose rows are BatteryEntity records, kept
 * newest first in a SortedList inside ChargeHistoryAdapter. onCreateView inflates the data-binding
 * layout and hands its toolbar to MainActivity. onViewCreated then wires the zoom and chart
 * listeners, builds the adapter and submits LoadRecordsTask to the database's secondary executor
 * to fill the list. The adapter holds the fragment only through a WeakReference and reaches the
 * binding through it; onDestroy clears the records and breaks that link. Tapping a row moves
 * selectedPosition and passes it to saveEntry; the delete button removes the record, shifts the
 * selection, queues a database task and offers a Snackbar undo.
 */
package hu.selronia.haylou.hello.ui.main;

import hu.selronia.tibowa.uimanager.ScheduleUtils;

import android.graphics.drawable.AnimationDrawable;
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
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import androidx.databinding.DataBindingUtil;
import unnamed.BatteryDetailsBinding;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.db.BatteryState;
import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.ChartMath;
import unnamed.ChartClickListener;
import unnamed.ZoomButtonListener;
import app.task2.TaskRunner;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.LoadRecordsTask;
import unnamed.ProgressAnimator;
import unnamed.SaveRecordTask;
import androidx.recyclerview.widget.SortedList;
import unnamed.UndoListener;

public final class BatteryDetailsFragment extends BaseFragmentAbstract {
    /**
     * Set in onCreateView and read by the listeners and the adapter through the fragment; it is
     * null again after onDestroy.
     */
    public BatteryDetailsBinding binding;
    /**
     * Created in onViewCreated, so it is null before the view exists and again after onDestroy.
     */
    public ChargeHistoryAdapter adapter;

    @Override
    public boolean x() {
        return true;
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
        // Without this call the framework does not invoke onCreateOptionsMenu, so the settings
        // action would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Adds the menu whose action_settings item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_battery_details, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // root view itself.
        binding = (BatteryDetailsBinding) DataBindingUtil.inflate(
                inflater, R.layout.fragment_battery_details, container, false, null);

        // Binding to the view lifecycle rather than the fragment's keeps LiveData observers from
        // outliving the view while the fragment sits on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        ((MainActivity) requireActivity()).setupToolbar(binding.toolbar);

        return binding.mRoot;
    }

    @Override
    public void onDestroy() {
        // Null when onViewCreated never ran, so there is nothing to release.
        if (adapter!=null) {
            // Release the fragment reference and the loaded records
            adapter.fragmentRef = null;
            // SortedList.clear reports the removal through the callback below before the list is
            // dropped; once differ is null, getItemCount reports 0.
            adapter.differ.clear();
            adapter.differ = null;
            adapter = null;
        }
        binding = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The destination check keeps a second tap from pushing Settings again while it is already
        // current; the chain requires that a current destination exists.
        if (item.getItemId()==R.id.action_settings &&
                NavHostFragment.findNavController(this).getCurrentDestination().getId() != R.id.nav_settings) {
            // Navigate to Settings
            MediaSessionCompat.z1(requireView())
                    .navigate(
                            R.id.action_battery_details_to_settings,
                            new Bundle(),
                            null,
                            null);
            // Returning true marks the item as handled, so the superclass is not consulted.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup event listeners
        binding.zoomButton.setOnClickListener(new ZoomButtonListener(this));
        // Only the legend chart is told to draw its legend; the main chart's clicks go to
        // ChartClickListener.
        binding.legendChart.setShowLegend(true);
        binding.chartView.setOnClickListener(new ChartClickListener(this));

        // A LinearLayoutManager is vertical by default, and the divider below reads this
        // orientation, so the lines run between rows.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Keeps up to 14 offscreen rows bound before their views go back to the shared pool.
        binding.recyclerView.setItemViewCacheSize(14);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        final DividerItemDecoration listDivider =
                new DividerItemDecoration(
                        binding.recyclerView.getContext(),
                        linearLayoutManager.getOrientation());
        binding.recyclerView.addItemDecoration(listDivider);
        adapter = new ChargeHistoryAdapter(this);
        // Stable ids come from getItemId, which returns each record's id. This must run before
        // setAdapter, because RecyclerView rejects the change once observers are registered.
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);

        // The reference was created from this fragment on the line above, so the check fails only
        // if it has already been cleared.
        final WeakReference<BatteryDetailsFragment> fragmentRef = adapter.fragmentRef;
        if (fragmentRef != null && fragmentRef.get() != null) {
            // When event datas is being loaded
            adapter.differ.clear();

            // And load history from database
            Objects.requireNonNull(AppContext.getInstance());
            // Loading runs on the database's secondary executor instead of the main thread;
            // LoadRecordsTask receives the adapter it fills.
            AppContext.instance.getDatabase().getDbHolder().secondary
                .execute(new LoadRecordsTask(adapter));
        }
    }

    /**
     * Binds BatteryEntity records to list_item_history rows. The SortedList callback forwards each
     * insert, removal, move and change to the matching notify call, so adding to differ updates
     * the list without a separate notify.
     */
    @SuppressWarnings("unchecked")
    public static class ChargeHistoryAdapter extends RecyclerView.Adapter<ChargeHistoryAdapter.ChargeHistoryViewHolder> {
        /**
         * Weak, so a queued task or a pending Snackbar holding the adapter does not keep the
         * fragment alive; each use must check get() for null.
         */
        public WeakReference<BatteryDetailsFragment> fragmentRef;

        /**
         * Position comes from compare. areItemsTheSame and areContentsTheSame decide whether an
         * added record replaces an existing entry and whether a change is reported.
         */
        public SortedList<BatteryEntity> differ = new SortedList<>(BatteryEntity.class, new SortedList.Callback() {
            @Override
            public void onInserted(int position, int count) {
                ChargeHistoryAdapter.this.notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                ChargeHistoryAdapter.this.notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                ChargeHistoryAdapter.this.notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public int compare(Object obj1, Object obj2) {
                final BatteryEntity item1 = (BatteryEntity) obj1;
                final BatteryEntity item2 = (BatteryEntity) obj2;
                // Negating the ascending comparison puts the newest first: for times 2000 and
                // 1000, compareTo gives 1, times -1 gives -1, so the 2000 record sorts above.
                final Long time1 = item1.time;
                final Long time2 = item2.time;
                // Newest first
                return time1.compareTo(time2) * -1;
            }

            @Override
            public boolean areContentsTheSame(Object oldContent, Object newContent) {
                final BatteryEntity item1 = (BatteryEntity) oldContent;
                final BatteryEntity item2 = (BatteryEntity) newContent;

                // Two records with the same id count as unchanged, so SortedList sends no
                // onChanged for them.
                return item1.id == item2.id;
            }

            @Override
            public boolean areItemsTheSame(Object item1, Object item2) {
                final BatteryEntity record1 = (BatteryEntity) item1;
                final BatteryEntity record2 = (BatteryEntity) item2;

                return record1.id == record2.id;
            }

            @Override
            public void onChanged(int position, int count) {
                ChargeHistoryAdapter.this.notifyItemRangeChanged(position, count, null);
            }
        });

        /**
         * Index into differ of the highlighted row, with -1 meaning no selection; it starts at 0,
         * so the newest row is selected at first.
         */
        public int selectedPosition = 0;
        /**
         * Denominator for the row progress percentages; while it is 0 or less, onBindViewHolder
         * leaves the progress bars untouched.
         */
        public long totalDuration;

        public ChargeHistoryAdapter(BatteryDetailsFragment fragment) {
            // Make sure we do not leak context
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Caches one row's views and handles clicks on both the row and its delete button,
         * switching on the clicked view's id.
         */
        public class ChargeHistoryViewHolder
                extends RecyclerView.ViewHolder
                implements View.OnClickListener {

        public MaterialTextView dateText;
        public MaterialTextView durationText;

        public MaterialTextView startLevelIcon;
        public MaterialTextView startLevelText;
        public MaterialTextView startLevelLabel;

        public MaterialTextView endLevelIcon;
        public MaterialTextView endLevelText;
        public MaterialTextView endLevelLabel;

        public ProgressBar progressBar;
        public AppCompatImageButton deleteButton;

        public ChargeHistoryViewHolder(View event) {
            super(event);
            dateText = event.findViewById(R.id.label_date);
            durationText = event.findViewById(R.id.label_duration);

            startLevelIcon = event.findViewById(R.id.startLevelIcon);
            startLevelText = event.findViewById(R.id.startLevelText);
            startLevelLabel = event.findViewById(R.id.label_startLevel);

            endLevelIcon = event.findViewById(R.id.endLevelIcon);
            endLevelText = event.findViewById(R.id.endLevelText);
            endLevelLabel = event.findViewById(R.id.label_endLevel);

            progressBar = event.findViewById(R.id.progressBar);

            deleteButton = event.findViewById(R.id.deleteButton);
            // The holder is the listener for both the button and the row, so onClick tells them
            // apart by view id.
            deleteButton.setOnClickListener(this);

            // Setup item click listener
            event.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();

            switch (id) {
                case R.id.deleteButton: {
                    // Trigger delete
                    final int position = getBindingAdapterPosition();
                    // Passed to UndoListener; it stays -1 when nothing was selected before the
                    // delete.
                    int selectionPosition = -1;

                    // getBindingAdapterPosition returns -1 (NO_POSITION) while the row is being
                    // removed or an update is pending, so a tap in that window does nothing.
                    if (position > -1) {
                        final ChargeHistoryAdapter adapter = ChargeHistoryAdapter.this;
                        // The record is read before removal because both the database task and the
                        // undo action need it afterwards.
                        final BatteryEntity itemToChange = adapter.differ.get(getBindingAdapterPosition());
                        final int itemToChangePosition = getBindingAdapterPosition();
                        final int previousSelection = adapter.selectedPosition;
                        // Keeps the selection on a sensible record. With five rows and row 3
                        // selected: deleting row 1 moves the selection to 2, the same record;
                        // deleting row 3 keeps index 3, which then points at the next older row;
                        // deleting row 4, the last, clears the selection.
                        if (previousSelection > -1) {
                            // There's an already selected item
                            if (previousSelection == itemToChangePosition) {
                                // this is the removed item
                                if (itemToChangePosition < adapter.getItemCount() - 1) {
                                    // there are more items, so selected position will be itemToChangePosition
                                    adapter.selectedPosition = itemToChangePosition;
                                } else {
                                    // the last item is removed, so nothing stays selected
                                    adapter.selectedPosition = -1;
                                    // so we reset the chart too
                                    BatteryDetailsChartsView chartView = adapter.fragmentRef.get().binding.chartView;
                                    chartView.setChartData(null, null, null);
                                }
                                selectionPosition = itemToChangePosition;
                            } else {
                                if (previousSelection > itemToChangePosition) {
                                    // selected item will move up after removal
                                    adapter.selectedPosition = previousSelection - 1;
                                }
                                selectionPosition = previousSelection;
                            }
                        }

                        // Finally remove item
                        adapter.differ.remove(itemToChange);
                        adapter.fragmentRef.get().binding.recyclerView.invalidateItemDecorations();
                        // A full rebind is needed because each row's duration depends on the row
                        // above it, which changes for the row below the deleted one. saveEntry
                        // then records the adjusted selection.
                        adapter.notifyDataSetChanged();
                        // And save selection
                        adapter.saveEntry(adapter.selectedPosition);

                        // And persist in database
                        Objects.requireNonNull(AppContext.getInstance());
                        // Queued with the removed record after the list has already been updated
                        // on the main thread.
                        AppContext.instance.getDatabase().getDbHolder().secondary
                            .execute(new TaskRunner(itemToChange, 28));

                        // Show undo message
                        final Snackbar undo = Snackbar.make(
                                adapter.fragmentRef.get().getView(),
                                R.string.msg_entries_removed,
                                Snackbar.LENGTH_LONG)
                                .setAction(R.string.action_undo, new UndoListener(adapter, itemToChange, selectionPosition));
                        // The undo action receives the adapter, the removed record and the earlier
                        // selection index.
                        undo.show();
                    }
                }break;
                case R.id.history_content: {
                    // Trigger item select
                    if (selectedPosition !=getBindingAdapterPosition()) {
                        final ChargeHistoryAdapter adapter = ChargeHistoryAdapter.this;
                        // Notifying the old and the new index rebinds just those two rows, and
                        // onBindViewHolder flips their selected state.
                        adapter.notifyItemChanged(adapter.selectedPosition);
                        adapter.selectedPosition = getBindingAdapterPosition();
                        adapter.notifyItemChanged(adapter.selectedPosition);
                        // Save
                        adapter.saveEntry(adapter.selectedPosition);
                    }
                }break;
            }
        }
        }

        @Override
        public int getItemCount() {
            // differ is null after onDestroy; the list is then reported as empty.
            return differ!=null? differ.size(): 0;
        }

        @Override
        public long getItemId(int position) {
             // The stable id is the record's id, the same value areItemsTheSame compares.
             return differ.get(position).id;
        }

        // Create new Views (invoked by the layout manager)
        @NonNull
        @Override
        public ChargeHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // create a new view
            final View v = ChartMath.inflate(parent, R.layout.list_item_history, parent, false);
            return new ChargeHistoryViewHolder(v);
        }

        // Replace event content (invoked by the layout manager)
        @Override
        public void onBindViewHolder(@NonNull ChargeHistoryViewHolder holder, int position) {
            // Rows stay unbound once the fragment is gone, since the context used for formatting
            // comes from it.
            if (fragmentRef==null || fragmentRef.get()==null) {
                return;
            }

            final BatteryDetailsFragment fragment = fragmentRef.get();
            final BatteryEntity item = differ.get(position);
            // A row's duration runs until the time of the row above it, the next newer record; the
            // newest row at position 0 runs until now. Example: rows at 10:00 and 12:00 give the
            // 10:00 row a duration of two hours.
            final long nextTimeMillis;
            if (position==0) {
                nextTimeMillis = System.currentTimeMillis();
                final String dateString = DateUtils.formatDateTime(
                        fragment.getContext(),
                        item.time,
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                holder.dateText.setText(dateString);
            } else {
                final BatteryEntity eventNext = differ.get(position-1);
                nextTimeMillis = eventNext.time;
                final String dateString = DateUtils.formatDateTime(
                        fragment.getContext(),
                        item.time,
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                holder.dateText.setText(dateString);
            }

            // Duration is here
            final long durationMillis = nextTimeMillis - item.time;

            holder.startLevelText.setText(String.valueOf(item.time));

            // A level of 0 or below counts as no reading. The icon and label are hidden with
            // INVISIBLE rather than GONE, so the row keeps its layout.
            if (item.level > 0) {
                // Status icons showing state of charge
                final AnimationDrawable batteryAnim = (AnimationDrawable) holder.startLevelIcon.getCompoundDrawablesRelative()[0];
                final int startLevel = item.level;
                // Ten-point bands map to frames: 96 and up is frame 11, 90 to 95 is frame 10, and
                // so on down to 10 to 19 as frame 2, with anything below 10 as frame 1. For
                // example, 47 falls in the 40 band and shows frame 5.
                if (startLevel >= 96) {
                    batteryAnim.selectDrawable(11);
                    batteryAnim.setLevel(11);
                }  else if (startLevel >= 90) {
                    batteryAnim.selectDrawable(10);
                    batteryAnim.setLevel(10);
                } else if (startLevel >= 80) {
                    batteryAnim.selectDrawable(9);
                    batteryAnim.setLevel(9);
                } else if (startLevel >= 70) {
                    batteryAnim.selectDrawable(8);
                    batteryAnim.setLevel(8);
                } else if (startLevel >= 60) {
                    batteryAnim.selectDrawable(7);
                    batteryAnim.setLevel(7);
                } else if (startLevel >= 50) {
                    batteryAnim.selectDrawable(6);
                    batteryAnim.setLevel(6);
                } else if (startLevel >= 40) {
                    batteryAnim.selectDrawable(5);
                    batteryAnim.setLevel(5);
                } else if (startLevel >= 30) {
                    batteryAnim.selectDrawable(4);
                    batteryAnim.setLevel(4);
                } else if (startLevel >= 20) {
                    batteryAnim.selectDrawable(3);
                    batteryAnim.setLevel(3);
                } else if (startLevel >= 10) {
                    batteryAnim.selectDrawable(2);
                    batteryAnim.setLevel(2);
                } else {
                    batteryAnim.selectDrawable(1);
                    batteryAnim.setLevel(1);
                }

                holder.startLevelIcon.setVisibility(View.VISIBLE);
                holder.startLevelText.setText(String.valueOf(item.level));
                holder.startLevelLabel.setVisibility(View.VISIBLE);
            } else {
                holder.startLevelIcon.setVisibility(View.INVISIBLE);
                holder.startLevelText.setText(null);
                holder.startLevelLabel.setVisibility(View.INVISIBLE);
            }
            // The end icon takes its value from item.index with the same bands, but it only
            // selects a frame and does not call setLevel.
            if (item.index > 0) {
                // Status icons showing state of charge
                final AnimationDrawable batteryAnim = (AnimationDrawable) holder.endLevelIcon.getCompoundDrawablesRelative()[0];
                final int percentage = item.index;
                if (percentage >= 96) {
                    batteryAnim.selectDrawable(11);
                }  else if (percentage >= 90) {
                    batteryAnim.selectDrawable(10);
                } else if (percentage >= 80) {
                    batteryAnim.selectDrawable(9);
                } else if (percentage >= 70) {
                    batteryAnim.selectDrawable(8);
                } else if (percentage >= 60) {
                    batteryAnim.selectDrawable(7);
                } else if (percentage >= 50) {
                    batteryAnim.selectDrawable(6);
                } else if (percentage >= 40) {
                    batteryAnim.selectDrawable(5);
                } else if (percentage >= 30) {
                    batteryAnim.selectDrawable(4);
                } else if (percentage >= 20) {
                    batteryAnim.selectDrawable(3);
                } else if (percentage >= 10) {
                    batteryAnim.selectDrawable(2);
                } else {
                    batteryAnim.selectDrawable(1);
                }

                holder.endLevelIcon.setVisibility(View.VISIBLE);
                holder.endLevelText.setText(String.valueOf(item.index));
                holder.endLevelLabel.setVisibility(View.VISIBLE);
            } else {
                holder.endLevelIcon.setVisibility(View.INVISIBLE);
                holder.endLevelText.setText(null);
                holder.endLevelLabel.setVisibility(View.INVISIBLE);
            }

            final String timeString =
                    ScheduleUtils.formatDurationOptionalDays(fragment.getContext(),
                    durationMillis,
                    true);
            holder.durationText.setText(timeString);

            // Selection is set again on every bind because a recycled view keeps the state of the
            // row it showed before.
            if (selectedPosition == position) {
                holder.itemView.setSelected(true);
                holder.startLevelIcon.setSelected(true);
                holder.startLevelIcon.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
                holder.startLevelIcon.setSelected(false);
                holder.startLevelIcon.setSelected(false);
            }

            // Progress shows the duration relative to the total duration
            if (totalDuration>0) {
                // Integer percentage of the total: 30 minutes out of a 120-minute total gives 25.
                // A duration longer than totalDuration gives more than 100, and the newest row's
                // value grows with the current time.
                final long percentage = durationMillis * 100 / totalDuration;

                // On API 24 and later the bar is reset to 0 and ProgressAnimator is posted after
                // the short animation time; older versions set the value directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.progressBar.setProgress(0);
                    holder.progressBar.postDelayed(
                            new ProgressAnimator(this, holder, percentage),
                            fragmentRef.get().getResources().getInteger(android.R.integer.config_shortAnimTime));
                } else {
                    holder.progressBar.setProgress((int) percentage);
                }
            }

        }

        /**
         * Builds a CHARGING record timed at the start of the row above (or now, for the newest
         * row) and carrying the index of the record at position. It then queues SaveRecordTask
         * with the old and new records. Passing -1 does nothing, so callers can hand in a cleared
         * selection.
         */
        public final void saveEntry(int position) {
            if (fragmentRef==null || fragmentRef.get()==null) {
                return;
            }
            if (position > -1) {
                final BatteryDetailsFragment fragment = fragmentRef.get();
                final BatteryEntity oldRecord = differ.get(position);
                final BatteryEntity newRecord;
                if (position==0) {
                    newRecord = new BatteryEntity(BatteryState.CHARGING,
                            System.currentTimeMillis(), oldRecord.index);
                } else {
                    final BatteryEntity eventNext = differ.get(position-1);
                    newRecord = new BatteryEntity(BatteryState.CHARGING,
                            eventNext.time, oldRecord.index);
                }
                Objects.requireNonNull(AppContext.getInstance());
                AppContext.instance.getDatabase().getDbHolder().secondary
                        .execute(new SaveRecordTask(oldRecord, newRecord, fragment));
            }
        }
    }

    /**
     * Uses the zoom button's selected state as the zoom flag and swaps both its icon and the
     * chart's zoom mode on each call.
     */
    public final void toggleChartZoom() {
        final AppCompatImageButton zoomButton = binding.zoomButton;
        final boolean wasUnselected = !zoomButton.isSelected();

        if (wasUnselected) {
            zoomButton.setSelected(true);
            zoomButton.setImageResource(R.drawable.ic_zoom_out_gray_24dp);

            binding.chartView.setShowDataZoomIn(true);
            binding.chartView.requestLayout();

            // Posted so it runs after the layout requested above, when the zoomed child's width is
            // known. Subtracting half the viewport from half the child centres the view: a 3000 px
            // child in a 1000 px view scrolls to 1000.
            binding.chartScroll.post(new Runnable() {
                @Override
                public void run() {
                    HorizontalScrollView chartScroll = binding.chartScroll;
                    int centerX = chartScroll.getChildAt(0).getWidth()/2 - binding.chartScroll.getWidth()/2;
                    chartScroll.scrollTo(centerX,0);
                }
            });
        } else {
            zoomButton.setSelected(false);
            zoomButton.setImageResource(R.drawable.ic_zoom_in_gray_24dp);

            binding.chartView.setShowDataZoomIn(false);
            binding.chartView.requestLayout();
        }
    }

}

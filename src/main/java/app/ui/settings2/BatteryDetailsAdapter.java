/*
 * Shows a list of battery records as rows, each with its time, the level and index as a battery
 * icon plus percentage, and how long it lasted until the row above it (or until now for the top
 * row). Records are held in a SortedList that the adapter reads by position. Each bind derives a
 * duration from neighbouring entries and draws it as a bar scaled against maxDuration. The
 * selected row gets its own indicator colour and a delayed progress update. addChargingRecord
 * builds a charging entry from a row and its neighbour and hands both to a database executor.
 */
package app.ui.settings2;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.ads6.DispatchRunnable;
import app.device.AppContext;
import app.dispatch2.LayoutInflaters;
import app.pulse.ChipSortCallback;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.db.BatteryState;
import hu.selronia.tibowa.ui.main.BatteryDetailsFragment;
import hu.selronia.tibowa.uimanager.ScheduleUtils;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

/**
 * Holds the fragment only through a WeakReference, so binding and record creation do nothing once
 * the fragment has been collected.
 */
public final class BatteryDetailsAdapter extends RecyclerView.Adapter {
    public WeakReference fragmentRef;
    public final int tertiaryColor;
    public final int tertiaryContainerColor;
    /**
     * Longest duration used to scale the bars; while it is zero or negative, bind leaves progress
     * untouched, which also avoids dividing by zero.
     */
    public long maxDuration;
    /**
     * Row drawn as selected; compared against the bound position only, so it must be kept in step
     * with list changes by whoever sets it.
     */
    public int selectedPosition = 0;
    public SortedList differ;

    public BatteryDetailsAdapter(BatteryDetailsFragment batteryDetailsFragment) {
        // Entries are BatteryEntity instances; the callback receives this adapter so list changes
        // can be tied back to it.
        this.differ = new SortedList<>(BatteryEntity.class, new ChipSortCallback(this, 8));
        this.fragmentRef = new WeakReference<>(batteryDetailsFragment);
        // Both colours are resolved once from the fragment's theme, with 0 as the fallback when an
        // attribute is missing.
        this.tertiaryColor = MaterialColors.getColor(batteryDetailsFragment.getContext(), R.attr.colorTertiary, 0);
        this.tertiaryContainerColor = MaterialColors.getColor(batteryDetailsFragment.getContext(), R.attr.colorTertiaryContainer, 0);
    }

    @Override
    public final long getItemId(int position) {
        // Returns the entity's database id as a stable item id.
        return ((BatteryEntity) this.differ.get(position)).id;
    }

    @Override
    public final int getItemCount() {
        // Guards against a null list, reporting zero rows in that case.
        SortedList differ = this.differ;
        if (differ != null) {
            return differ.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BatteryViewHolder bind = (BatteryViewHolder) holder;
        // Nothing is bound while the fragment is gone, since several steps below need its context
        // and resources.
        if (this.fragmentRef != null && this.fragmentRef.get() != null) {
            ViewGroup container = bind.container;
            TextView labelView1 = bind.labelView1;
            MaterialTextView valueView2 = bind.valueView2;
            MaterialTextView labelView2 = bind.labelView2;
            LinearProgressIndicator progressBar = bind.progressBar;
            // On API 29+ layout passes are held back while the row's views change, and released at
            // the end of the bind.
            if (container != null && Build.VERSION.SDK_INT >= 29) {
                container.suppressLayout(true);
            }

            ((BatteryViewHolder) holder).bind(position, getItemCount());
            boolean selected = this.selectedPosition == position;
            BatteryEntity current = (BatteryEntity) this.differ.get(position);
            long nextTimestamp;
            // The top row measures up to the current time; any other row measures up to the time
            // of the entry one position above it.
            if (position == 0) {
                nextTimestamp = System.currentTimeMillis();
                labelView1.setText(ScheduleUtils.formatDateRange(524307, current.time, current.time));
            } else {
                nextTimestamp = ((BatteryEntity) this.differ.get(position - 1)).time;
                labelView1.setText(ScheduleUtils.formatDateRange(524307, current.time, current.time));
            }

            // Example: current.time 10:00 and the entry above at 12:30 give 9,000,000 ms, which is
            // shown as text and used for the bar.
            long durationDelta = nextTimestamp - current.time;
            AnimationDrawable batteryDrawable;
            // A level of zero or less hides the label with INVISIBLE (4), which keeps its space,
            // and clears its text.
            if (current.level > 0) {
                // The start compound drawable must be an AnimationDrawable; its frame is picked in
                // ten-percent steps, for example level 57 gives frame 6, 96 or more gives 11 and 1
                // to 9 gives 1.
                batteryDrawable = (AnimationDrawable) labelView2.getCompoundDrawablesRelative()[0];
                if (current.level >= 96) {
                    batteryDrawable.selectDrawable(11);
                    batteryDrawable.setLevel(11);
                } else if (current.level >= 90) {
                    batteryDrawable.selectDrawable(10);
                    batteryDrawable.setLevel(10);
                } else if (current.level >= 80) {
                    batteryDrawable.selectDrawable(9);
                    batteryDrawable.setLevel(9);
                } else if (current.level >= 70) {
                    batteryDrawable.selectDrawable(8);
                    batteryDrawable.setLevel(8);
                } else if (current.level >= 60) {
                    batteryDrawable.selectDrawable(7);
                    batteryDrawable.setLevel(7);
                } else if (current.level >= 50) {
                    batteryDrawable.selectDrawable(6);
                    batteryDrawable.setLevel(6);
                } else if (current.level >= 40) {
                    batteryDrawable.selectDrawable(5);
                    batteryDrawable.setLevel(5);
                } else if (current.level >= 30) {
                    batteryDrawable.selectDrawable(4);
                    batteryDrawable.setLevel(4);
                } else if (current.level >= 20) {
                    batteryDrawable.selectDrawable(3);
                    batteryDrawable.setLevel(3);
                } else if (current.level >= 10) {
                    batteryDrawable.selectDrawable(2);
                    batteryDrawable.setLevel(2);
                } else {
                    batteryDrawable.selectDrawable(1);
                    batteryDrawable.setLevel(1);
                }

                labelView2.setVisibility(0);
                labelView2.setText(NumberFormatUtils.formatPercent(current.level, true));
            } else {
                labelView2.setVisibility(4);
                labelView2.setText(null);
            }

            // Same buckets as the level, but only the frame is selected and the drawable level is
            // not set.
            if (current.index > 0) {
                batteryDrawable = (AnimationDrawable) valueView2.getCompoundDrawablesRelative()[0];
                if (current.index >= 96) {
                    batteryDrawable.selectDrawable(11);
                } else if (current.index >= 90) {
                    batteryDrawable.selectDrawable(10);
                } else if (current.index >= 80) {
                    batteryDrawable.selectDrawable(9);
                } else if (current.index >= 70) {
                    batteryDrawable.selectDrawable(8);
                } else if (current.index >= 60) {
                    batteryDrawable.selectDrawable(7);
                } else if (current.index >= 50) {
                    batteryDrawable.selectDrawable(6);
                } else if (current.index >= 40) {
                    batteryDrawable.selectDrawable(5);
                } else if (current.index >= 30) {
                    batteryDrawable.selectDrawable(4);
                } else if (current.index >= 20) {
                    batteryDrawable.selectDrawable(3);
                } else if (current.index >= 10) {
                    batteryDrawable.selectDrawable(2);
                } else {
                    batteryDrawable.selectDrawable(1);
                }

                valueView2.setVisibility(0);
                valueView2.setText(NumberFormatUtils.formatPercent(current.index, true));
            } else {
                valueView2.setVisibility(4);
                valueView2.setText(null);
            }

            ((BatteryViewHolder) holder).valueView1.setText(ScheduleUtils.formatDurationOptionalDays(((BatteryDetailsFragment) this.fragmentRef.get()).getContext(), durationDelta, true));
            final View itemView = ((BatteryViewHolder) holder).itemView;
            // The selected row swaps to the container colour so its bar stands apart from the
            // others.
            if (selected) {
                itemView.setSelected(true);
                progressBar.setIndicatorColor(this.tertiaryContainerColor);
            } else {
                itemView.setSelected(false);
                progressBar.setIndicatorColor(this.tertiaryColor);
            }

            if (this.maxDuration > 0L) {
                // Despite its name this is the bar's percentage of maxDuration: a 3 h delta
                // against a 12 h maximum gives 25.
                final long animDuration = durationDelta * 100L / this.maxDuration;
                // On API 24+ the selected row restarts from 0 and posts a ProgressUpdater with the
                // target value after the platform's short animation time.
                if (Build.VERSION.SDK_INT >= 24 && selected) {
                    progressBar.setProgress(0);
                    progressBar.postDelayed(new ProgressUpdater(bind, animDuration), ((BatteryDetailsFragment) this.fragmentRef.get()).getResources().getInteger(android.R.integer.config_shortAnimTime));
                } else {
                    progressBar.setProgress((int) animDuration);
                }
            }

            // Releases the layout suppression taken at the start of the bind.
            if (container != null && Build.VERSION.SDK_INT >= 29) {
                container.suppressLayout(false);
            }

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup bind, int parent) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        return new BatteryViewHolder(LayoutInflaters.inflate(bind, hu.selronia.haylou.hello.R.layout.row_battery_details, bind, false));
    }

    /**
     * A position of -1 or less is ignored; otherwise a CHARGING entry is created that keeps the
     * row's index and takes its time from the row above, or from now for the top row.
     */
    public final void addChargingRecord(int position) {
        if (this.fragmentRef != null && this.fragmentRef.get() != null) {
            if (position > -1) {
                BatteryEntity current = (BatteryEntity) this.differ.get(position);
                BatteryEntity upper;
                if (position == 0) {
                    upper = new BatteryEntity(BatteryState.CHARGING, System.currentTimeMillis(), current.index);

                } else {
                    upper = new BatteryEntity(BatteryState.CHARGING, ((BatteryEntity) this.differ.get(position - 1)).time, current.index);
                }

                AppContext.instance.getDatabase();
                // The work goes to the database's secondary executor, so nothing here runs
                // database work on the calling thread.
                ExecutorService executor = AppContext.instance.getDatabase().getDbHolder().secondary;
                executor.execute(new DispatchRunnable(this, current, upper, 13));
            }
        }

    }


}

/*
 * RecyclerView adapter for the details lists of two screens, in which mode is 0 for blood oxygen
 * readings and 1 for blood pressure readings, fixed by the constructor used. Readings sit in a
 * SortedList whose ChipSortCallback orders them and reports changes back to this adapter. loadData
 * reads the sort order and the settings from the fragment's preferences, then either submits a
 * database task or rebuilds the fragment's chart LiveData from the entries in memory. Row holders
 * change items and selectedPosition directly and call loadData, so this adapter holds the state
 * the holders share.
 */
package ui.bloodoxygen;

import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.ads2.ViewUtils2;
import app.bloodpressure.ReadingViewHolder;
import chart.BloodOxygenChartData;
import chart.StringIntPair;
import chart.BloodPressureChartData;
import chart.LabelValuePair;
import app.device.AppContext;
import app.dispatch2.LayoutInflaters;
import app.pulse.ChipSortCallback;

import com.google.android.material.button.MaterialButton;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenDetailsFragment;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDetailsFragment;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;
import hu.selronia.tibowa.uimanager.ScheduleUtils;
import hu.selronia.tibowa.uimanager.TransitionUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class DetailsAdapter extends RecyclerView.Adapter {

    /**
     * Chosen by the constructor and never changed; every method branches on it, and the default
     * branch serves mode 1.
     */
    public final int mode;

    /**
     * Its element class matches the mode. Holders cast items to BloodOxygenEntity or
     * BloodPressureEntity according to which constructor ran.
     */
    public SortedList items;

    /**
     * Index of the highlighted row, or -1 for none. BloodOxygenRowHolder keeps it in line when
     * rows are deleted.
     */
    public int selectedPosition = -1;

    /**
     * Weak, so the adapter does not keep the fragment alive; loadData returns early once it is
     * cleared.
     */
    public final WeakReference fragmentRef;

    public final int colorGood;
    public final int colorWarning;
    public final int colorDefault;

    public String sortOrder;
    /**
     * Reused on each bind to extract the hour of day without allocating a new Calendar.
     */
    public Calendar calendar;
    /**
     * Assigned only in loadData, as StringIntPair or LabelValuePair by
     * mode. onBindViewHolder casts and reads it, so loadData must run before the first bind.
     */
    public Object settings;

    public DetailsAdapter(@NonNull BloodOxygenDetailsFragment fragment) {
        this.mode = 0;
        items = new SortedList(BloodOxygenEntity.class, new ChipSortCallback(this, 6));

        this.fragmentRef = new WeakReference<>(fragment);
        this.calendar = Calendar.getInstance();
        // Colours are resolved once with the fragment's theme, so the fragment must have a context
        // when it is built.
        this.colorGood = ((BloodOxygenDetailsFragment) fragmentRef.get()).getResources().getColor(R.color.green, ((BloodOxygenDetailsFragment) fragmentRef.get()).getContext().getTheme());
        this.colorWarning = ((BloodOxygenDetailsFragment) fragmentRef.get()).getResources().getColor(R.color.orange, ((BloodOxygenDetailsFragment) fragmentRef.get()).getContext().getTheme());
        this.colorDefault = ((BloodOxygenDetailsFragment) fragmentRef.get()).getResources().getColor(R.color.grey, ((BloodOxygenDetailsFragment) fragmentRef.get()).getContext().getTheme());
    }

    public DetailsAdapter(@NonNull BloodPressureDetailsFragment fragment) {
        this.mode = 1;
        items = new SortedList(BloodPressureEntity.class, new ChipSortCallback(this, 7));

        this.fragmentRef = new WeakReference<>(fragment);
        this.calendar = Calendar.getInstance();
        this.colorGood = ((BloodPressureDetailsFragment) fragmentRef.get()).getResources().getColor(R.color.green, ((BloodPressureDetailsFragment) fragmentRef.get()).getContext().getTheme());
        this.colorWarning = ((BloodPressureDetailsFragment) fragmentRef.get()).getResources().getColor(R.color.orange, ((BloodPressureDetailsFragment) fragmentRef.get()).getContext().getTheme());
        this.colorDefault = ((BloodPressureDetailsFragment) fragmentRef.get()).getResources().getColor(R.color.grey, ((BloodPressureDetailsFragment) fragmentRef.get()).getContext().getTheme());
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0: {
                return items != null ? items.size() : 0;
            }
            default: {
                return items != null ? items.size() : 0;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View itemView = LayoutInflaters.inflate(parent, R.layout.row_blood_oxygen_details, parent, false);
                return new BloodOxygenRowHolder(this, itemView);
            }
            default: {
                View itemView = LayoutInflaters.inflate(parent, R.layout.row_blood_pressure_details, parent, false);
                return new ReadingViewHolder(this, itemView);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                BloodOxygenRowHolder holderClass = (BloodOxygenRowHolder) holder;
                ViewGroup container = holderClass.container;
                // Layout passes are suppressed while several views change and resumed at the end
                // of the bind. ViewGroup.suppressLayout is public only from API 29, hence the
                // version check.
                if (container != null && Build.VERSION.SDK_INT >= 29) {
                    container.suppressLayout(true);
                }

                TextView timeText = holderClass.timeText;
                TextView valueText = holderClass.valueText;

                holderClass.bind(position, getItemCount());

                BloodOxygenEntity entity = (BloodOxygenEntity) items.get(position);
                // Minutes per reading; 0 means a single instant is shown instead of a range.
                int interval = ((StringIntPair) settings).value;
                if (interval == 0) {
                    timeText.setText(ScheduleUtils.formatDate(Long.valueOf(entity.time)));
                } else {
                    // The range ends one minute before the next slot. For example, a 10-minute
                    // interval starting at 12:00 shows 12:00 to 12:09.
                    timeText.setText(ScheduleUtils.formatDateRange(1, entity.time, TimeUnit.MINUTES.toMillis(interval - 1) + entity.time).toString());
                }
                valueText.setText(NumberFormatUtils.formatCount(entity.value));

                calendar.setTimeInMillis(entity.time);
                // Assumes that the first relative compound drawable is an AnimationDrawable; its
                // frame is picked by hour of day.
                TransitionUtils.selectFrameWrapped((AnimationDrawable) timeText.getCompoundDrawablesRelative()[0], calendar.get(Calendar.HOUR_OF_DAY));

                if (selectedPosition == position) {
                    holderClass.itemView.setSelected(true);
                } else {
                    holderClass.itemView.setSelected(false);
                }

                // The tint depends on the reading value. Values above 95 are good, 91 to 95 give a
                // warning, and 90 or below get the default colour, so 93 is shown with the warning
                // colour.
                int color = entity.value > 95 ? colorGood : entity.value > 90 ? colorWarning : colorDefault;
                TextViewCompat.setCompoundDrawableTintList(valueText, ColorStateList.valueOf(color));

                MaterialButton deleteButton = holderClass.deleteButton;
                // Only MINUTE data rows can be deleted. INVISIBLE rather than GONE keeps the
                // button's space, so the row layout does not shift.
                if (((StringIntPair) settings).label.equals("MINUTE")) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.INVISIBLE);
                }

                if (container != null && Build.VERSION.SDK_INT >= 29) {
                    container.suppressLayout(false);
                }
                return;
            }
            default: {
                ReadingViewHolder holderClass = (ReadingViewHolder) holder;
                ViewGroup container = holderClass.rootLayout;
                if (container != null && Build.VERSION.SDK_INT >= 29) {
                    container.suppressLayout(true);
                }

                TextView timeText = holderClass.systolicText;
                TextView pulseText = holderClass.pulseText;
                TextView valueText = holderClass.timeText;
                TextView cadenceText = holderClass.diastolicText;

                holderClass.bind(position, getItemCount());

                BloodPressureEntity entity = (BloodPressureEntity) items.get(position);

                int interval = ((LabelValuePair) settings).value;
                if (interval == 0) {
                    timeText.setText(ScheduleUtils.formatDate(Long.valueOf(entity.time)));
                } else {
                    timeText.setText(ScheduleUtils.formatDateRange(1, entity.time, TimeUnit.MINUTES.toMillis(interval - 1) + entity.time).toString());
                }
                pulseText.setText(NumberFormatUtils.formatCount(entity.valueSystolic));
                valueText.setText(NumberFormatUtils.formatCount(entity.valueDiastolic));

                calendar.setTimeInMillis(entity.time);
                TransitionUtils.selectFrameWrapped((AnimationDrawable) timeText.getCompoundDrawablesRelative()[0], calendar.get(Calendar.HOUR_OF_DAY));

                if (selectedPosition == position) {
                    holderClass.itemView.setSelected(true);
                } else {
                    holderClass.itemView.setSelected(false);
                }

                // Checked from top to bottom, so high readings win over low ones. 150/70 gives the
                // default colour, 135/80 a warning, 85/70 a warning and 120/80 good.
                int color = entity.valueSystolic > 140 || entity.valueDiastolic > 90 ?
                        colorDefault :
                        entity.valueSystolic > 130 || entity.valueDiastolic > 85 ?
                                colorWarning :
                                entity.valueSystolic < 90 || entity.valueDiastolic < 60 ?
                                        colorWarning :
                                        colorGood;

                TextViewCompat.setCompoundDrawableTintList(cadenceText, ColorStateList.valueOf(color));

                View deleteButton = holderClass.deleteButton;
                if (((LabelValuePair) settings).label.equals("MINUTE")) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.INVISIBLE);
                }

                if (container != null && Build.VERSION.SDK_INT >= 29) {
                    container.suppressLayout(false);
                }
                return;
            }
        }
    }

    /**
     * force true hands the reload to the secondary executor. force false only rebuilds the chart
     * from the entries already held, and smooth is passed on as updateAdapter. settings is
     * assigned before either path runs, so later binds see the current preference.
     */
    public void loadData(boolean force, boolean smooth) {
        switch (mode) {
            case 0: {
                // The fragment may already be collected, because only a weak reference is held.
                if (fragmentRef == null || fragmentRef.get() == null) {
                    return;
                }

                this.sortOrder = ((BloodOxygenDetailsFragment) fragmentRef.get()).getSharedPrefs().getString("pref_blood_oxygen_chart_sort", "SORT_TIME_ASC");

                ((BloodOxygenDetailsFragment) fragmentRef.get()).refreshChartSettings();
                this.settings = ViewUtils2.readBloodOxygenNormalize(((BloodOxygenDetailsFragment) fragmentRef.get()).getSharedPrefs());

                if (force) {
                    AppContext.INSTANCE.getDatabase();
                    // Com1_2 is given this adapter and 26 and submitted to the secondary executor.
                    AppDatabase.dbHolder.secondary.submit(new io.sentry.android.core.Com1_2(this, 26));
                } else {
                    ((BloodOxygenDetailsFragment) fragmentRef.get()).getContext();
                    // Built from the current LiveData entries, so rows already removed by a delete
                    // stay out of the rebuilt chart.
                    BloodOxygenChartData chartData = ViewUtils2.buildHeartRateChart(
                            ((BloodOxygenDetailsFragment) fragmentRef.get()).chartPeriod,
                            ((BloodOxygenChartData) ((BloodOxygenDetailsFragment) fragmentRef.get()).chartData.getValue()).entries
                    );
                    chartData.updateAdapter = smooth;
                    ((BloodOxygenDetailsFragment) fragmentRef.get()).chartData.setValue(chartData);
                }
                return;
            }
            default: {
                if (fragmentRef == null || fragmentRef.get() == null) {
                    return;
                }

                this.sortOrder = ((BloodPressureDetailsFragment) fragmentRef.get()).getSharedPrefs().getString("pref_blood_pressure_chart_sort", "SORT_TIME_ASC");

                ((BloodPressureDetailsFragment) fragmentRef.get()).refreshChartSettings();
                this.settings = ViewUtils2.readBloodPressureNormalize(((BloodPressureDetailsFragment) fragmentRef.get()).getSharedPrefs());

                if (force) {
                    AppContext.INSTANCE.getDatabase();
                    AppDatabase.dbHolder.secondary.submit(new net.pubnative.lite.sdk.views.ViewTaskRunnable(this, 1));
                } else {
                    ((BloodPressureDetailsFragment) fragmentRef.get()).getContext();
                    BloodPressureChartData chartData = ViewUtils2.createBloodPressureSeries(
                            ((BloodPressureDetailsFragment) fragmentRef.get()).dailyPeriod,
                            ((BloodPressureChartData) ((BloodPressureDetailsFragment) fragmentRef.get()).liveEvent.getValue()).entries
                    );
                    chartData.updateAdapter = smooth;
                    ((BloodPressureDetailsFragment) fragmentRef.get()).liveEvent.setValue(chartData);
                }
                return;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            case 0: {
                // Returns -1 for positions past the end, so a stale index yields a placeholder id
                // instead of an exception.
                return position < items.size() ? ((BloodOxygenEntity) items.get(position)).id : -1L;
            }
            default: {
                return position < items.size() ? ((BloodPressureEntity) items.get(position)).id : -1L;
            }
        }
    }
}

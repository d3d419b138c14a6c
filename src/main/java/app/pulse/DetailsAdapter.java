/*
 * Shows one RecyclerView list of health readings whose row type is fixed by kind: pulse readings,
 * sleep stage entries or activity entries. Rows come from the SortedList in dataList. They are
 * formatted with the settings object (read by pulse and step rows), the shared calendar, and, for
 * sleep rows, the fragment in fragmentRef, so these must be set before rows are bound. reload
 * re-reads sortOrder and settings from the fragment's preferences. It then either submits a
 * database task to the secondary executor or rebuilds the fragment's chart data from its current
 * entries and flags it with updateAdapter. selectedPosition marks one row as selected during
 * binding.
 */
package app.pulse;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.google.android.material.textview.MaterialTextView;
import com.google.common.base.Strings;

import app.ads2.ViewUtils2;
import app.audio.RunnableTask;
import chart.FloatRangeData;
import chart.LabeledRangeData;
import chart.PlaceholderData;
import chart.PulseChartData;
import chart.SleepChartData;
import chart.StepChartData;
import app.charts.StepItemViewHolder;
import app.device.AppContext;
import app.dispatch2.LayoutInflaters;
import app.sleep.SleepEntryViewHolder;
import app.common.DispatchHolder;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.db.SleepStage;
import hu.selronia.tibowa.db.SleepValueEntity;
import hu.selronia.tibowa.ui.pulse.PulseDetailsFragment;
import hu.selronia.tibowa.ui.sleep.SleepDetailsFragment;
import hu.selronia.tibowa.ui.step.StepDetailsFragment;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;
import hu.selronia.tibowa.uimanager.ScheduleUtils;
import hu.selronia.tibowa.uimanager.TransitionUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class DetailsAdapter extends RecyclerView.Adapter {
    // 0 = pulse rows, 1 = sleep rows, anything else = step rows
    public final int kind;

    /**
     * Rows to show, cast per kind to PulseEntity, SleepValueEntity or ActivityEntity. getItemCount
     * treats null as an empty list, but getItemId and onBindViewHolder dereference it directly.
     */
    public SortedList dataList;
    /**
     * Set by reload from the kind's sort preference, falling back to SORT_TIME_ASC when none is
     * stored.
     */
    public String sortOrder;
    /**
     * Per-kind options: a LabeledRangeData for pulse rows (minValue, label), a FloatRangeData for
     * step rows (label, unit) and a PlaceholderData for sleep rows, which binding never reads. A
     * value of the wrong type throws ClassCastException at bind time.
     */
    public Object settings;
    /**
     * Adapter position drawn as selected. Every bind either sets or clears the selected state, so
     * a recycled view never keeps another row's highlight.
     */
    public int selectedPosition;
    /**
     * Scratch calendar shared by all binds, used only to turn a row's timestamp into its hour of
     * day; it carries no state from one bind to the next.
     */
    public Calendar calendar;
    /**
     * Weak reference to the owning details fragment, cast per kind. reload does nothing once it is
     * null or cleared, while sleep binding needs it to still hold a live fragment.
     */
    public WeakReference fragmentRef;

    /**
     * kind is final, so one adapter never switches row type; each list needs its own adapter.
     */
    public DetailsAdapter(int i) {
        super();
        this.kind = i;
    }

    @Override
    public int getItemCount() {
        // All three kinds report the same value: the size of dataList, or 0 before a list is
        // assigned.
        switch (kind) {
            case 0:
                SortedList dataList = this.dataList;
                return dataList != null ? dataList.size() : 0;
            case 1:
                SortedList dataList2 = this.dataList;
                return dataList2 != null ? dataList2.size() : 0;
            default:
                SortedList dataList3 = this.dataList;
                return dataList3 != null ? dataList3.size() : 0;
        }
    }

    @Override
    public long getItemId(int i) {
        // -1 is returned for a position at or past the end of the list, e.g. i = 5 with 5 rows;
        // dataList itself must be non-null.
        long j = -1;
        switch (kind) {
            case 0:
                SortedList dataList = this.dataList;
                if (i < dataList.size()) {
                    j = ((PulseEntity) dataList.get(i)).id;
                }
                return j;
            case 1:
                SortedList dataList2 = this.dataList;
                if (i < dataList2.size()) {
                    j = ((SleepValueEntity) dataList2.get(i)).id;
                }
                return j;
            default:
                SortedList dataList3 = this.dataList;
                if (i < dataList3.size()) {
                    j = ((ActivityEntity) dataList3.get(i)).id;
                }
                return j;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        int unitIndex;
        float round;
        float miles;
        final int viewKind = kind;
        switch (viewKind) {
            case 0:
                PulseItemViewHolder pulseItemViewHolder = (PulseItemViewHolder) recyclerViewHolder;
                final ViewGroup viewGroup = pulseItemViewHolder.rootLayout;
                final TextView textView = pulseItemViewHolder.titleView;
                // On API 29 and later, layout requests are suppressed while the row's views change
                // and released at the end of the bind. A layout requested in between is issued
                // once on release rather than once per change.
                if (viewGroup != null && Build.VERSION.SDK_INT >= 29) {
                    viewGroup.suppressLayout(true);
                }
                pulseItemViewHolder.bind(i, getItemCount());
                // dataList must hold PulseEntity items for this kind.
                PulseEntity pulseEntity = (PulseEntity) dataList.get(i);
                int minValue = ((LabeledRangeData) settings).minValue;
                // minValue 0 shows a single timestamp. Otherwise the title spans minValue minutes
                // inclusive, e.g. minValue 5 at time T gives T to T + 4 minutes (T + 240000 ms).
                if (minValue == 0) {
                    textView.setText(ScheduleUtils.formatDate(Long.valueOf(pulseEntity.time)));
                } else {
                    long time = pulseEntity.time;
                    textView.setText(ScheduleUtils.formatDateRange(1, time, TimeUnit.MINUTES.toMillis(minValue - 1) + time).toString());
                }
                // Left-pads the formatted count to 3 characters with char 8199, so 72 and 105 line
                // up; longer strings are kept whole.
                pulseItemViewHolder.subtitleView.setText(Strings.padStart(NumberFormatUtils.formatCountCached(pulseEntity.value), 3, (char) 8199));
                this.calendar.setTimeInMillis(pulseEntity.time);
                // The reading's hour of day (Calendar field 11, HOUR_OF_DAY, 0–23) goes to
                // selectFrameWrapped together with the title's start drawable, which must be an
                // AnimationDrawable or the cast throws.
                TransitionUtils.selectFrameWrapped((AnimationDrawable) textView.getCompoundDrawablesRelative()[0], this.calendar.get(11));
                if (selectedPosition == i) {
                    pulseItemViewHolder.itemView.setSelected(true);
                } else {
                    pulseItemViewHolder.itemView.setSelected(false);
                }
                // The remove button is VISIBLE (0) only for the MINUTE label. Otherwise it is
                // INVISIBLE (4), which keeps its space so the row layout does not shift.
                pulseItemViewHolder.removeButton.setVisibility(((LabeledRangeData) settings).label.equals("MINUTE") ? 0 : 4);
                final ViewGroup viewGroup2 = pulseItemViewHolder.rootLayout;
                if (viewGroup2 != null && Build.VERSION.SDK_INT >= 29) {
                    viewGroup2.suppressLayout(false);
                    return;
                }
                return;
            case 1:
                SleepEntryViewHolder sleepEntryViewHolder = (SleepEntryViewHolder) recyclerViewHolder;
                final ViewGroup viewGroup3 = sleepEntryViewHolder.container;
                final TextView textView2 = sleepEntryViewHolder.startTimeView;
                final MaterialTextView materialTextView = sleepEntryViewHolder.durationView;
                if (viewGroup3 != null && Build.VERSION.SDK_INT >= 29) {
                    viewGroup3.suppressLayout(true);
                }
                sleepEntryViewHolder.bind(i, getItemCount());
                SleepValueEntity sleepValueEntity = (SleepValueEntity) dataList.get(i);
                long startTime = sleepValueEntity.time;
                // Start and end are each formatted as a one-point range with the value 2561 and
                // joined by an en dash.
                String startText = ScheduleUtils.formatDateRange(2561, startTime, startTime);
                // The end shown is one minute (60000 ms) before time + duration, e.g. a stage
                // starting at T and lasting 30 minutes displays T to T + 29 minutes.
                long endTime = sleepValueEntity.time + sleepValueEntity.duration;
                textView2.setText(startText + " – " + ScheduleUtils.formatDateRange(2561, endTime - 60000, endTime - 60000));
                // endTimeView gets the formatted duration. The context is taken through
                // fragmentRef without a null check, so the fragment must still be live here.
                sleepEntryViewHolder.endTimeView.setText(ScheduleUtils.formatDuration(((SleepDetailsFragment) fragmentRef.get()).getContext(), sleepValueEntity.duration));
                calendar.setTimeInMillis(sleepValueEntity.time);
                TransitionUtils.selectFrameWrapped((AnimationDrawable) textView2.getCompoundDrawablesRelative()[0], calendar.get(11));
                // Each of the four known stages sets a label and a start icon on durationView; any
                // other stage leaves whatever a previous bind put there.
                switch (SleepStage.valueOf(sleepValueEntity.value)) {
                    case AWAKE:
                        materialTextView.setText(R.string.sleep_stage_awake);
                        materialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231661, 0, 0, 0);
                        break;
                    case LIGHT:
                        materialTextView.setText(R.string.sleep_stage_light);
                        materialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231656, 0, 0, 0);
                        break;
                    case DEEP:
                        materialTextView.setText(R.string.sleep_stage_deep);
                        materialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231659, 0, 0, 0);
                        break;
                    case REM:
                        materialTextView.setText(R.string.sleep_stage_rem);
                        materialTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231662, 0, 0, 0);
                        break;
                    default:
                        break;
                }
                if (selectedPosition == i) {
                    sleepEntryViewHolder.itemView.setSelected(true);
                } else {
                    sleepEntryViewHolder.itemView.setSelected(false);
                }
                final ViewGroup viewGroup4 = sleepEntryViewHolder.container;
                if (viewGroup4 != null && Build.VERSION.SDK_INT >= 29) {
                    viewGroup4.suppressLayout(false);
                    return;
                }
                return;
            default:
                StepItemViewHolder stepItemViewHolder = (StepItemViewHolder) recyclerViewHolder;
                final ViewGroup viewGroup5 = stepItemViewHolder.container;
                if (viewGroup5 != null && Build.VERSION.SDK_INT >= 29) {
                    viewGroup5.suppressLayout(true);
                }
                stepItemViewHolder.bind(i, getItemCount());
                ActivityEntity activityEntity = (ActivityEntity) dataList.get(i);
                stepItemViewHolder.titleView.setText(ScheduleUtils.formatDate(Long.valueOf(activityEntity.timestamp)));
                calendar.setTimeInMillis(activityEntity.timestamp);
                TransitionUtils.selectFrameWrapped((AnimationDrawable) stepItemViewHolder.titleView.getCompoundDrawablesRelative()[0], calendar.get(11));
                // A negative id makes durationView VISIBLE; any other id makes it INVISIBLE.
                if (activityEntity.id < 0) {
                    stepItemViewHolder.durationView.setVisibility(0);
                } else {
                    stepItemViewHolder.durationView.setVisibility(4);
                }
                // The metric label picks the subtitle: STEP gives 0, DISTANCE gives 1 and CALORIE
                // gives 2. Any other label gives -1, which matches no case below and leaves the
                // subtitle as last bound. A null label throws NullPointerException in the string
                // switch.
                String metric = ((FloatRangeData) settings).label;
                switch (metric) {
                    case "STEP":
                        unitIndex = 0;
                        break;
                    case "CALORIE":
                        unitIndex = 2;
                        break;
                    case "DISTANCE":
                        unitIndex = 1;
                        break;
                    default:
                        unitIndex = -1;
                        break;
                }
                switch (unitIndex) {
                    case 0:
                        stepItemViewHolder.subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231726, 0, 0, 0);
                        // Step counts are padded to 4 characters, one wider than pulse values.
                        stepItemViewHolder.subtitleView.setText(Strings.padStart(NumberFormatUtils.formatCountCached(activityEntity.value), 4, (char) 8199));
                        break;
                    case 1:
                        stepItemViewHolder.subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231725, 0, 0, 0);
                        // distance is divided by 1000 for kilometers, and for IMPERIAL it is
                        // multiplied again by 0.6213712, e.g. 2500 gives 2.5 km or about 1.55
                        // miles. A unit other than METRIC or IMPERIAL sets only the icon.
                        float kilometers = activityEntity.distance / 1000.0f;
                        String unitSystem = ((FloatRangeData) settings).unit;
                        switch (unitSystem) {
                            case "METRIC":
                                stepItemViewHolder.subtitleView.setText(NumberFormatUtils.formatKilometers(kilometers, true));
                                break;
                            case "IMPERIAL":
                                miles = kilometers * 0.6213712f;
                                stepItemViewHolder.subtitleView.setText(NumberFormatUtils.formatMiles(miles, true));
                                break;
                        }
                        break;
                    case 2:
                        stepItemViewHolder.subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231724, 0, 0, 0);
                        // calorie / 1000 is rounded to one decimal before formatting: 12345 gives
                        // 12.345, Math.round(123.45) = 123, and the result is 12.3.
                        float kilocalories = activityEntity.calorie / 1000.0f;
                        TextView subtitleView = stepItemViewHolder.subtitleView;
                        RelativeSizeSpan unitSizeSpan = NumberFormatUtils.smallSizeSpan;
                        round = Math.round(kilocalories * 10.0f) / 10.0f;
                        Locale locale = Locale.getDefault();
                        // The thread check both picks the locking path below and is passed into
                        // formatQuantity.
                        boolean mainThread = DispatchHolder.isMainThread();
                        CharSequence text;
                        if (mainThread) {
                            text = NumberFormatUtils.formatQuantity(locale, mainThread, round, 1, true);
                        } else {
                            // the shared formatter is only used under its lock off that thread
                            synchronized (NumberFormatUtils.lock) {
                                text = NumberFormatUtils.formatQuantity(locale, mainThread, round, 1, true);
                            }
                        }
                        subtitleView.setText(text);
                        break;
                }
                if (selectedPosition == i) {
                    stepItemViewHolder.itemView.setSelected(true);
                } else {
                    stepItemViewHolder.itemView.setSelected(false);
                }
                final ViewGroup viewGroup6 = stepItemViewHolder.container;
                if (viewGroup6 != null && Build.VERSION.SDK_INT >= 29) {
                    viewGroup6.suppressLayout(false);
                    return;
                }
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is ignored: each adapter inflates the one row layout chosen by kind and
        // hands the new holder this adapter.
        switch (kind) {
            case 0:
                View inflate = LayoutInflaters.inflate(viewGroup, R.layout.row_pulse_details, viewGroup, false);
                return new PulseItemViewHolder(this, inflate);
            case 1:
                View inflate2 = LayoutInflaters.inflate(viewGroup, R.layout.row_sleep_details, viewGroup, false);
                return new SleepEntryViewHolder(this, inflate2);
            default:
                View inflate3 = LayoutInflaters.inflate(viewGroup, R.layout.row_step_details, viewGroup, false);
                return new StepItemViewHolder(this, inflate3);
        }
    }

    public void reload(boolean fromDatabase, boolean descending) {
        // Nothing happens when fragmentRef is unset or its fragment is gone. Otherwise sortOrder
        // and settings are refreshed first, so both the database path and the rebuild path use the
        // current preferences.
        switch (kind) {
            case 0:
                if (fragmentRef != null && fragmentRef.get() != null) {
                    PulseDetailsFragment pulseDetailsFragment = (PulseDetailsFragment) fragmentRef.get();
                    sortOrder = pulseDetailsFragment.getPreferences().getString("pref_pulse_chart_sort", "SORT_TIME_ASC");
                    PulseDetailsFragment pulseDetailsFragment2 = (PulseDetailsFragment) fragmentRef.get();
                    settings = ViewUtils2.readPulseChartSettings(pulseDetailsFragment2.getSettings(), pulseDetailsFragment2.getPreferences());
                    if (fromDatabase) {
                        // The only effect of this call is a NullPointerException if
                        // AppContext.instance is unset.
                        AppContext.instance.getClass();
                        // With fromDatabase set, the reload is handed to a task on the database's
                        // secondary executor, and this method returns without touching chart data.
                        AppDatabase.dbHolder.secondary.submit(new RunnableTask(this, 6));
                        return;
                    }
                    PulseDetailsFragment pulseDetailsFragment3 = (PulseDetailsFragment) fragmentRef.get();
                    pulseDetailsFragment3.getContext();
                    // Without a database read, the fragment's current entries are regrouped for
                    // its chartPeriod and published back. chartData must already hold a
                    // PulseChartData, and updateAdapter carries the descending argument.
                    PulseChartData createHeartRateSeries = ViewUtils2.createHeartRateSeries(pulseDetailsFragment3.chartPeriod, ((PulseChartData) pulseDetailsFragment3.chartData.getValue()).entries);
                    createHeartRateSeries.updateAdapter = descending;
                    ((PulseDetailsFragment) fragmentRef.get()).chartData.setValue(createHeartRateSeries);
                    return;
                }
                return;
            case 1:
                if (fragmentRef != null && fragmentRef.get() != null) {
                    SleepDetailsFragment sleepDetailsFragment = (SleepDetailsFragment) fragmentRef.get();
                    sortOrder = sleepDetailsFragment.getPreferences().getString("pref_sleep_chart_sort", "SORT_TIME_ASC");
                    // The results of getSettings and getPreferences are discarded; sleep rows take
                    // a fresh PlaceholderData as settings.
                    sleepDetailsFragment.getSettings();
                    sleepDetailsFragment.getPreferences();
                    settings = new PlaceholderData();
                    if (fromDatabase) {
                        AppContext.instance.getClass();
                        AppDatabase.dbHolder.secondary.submit(new com.startapp.sdk.internal.com7(this, 20));
                        return;
                    }
                    SleepDetailsFragment sleepDetailsFragment3 = (SleepDetailsFragment) fragmentRef.get();
                    // Rebuilt from the current chart value's sleepRecord and entries, so chartData
                    // must already hold a SleepChartData.
                    SleepChartData buildSleepChart = ViewUtils2.buildSleepChart(((SleepDetailsFragment) fragmentRef.get()).getContext(), sleepDetailsFragment3.chartPeriod, ((SleepChartData) sleepDetailsFragment3.chartData.getValue()).sleepRecord, ((SleepChartData) sleepDetailsFragment3.chartData.getValue()).entries);
                    // Sleep charts always set updateAdapter to true, whatever descending is.
                    buildSleepChart.updateAdapter = true;
                    ((SleepDetailsFragment) fragmentRef.get()).chartData.setValue(buildSleepChart);
                    return;
                }
                return;
            default:
                if (fragmentRef != null && fragmentRef.get() != null) {
                    StepDetailsFragment stepDetailsFragment = (StepDetailsFragment) fragmentRef.get();
                    sortOrder = stepDetailsFragment.getPreferences().getString("pref_step_chart_sort", "SORT_TIME_ASC");
                    StepDetailsFragment stepDetailsFragment2 = (StepDetailsFragment) fragmentRef.get();
                    settings = ViewUtils2.readStepChartConfig(stepDetailsFragment2.getSettings(), stepDetailsFragment2.getPreferences());
                    if (fromDatabase) {
                        AppContext.instance.getClass();
                        AppDatabase.dbHolder.secondary.submit(new com.startapp.sdk.internal.com7(this, 21));
                        return;
                    }
                    StepDetailsFragment stepDetailsFragment3 = (StepDetailsFragment) fragmentRef.get();
                    stepDetailsFragment3.getContext();
                    // Step charts are rebuilt with the FloatRangeData just read into settings,
                    // plus true; as for pulse, updateAdapter carries descending.
                    StepChartData buildMetricChart = ViewUtils2.buildMetricChart(stepDetailsFragment3.chartPeriod, ((StepChartData) stepDetailsFragment3.chartData.getValue()).entries, (FloatRangeData) settings, true);
                    buildMetricChart.updateAdapter = descending;
                    ((StepDetailsFragment) fragmentRef.get()).chartData.setValue(buildMetricChart);
                    return;
                }
                return;
        }
    }
}

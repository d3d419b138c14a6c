/*
 * Lists the single values of one workout session from a sorted list. Each row shows the time
 * elapsed since session start and a padded count, tinted by the count's share of a reference value
 * from the heart-rate settings. Row holders and undo tasks change selectedPosition and the sorted
 * list directly, and all of them must keep the two in step. reloadData reads the sort and
 * heart-rate settings first, then either rebuilds the chart data from memory or hands a reload to
 * the secondary executor. The fragment is reached only through a weak reference.
 */
package app.workout;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.ads2.ViewUtils2;
import chart.LabeledIntRange;
import chart.WorkoutChartData;
import app.device.AppContext;
import app.device.AppPreferences;
import app.dispatch2.LayoutInflaters;
import app.pulse.ChipSortCallback;
import app.ui.ResourcesHelper;

import com.google.common.base.Strings;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.db.WorkoutValueEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.workout.WorkoutDetailsFragment;
import hu.selronia.tibowa.uimanager.ScheduleUtils;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class WorkoutDetailsAdapter extends RecyclerView.Adapter {
    public LabeledIntRange chartParams;
    /**
     * Public and replaceable, which is why getItemCount guards it against null; row order comes
     * from the sort callback.
     */
    public SortedList differ = new SortedList(WorkoutValueEntity.class, new ChipSortCallback(this, 5));
    public final int colorHigh;
    public final int colorLow;
    public final int colorLowest;
    public final int colorMax;
    public final int colorMedium;
    public final int colorVeryHigh;
    /**
     * Weak so the adapter does not keep the fragment alive; the constructor reads all six colors
     * through it, so the fragment must be attached to a context then.
     */
    public final WeakReference<WorkoutDetailsFragment> fragmentRef;
    public String sortOrder;
    /**
     * -1 means no row is selected; otherwise it is a position in differ, shifted by deletes and
     * undo inserts.
     */
    public int selectedPosition = -1;
    public Calendar calendar;

    public WorkoutDetailsAdapter(WorkoutDetailsFragment workoutDetailsFragment) {
        this.fragmentRef = new WeakReference<>(workoutDetailsFragment);
        this.calendar = Calendar.getInstance();
        Resources resources = this.fragmentRef.get().getResources();
        Resources.Theme theme = this.fragmentRef.get().getContext().getTheme();
        ThreadLocal typedValues = ResourcesHelper.typedValues;
        // Colors are resolved against the fragment's theme and feed the six percentage bands used
        // in onBindViewHolder.
        this.colorLowest = resources.getColor(R.color.workout_zone_lowest, theme);
        this.colorLow = this.fragmentRef.get().getResources().getColor(R.color.workout_zone_low, this.fragmentRef.get().getContext().getTheme());
        this.colorMedium = this.fragmentRef.get().getResources().getColor(R.color.workout_zone_medium, this.fragmentRef.get().getContext().getTheme());
        this.colorHigh = this.fragmentRef.get().getResources().getColor(R.color.workout_zone_high, this.fragmentRef.get().getContext().getTheme());
        this.colorVeryHigh = this.fragmentRef.get().getResources().getColor(R.color.workout_zone_very_high, this.fragmentRef.get().getContext().getTheme());
        this.colorMax = this.fragmentRef.get().getResources().getColor(R.color.workout_zone_max, this.fragmentRef.get().getContext().getTheme());
    }

    @Override
    public final int getItemCount() {
        SortedList list = this.differ;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final long getItemId(int i) {
        SortedList list = this.differ;
        // Positions at or past the end give -1 instead of an item id.
        if (i < list.size()) {
            return ((WorkoutValueEntity) list.get(i)).id;
        }
        return -1L;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        WorkoutEntryViewHolder workoutEntryViewHolder = (WorkoutEntryViewHolder) recyclerViewHolder;
        workoutEntryViewHolder.bind(i, getItemCount());
        WorkoutValueEntity workoutValueEntity = (WorkoutValueEntity) this.differ.get(i);
        // Entry time minus session start, both in milliseconds, divided into seconds: 95 000 ms
        // after start formats as 95 seconds.
        workoutEntryViewHolder.dateText.setText(ScheduleUtils.formatElapsedTime((workoutValueEntity.time - ((WorkoutChartData) this.fragmentRef.get().chartData.getValue()).sessionRecord.timeStart) / 1000L));
        // Left-pads to three characters with character 8199, so counts of one to three digits take
        // the same width.
        workoutEntryViewHolder.valueText.setText(Strings.padStart(NumberFormatUtils.formatCount(workoutValueEntity.value), 3, (char) 8199));
        this.calendar.setTimeInMillis(workoutValueEntity.time);
        workoutEntryViewHolder.itemView.setSelected(this.selectedPosition == i);
        // Value as a percentage of the reference value picks the text color
        int percent = (int) ((float) workoutValueEntity.value / this.chartParams.avgValue * 100.0f);
        // Bands: up to 50 lowest, up to 60 low, 70 medium, 80 high, 90 very high, above that max.
        // Example: value 130 with avgValue 200 gives 65, so medium. chartParams must be set by
        // reloadData before the first bind.
        TextViewCompat.setCompoundDrawableTintList(workoutEntryViewHolder.valueText, ColorStateList.valueOf(percent <= 50 ? this.colorLowest : percent <= 60 ? this.colorLow : percent <= 70 ? this.colorMedium : percent <= 80 ? this.colorHigh : percent <= 90 ? this.colorVeryHigh : this.colorMax));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout; the view type i is not read.
        return new WorkoutEntryViewHolder(this, LayoutInflaters.inflate(viewGroup, R.layout.row_workout_details, viewGroup, false));
    }

    public final void reloadData(boolean reload, boolean animate) {
        // Does nothing once the fragment is gone, so late callbacks after the screen closes have
        // no effect.
        if (this.fragmentRef == null || this.fragmentRef.get() == null) {
            return;
        }
        // Falls back to ascending time order when no sort preference is stored.
        this.sortOrder = this.fragmentRef.get().getSharedPrefs().getString("pref_workout_chart_sort", "SORT_TIME_ASC");
        AppPreferences preferenceStore = this.fragmentRef.get().getPrefs();
        this.fragmentRef.get().getSharedPrefs();
        this.chartParams = ViewUtils2.readWorkoutHeartRateSettings(preferenceStore);
        // Without reload, the chart data is rebuilt from the session and entries already held in
        // chartData and published through setValue, which LiveData requires on the main thread;
        // animate goes into updateAdapter.
        if (!reload) {
            this.fragmentRef.get().getContext();
            DailyPeriodModel dailyPeriodModel = this.fragmentRef.get().dailyPeriodModel;
            WorkoutEntity sessionRecord = ((WorkoutChartData) this.fragmentRef.get().chartData.getValue()).sessionRecord;
            List activityEntries = ((WorkoutChartData) this.fragmentRef.get().chartData.getValue()).activityEntries;
            WorkoutChartData workoutChartData = ViewUtils2.buildSessionChart(dailyPeriodModel, sessionRecord, activityEntries, this.chartParams);
            workoutChartData.updateAdapter = animate;
            this.fragmentRef.get().chartData.setValue(workoutChartData);
            return;
        }
        AppContext.INSTANCE.getDatabase().getClass();
        // With reload, the work goes to the secondary executor and this call returns at once.
        AppDatabase.dbHolder.secondary.submit(new io.sentry.android.core.Com1_2(this, 13));
    }
}

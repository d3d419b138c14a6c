/*
 * Feeds paged monthly chart rows into a RecyclerView in one of two modes fixed at construction:
 * step rows for a StepMonthFragment (kind 0) or workout rows for a WorkoutMonthlyChartFragment
 * (kind 1). The constructor reads the monthly chart type preference, defaulting to "CALENDAR", and
 * the chart settings into shared fields that every holder reaches through its adapter reference.
 * onCreateViewHolder inflates the row layout and fixes its height from the chart type.
 * onBindViewHolder puts the page item on the row binding and sets the chart's display mode and
 * axis. A row is bound only while the fragment is reachable and the position lies inside the list
 * its view model currently holds.
 */
package app.charts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ads2.ViewUtils2;
import app.device.AppPreferences;
import app.pulse.ItemDiffCallback;
import app.ui.binding.StepMonthlyChartsBinding;
import app.ui.binding.StepMonthlyBinding;
import app.ui.binding.MonthlyWorkoutBinding;
import app.ui.binding.WorkoutMonthlyBinding;
import app.workout.RowViewHolder;
import app.workout.WorkoutMonthlyChartFragment;

import chart.BaseChartView;
import chart.FloatRangeData;
import chart.StepChartData;
import chart.WorkoutChartData;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.step.StepMonthlyChartsView;
import hu.selronia.tibowa.ui.workout.WorkoutMonthlyChartsView;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

public final class ChartAdapter extends PagingDataAdapter<Object, ViewHolder> {
    // 0: step rows, otherwise: workout rows
    public final int kind;
    /**
     * Held weakly; the bind paths skip rows once the fragment is gone, while the constructors,
     * loadChartSettings and onCreateViewHolder call get() directly and need the fragment alive.
     */
    public WeakReference fragment;
    /**
     * Shared chart settings read by every holder: the step adapter stores what readStepChartConfig
     * returns and casts it to FloatRangeData at bind time, and the workout adapter stores the
     * heart-rate settings.
     */
    public Object chartData;
    public Calendar calendar;
    /**
     * "CALENDAR" or "COMPACT" from preferences; it sets row height once in onCreateViewHolder and
     * display mode on every bind, so changing it leaves already created rows at their old height.
     */
    public String chartType;

    public ChartAdapter(StepMonthFragment fragment) {
        super(new ItemDiffCallback(11));
        kind = 0;
        this.fragment = new WeakReference<>(fragment);

        // Must run after the fragment reference is assigned, because it reads the fragment's
        // preferences through that reference.
        loadChartSettings();

        // start of the current day
        Calendar minimumDateCal = Calendar.getInstance();
        minimumDateCal.set(Calendar.HOUR_OF_DAY, minimumDateCal.getActualMinimum(Calendar.HOUR_OF_DAY));
        minimumDateCal.set(Calendar.MINUTE, minimumDateCal.getActualMinimum(Calendar.MINUTE));
        minimumDateCal.set(Calendar.SECOND, minimumDateCal.getActualMinimum(Calendar.SECOND));
        minimumDateCal.set(Calendar.MILLISECOND, minimumDateCal.getActualMinimum(Calendar.MILLISECOND));
        calendar = minimumDateCal;
    }

    public ChartAdapter(WorkoutMonthlyChartFragment fragment) {
        super(new ItemDiffCallback(23));
        kind = 1;
        this.fragment = new WeakReference<>(fragment);
        // Same preference pattern as the step adapter, under the workout key and with the same
        // "CALENDAR" default.
        this.chartType = ((WorkoutMonthlyChartFragment) this.fragment.get()).getSharedPrefs()
                .getString("pref_workout_chart_monthly_type", "CALENDAR");
        AppPreferences preferences = ((WorkoutMonthlyChartFragment) this.fragment.get()).getAdConfig();
        ((WorkoutMonthlyChartFragment) this.fragment.get()).getSharedPrefs();
        this.chartData = ViewUtils2.readWorkoutHeartRateSettings(preferences);

        // start of the current day
        Calendar minimumDateCal = Calendar.getInstance();
        minimumDateCal.set(Calendar.HOUR_OF_DAY, minimumDateCal.getActualMinimum(Calendar.HOUR_OF_DAY));
        minimumDateCal.set(Calendar.MINUTE, minimumDateCal.getActualMinimum(Calendar.MINUTE));
        minimumDateCal.set(Calendar.SECOND, minimumDateCal.getActualMinimum(Calendar.SECOND));
        minimumDateCal.set(Calendar.MILLISECOND, minimumDateCal.getActualMinimum(Calendar.MILLISECOND));
        calendar = minimumDateCal;
    }

    /**
     * Re-reads the step chart type and config into the shared fields; only for the step adapter,
     * because the casts fail on a workout fragment.
     */
    public void loadChartSettings() {
        this.chartType = ((StepMonthFragment) fragment.get()).getSharedPrefs().getString("pref_step_chart_monthly_type", "CALENDAR");
        this.chartData = ViewUtils2.readStepChartConfig(((StepMonthFragment) fragment.get()).getAdConfig(),
                ((StepMonthFragment) fragment.get()).getSharedPrefs());
    }

    /**
     * Binds one step row: fills the binding with the page item, then copies the adapter's chart
     * settings onto the row's chart view.
     */
    private final void bindStepHolder(ViewHolder viewHolder, int position) {
        ChartViewHolder holder = (ChartViewHolder) viewHolder;
        //bind step view item
        if(fragment != null && fragment.get() != null){
            List data = (List) ((StepMonthFragment) fragment.get()).viewModel.monthlyObserver.getValue();
            // The position is checked against the view model's monthly list, not the paged items,
            // so a row beyond that list is left as it was.
            if(data != null && position<data.size()){
                StepChartData periodModel = (StepChartData) getItem(position);
                // A placeholder position yields null from getItem; an empty StepChartData keeps
                // the row bindable.
                if (periodModel == null) {
                    periodModel = new StepChartData();
                }
                // sets the row model on the binding and schedules a rebind
                StepMonthlyBinding bindingImpl = (StepMonthlyBinding) holder.binding;
                bindingImpl.chartModel = periodModel;
                synchronized (bindingImpl) {
                    bindingImpl.mDirtyFlags |= 1L;
                }
                bindingImpl.notifyPropertyChanged(5);
                bindingImpl.transient_();
                holder.binding.chartsView.setData(periodModel);

                //setup chart config
                StepMonthlyChartsView chartsView = holder.binding.chartsView;
                FloatRangeData floatRangeData = (FloatRangeData) holder.adapter.chartData;
                String chartType = holder.adapter.chartType;

                chartsView.chartMode = chartType;

                // The shared config's label, minValue and unit become the value type, reference
                // value and unit system that the switches below read.
                chartsView.valueType = floatRangeData.label;
                chartsView.referenceValue = floatRangeData.minValue;
                chartsView.unitSystem = floatRangeData.unit;

                // Any type other than "CALENDAR" falls back to the compact monthly layout.
                switch (chartType){
                    case "CALENDAR":{
                        chartsView.displayMode = BaseChartView.MONTHLY_CALENDAR;
                        break;
                    }
                    case "COMPACT":
                    default:{
                        chartsView.displayMode = BaseChartView.MONTHLY_COMPACT;
                        break;
                    }
                }

                switch (chartsView.valueType){
                    case "STEP":{
                        // A positive reference sets the axis top, truncated to long: 10000.0 gives
                        // 10000 with 500-step ranges; zero or less gives the 8000 default.
                        chartsView.axisMax = chartsView.referenceValue>0 ? (long) chartsView.referenceValue : 8000;
                        chartsView.rangeStep = 500;
                        break;
                    }
                    case  "DISTANCE":{
                        // Any other unit system leaves axisMax and rangeStep as an earlier bind
                        // set them on this recycled view.
                        switch (chartsView.unitSystem){
                            case "METRIC":{
                                // Distances round up to a whole unit: a reference of 7.2 gives an
                                // axis of 8 with 1-unit steps; with no positive reference the
                                // default is 8 metric or 5 imperial.
                                chartsView.axisMax = chartsView.referenceValue>0 ? (long) Math.ceil(chartsView.referenceValue) : 8;
                                chartsView.rangeStep = 1;
                                break;
                            }
                            case "IMPERIAL":{
                                chartsView.axisMax = chartsView.referenceValue>0 ? (long) Math.ceil(chartsView.referenceValue) : 5;
                                chartsView.rangeStep = 1;
                                break;
                            }
                        }
                        break;
                    }
                    case  "CALORIE":{
                        // Calories use a fixed 400 axis in steps of 100, ignoring the reference
                        // value.
                        chartsView.axisMax = 400;
                        chartsView.rangeStep = 100;
                        break;
                    }
                    // Other value types keep the axis values already on the view.
                    default:{
                        break;
                    }
                }
                holder.binding.extends_();
            }
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // kind is fixed per adapter, so every holder reaching a branch was created by the matching
        // branch of onCreateViewHolder and the casts hold.
        switch (kind) {
            case 0:
                bindStepHolder(holder, position);
                return;
            default: {
                RowViewHolder workoutHolder = (RowViewHolder) holder;
                if (fragment != null && fragment.get() != null) {
                    // Workout rows are bounded by the view model's settings list, mirroring the
                    // step path.
                    List data = (List) ((WorkoutMonthlyChartFragment) fragment.get()).viewModel.settingsObserver.getValue();
                    if (data != null && position < data.size()) {
                        WorkoutChartData periodModel = (WorkoutChartData) getItem(position);
                        // A null placeholder item becomes an empty WorkoutChartData.
                        if (periodModel == null) {
                            periodModel = new WorkoutChartData();
                        }
                        // sets the row model on the binding and schedules a rebind
                        WorkoutMonthlyBinding bindingImpl = (WorkoutMonthlyBinding) workoutHolder.binding;
                        bindingImpl.viewModel = periodModel;
                        synchronized (bindingImpl) {
                            bindingImpl.mDirtyFlags |= 1L;
                        }
                        bindingImpl.notifyPropertyChanged(5);
                        bindingImpl.transient_();
                        workoutHolder.binding.chart.setData(periodModel);

                        //setup chart config
                        WorkoutMonthlyChartsView chartsView = workoutHolder.binding.chart;
                        String chartType = workoutHolder.adapter.chartType;
                        chartsView.chartMode = chartType;
                        // Only the chart type is copied onto the workout chart: calendar mode sets
                        // left to 42 dp converted to pixels for this view's context, and compact
                        // mode sets it to BaseChartView.DEFAULT_BAR_WIDTH.
                        switch (chartType) {
                            case "CALENDAR": {
                                chartsView.displayMode = BaseChartView.MONTHLY_CALENDAR;
                                chartsView.left = UiHelper.dpToPx(42.0F, chartsView.getContext());
                                break;
                            }
                            case "COMPACT":
                            default: {
                                chartsView.displayMode = BaseChartView.MONTHLY_COMPACT;
                                chartsView.left = BaseChartView.DEFAULT_BAR_WIDTH;
                                break;
                            }
                        }
                        workoutHolder.binding.extends_();
                    }
                }
                return;
            }
        }
    }

    /**
     * viewType is not consulted: each adapter has one row type, chosen by kind.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0: {
                StepMonthlyChartsBinding binding = (StepMonthlyChartsBinding) androidx.databinding.lpt6.abstract_(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_step_monthly, parent, false, null);
                binding.catch_(((StepMonthFragment) fragment.get()).getViewLifecycleOwner());
                ViewHolder holder = new ChartViewHolder(this, binding);
                // Row height is fixed here from the chart type, using a dimension resource rounded
                // to whole pixels; any other type keeps the layout's own height.
                switch (chartType){
                    case "CALENDAR":{
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
                        float rowItemHeight = ((StepMonthFragment) fragment.get()).getResources().getDimension(R.dimen.height_chart_full);
                        params.height = Math.round(rowItemHeight);
                        holder.itemView.setLayoutParams(params);
                        break;
                    }
                    case "COMPACT":{
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
                        float rowItemHeight = ((StepMonthFragment) fragment.get()).getResources().getDimension(R.dimen.height_chart_compact);
                        params.height = Math.round(rowItemHeight);
                        holder.itemView.setLayoutParams(params);
                        break;
                    }
                }
                return holder;
            }
            default: {
                MonthlyWorkoutBinding binding = (MonthlyWorkoutBinding) androidx.databinding.lpt6.abstract_(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.row_workout_monthly, parent, false, null);
                binding.catch_(((WorkoutMonthlyChartFragment) fragment.get()).getViewLifecycleOwner());
                ViewHolder holder = new RowViewHolder(this, binding);
                // Same height rule as the step rows, using the workout fragment's resources.
                switch (chartType){
                    case "CALENDAR":{
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
                        float rowItemHeight = ((WorkoutMonthlyChartFragment) fragment.get()).getResources().getDimension(R.dimen.height_chart_full);
                        params.height = Math.round(rowItemHeight);
                        holder.itemView.setLayoutParams(params);
                        break;
                    }
                    case "COMPACT":{
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
                        float rowItemHeight = ((WorkoutMonthlyChartFragment) fragment.get()).getResources().getDimension(R.dimen.height_chart_compact);
                        params.height = Math.round(rowItemHeight);
                        holder.itemView.setLayoutParams(params);
                        break;
                    }
                }
                return holder;
            }
        }
    }

}

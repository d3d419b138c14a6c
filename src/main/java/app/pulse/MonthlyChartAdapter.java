/*
 * Paging adapter shared by four monthly chart screens. The constructor chosen fixes chartType (0
 * pulse, 1 sleep, 2 blood oxygen, 3 blood pressure), the diff callback, the preference key read
 * into monthlyType, and the fragment held weakly in ownerRef. onCreateViewHolder and
 * onBindViewHolder both switch on chartType, so each branch casts ownerRef.get() to the fragment
 * type of its own constructor. Row height follows monthlyType when the row is created. Each bind
 * step copies the paged item into the row binding and chart view and sets the chart's display mode
 * from that same setting.
 */
package app.pulse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ViewUtils2;

import app.ui.binding.AbstractPulseMonthlyBinding;
import app.ui.binding.BloodOxygenMonthlyBinding;
import app.ui.binding.BloodPressureChartsBinding;
import app.ui.binding.SleepChartsBinding;

import app.sleep.SleepDayViewHolder;
import app.sleep.SleepMonthlyChartFragment;
import ui.bloodoxygen.BloodOxygenDiffCallback;
import ui.bloodoxygen.BloodOxygenMonthlyChartFragment;
import ui.bloodoxygen.DailyViewHolder;
import app.bloodpressure.PeriodViewHolder;
import app.bloodpressure.BloodPressureMonthlyFragment;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.UiHelper;

import chart.BaseChartView;
import chart.BloodOxygenChartData;
import chart.BloodPressureChartData;
import chart.PulseChartData;
import chart.SleepChartData;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

public final class MonthlyChartAdapter extends PagingDataAdapter {

    /**
     * Weak link to the owning fragment, so the adapter does not keep it alive; the bind steps
     * return early once it is cleared.
     */
    public WeakReference ownerRef;
    /**
     * Read once at construction from shared preferences, defaulting to "CALENDAR"; only "CALENDAR"
     * and "COMPACT" change row height.
     */
    public String monthlyType;
    /**
     * Set at construction to the start of the current day in the default time zone.
     */
    public Calendar calendar;

    /**
     * Fixed by the constructor to a value from 0 to 3 and used by both switches; 0 and any unknown
     * value fall to the pulse branch.
     */
    public final int chartType;

    /**
     * Pulse screen: compares items with ItemDiffCallback(1), reads the pulse monthly type, and
     * applies the pulse chart settings from the fragment's ad config and preferences.
     */
    public MonthlyChartAdapter(PulseMonthlyFragment pm) {
        super(new ItemDiffCallback(1));

        chartType = 0;

        ownerRef = new WeakReference<>(pm);

        // The fragment was just wrapped from a strong parameter, so get() cannot return null while
        // the constructor runs.
        monthlyType = ((PulseMonthlyFragment) ownerRef.get()).getSharedPrefs().getString("pref_pulse_chart_monthly_type", "CALENDAR");

        ViewUtils2.readPulseChartSettings(((PulseMonthlyFragment) ownerRef.get()).getAdConfig(),
                ((PulseMonthlyFragment) ownerRef.get()).getSharedPrefs());

        // Each field is set to its own minimum, so for example 14:35:12.250 becomes 00:00:00.000
        // on the same date.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
    }

    /**
     * Sleep screen: uses ItemDiffCallback(7) and the sleep monthly-type preference key.
     */
    public MonthlyChartAdapter(SleepMonthlyChartFragment sm) {
        super(new ItemDiffCallback(7));

        chartType = 1;

        ownerRef = new WeakReference<>(sm);

        monthlyType = ((SleepMonthlyChartFragment) ownerRef.get()).getSharedPrefs().getString("pref_sleep_chart_monthly_type",
                "CALENDAR");

        ((SleepMonthlyChartFragment) ownerRef.get()).getAdConfig();
        ((SleepMonthlyChartFragment) ownerRef.get()).getSharedPrefs();

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
    }

    /**
     * Blood oxygen screen: uses ItemDiffCallback(29) and its own monthly-type key, and reads the
     * normalize setting through ViewUtils2.
     */
    public MonthlyChartAdapter(BloodOxygenMonthlyChartFragment sdcf) {
        super(new ItemDiffCallback(29));

        chartType = 2;

        ownerRef = new WeakReference<>(sdcf);

        monthlyType = ((BloodOxygenMonthlyChartFragment) ownerRef.get()).getSharedPrefs().getString("pref_blood_oxygen_chart_monthly_type",
                "CALENDAR");

        ((BloodOxygenMonthlyChartFragment) ownerRef.get()).getAdConfig();
        ViewUtils2.readBloodOxygenNormalize(((BloodOxygenMonthlyChartFragment) ownerRef.get()).getSharedPrefs());

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
    }

    /**
     * Blood pressure screen: compares items with BloodOxygenDiffCallback(3) and reads its own
     * monthly-type key and normalize setting.
     */
    public MonthlyChartAdapter(BloodPressureMonthlyFragment bmpm) {
        super(new BloodOxygenDiffCallback(3));

        chartType = 3;

        ownerRef = new WeakReference<>(bmpm);

        monthlyType = ((BloodPressureMonthlyFragment) ownerRef.get()).getSharedPrefs().getString("pref_blood_pressure_chart_monthly_type",
                "CALENDAR");

        ((BloodPressureMonthlyFragment) ownerRef.get()).getAdConfig();
        ViewUtils2.readBloodPressureNormalize(((BloodPressureMonthlyFragment) ownerRef.get()).getSharedPrefs());

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
    }

    /**
     * viewType is not consulted, so every row of one adapter uses the layout and holder class that
     * match chartType. The binding is inflated against parent without attaching. Its lifecycle
     * owner is the fragment's view lifecycle, so LiveData-backed bindings stop updating when that
     * view is destroyed.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (chartType) {
            case 1: {
                SleepChartsBinding binding = (SleepChartsBinding) androidx.databinding.lpt6.abstract_(
                        LayoutInflater.from(parent.getContext()), R.layout.row_sleep_monthly, parent, false, null);
                binding.setLifecycleOwner(
                        ((SleepMonthlyChartFragment)ownerRef.get()).getViewLifecycleOwner());
                RecyclerView.ViewHolder vh = new SleepDayViewHolder(this, binding);
                switch (monthlyType) {
                    // The cast assumes the inflated root carries RecyclerView.LayoutParams. Height
                    // is set in pixels rounded from the dimension resource, and setLayoutParams is
                    // called again so the view requests a new layout. Any monthlyType besides
                    // "CALENDAR" and "COMPACT" keeps the layout's own height.
                    case "CALENDAR": ((RecyclerView.LayoutParams)vh.itemView.getLayoutParams()).height = Math.round(
                            ((SleepMonthlyChartFragment)ownerRef.get()).getResources().getDimension(
                                    R.dimen.height_chart_full));
                        vh.itemView.setLayoutParams(vh.itemView.getLayoutParams()); break;
                    case "COMPACT": ((RecyclerView.LayoutParams)vh.itemView.getLayoutParams()).height = Math.round(
                            ((SleepMonthlyChartFragment)ownerRef.get()).getResources().getDimension(
                                    R.dimen.height_chart_compact));
                        vh.itemView.setLayoutParams(vh.itemView.getLayoutParams()); break;
                }
                return vh;
            }
            case 2: {
                BloodOxygenMonthlyBinding binding = (BloodOxygenMonthlyBinding) androidx.databinding.lpt6.abstract_(
                        LayoutInflater.from(parent.getContext()), R.layout.row_blood_oxygen_monthly, parent, false, null);
                binding.setLifecycleOwner(
                        ((BloodOxygenMonthlyChartFragment)ownerRef.get()).getViewLifecycleOwner());
                RecyclerView.ViewHolder vh = new DailyViewHolder(this, binding);
                switch (monthlyType) {
                    case "CALENDAR": ((RecyclerView.LayoutParams)vh.itemView.getLayoutParams()).height = Math.round(
                            ((BloodOxygenMonthlyChartFragment)ownerRef.get()).getResources().getDimension(
                                    R.dimen.height_chart_full));
                        vh.itemView.setLayoutParams(vh.itemView.getLayoutParams()); break;
                    case "COMPACT": ((RecyclerView.LayoutParams)vh.itemView.getLayoutParams()).height = Math.round(
                            ((BloodOxygenMonthlyChartFragment)ownerRef.get()).getResources().getDimension(
                                    R.dimen.height_chart_compact));
                        vh.itemView.setLayoutParams(vh.itemView.getLayoutParams()); break;
                }
                return vh;
            }
            case 3: {
                BloodPressureChartsBinding binding = (BloodPressureChartsBinding) androidx.databinding.lpt6.abstract_(
                        LayoutInflater.from(parent.getContext()), R.layout.row_blood_pressure_monthly, parent, false, null);
                binding.setLifecycleOwner(
                        ((BloodPressureMonthlyFragment)ownerRef.get()).getViewLifecycleOwner());
                RecyclerView.ViewHolder vh = new PeriodViewHolder(this, binding);
                switch (monthlyType) {
                    case "CALENDAR": ((RecyclerView.LayoutParams)vh.itemView.getLayoutParams()).height = Math.round(
                            ((BloodPressureMonthlyFragment)ownerRef.get()).getResources().getDimension(
                                    R.dimen.height_chart_full));
                        vh.itemView.setLayoutParams(vh.itemView.getLayoutParams()); break;
                    case "COMPACT": ((RecyclerView.LayoutParams)vh.itemView.getLayoutParams()).height = Math.round(
                            ((BloodPressureMonthlyFragment)ownerRef.get()).getResources().getDimension(
                                    R.dimen.height_chart_compact));
                        vh.itemView.setLayoutParams(vh.itemView.getLayoutParams()); break;
                }
                return vh;
            }
            // Pulse rows, also built for any chartType outside 1 to 3.
            case 0:
            default: {
                AbstractPulseMonthlyBinding binding = (AbstractPulseMonthlyBinding) androidx.databinding.lpt6.abstract_(
                        LayoutInflater.from(parent.getContext()), R.layout.row_pulse_monthly, parent, false, null);
                binding.setLifecycleOwner(
                        ((PulseMonthlyFragment)ownerRef.get()).getViewLifecycleOwner());
                RecyclerView.ViewHolder vh = new ChartViewHolder(this, binding);
                switch (monthlyType) {
                    case "CALENDAR": ((RecyclerView.LayoutParams) vh.itemView.getLayoutParams()).height = Math.round(
                            ((PulseMonthlyFragment) ownerRef.get()).getResources().getDimension(
                                    R.dimen.height_chart_full));
                        vh.itemView.setLayoutParams(vh.itemView.getLayoutParams()); break;
                    case "COMPACT": ((RecyclerView.LayoutParams) vh.itemView.getLayoutParams()).height = Math.round(
                            ((PulseMonthlyFragment) ownerRef.get()).getResources().getDimension(
                                    R.dimen.height_chart_compact));
                        vh.itemView.setLayoutParams(vh.itemView.getLayoutParams()); break;
                }
                return vh;
            }
        }
    }

    /**
     * Binding mirrors creation: the same chartType value picks the bind helper, so the holder cast
     * inside each helper matches the holder built in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (chartType) {
            case 1: bindSleepItem(holder, position);
                break;
            case 2: bindBloodOxygenItem(holder, position);
                break;
            case 3: bindBloodPressureItem(holder, position);
                break;
            case 0:
            default: bindPulseItem(holder, position);
                break;
        }
    }

    /**
     * Binds one sleep day. The guard checks the fragment's monthlySleepData list, not the paged
     * data. If the fragment is gone, the list is null, or position is at or past its size (for
     * example position 30 with a 30-entry list), the row keeps whatever it showed before.
     */
    private void bindSleepItem(RecyclerView.ViewHolder holder, int position) {
        SleepDayViewHolder div = (SleepDayViewHolder)holder;
        if (ownerRef == null ||
                ownerRef.get() == null ||
                    ((List<SleepChartData>)((SleepMonthlyChartFragment)
                            ownerRef.get()).viewModel.monthlySleepData.getValue()) == null ||
                                    position >= ((List<SleepChartData>)((SleepMonthlyChartFragment)
                                    ownerRef.get()).viewModel.monthlySleepData.getValue()).size()) {
            return;
        }

        // getItem returns null for placeholders not yet loaded, so an empty SleepChartData is
        // bound in their place.
        SleepChartData model = (SleepChartData) getItem(position);
        if (model == null) {
            model = new SleepChartData();
        }
        div.binding.chartData = model;
        div.binding.continue_();
        div.binding.chartView.setData(model);

        // The mode comes from the holder's viewModel.monthlyType rather than from this adapter's
        // field.
        div.binding.chartView.chartMode = div.viewModel.monthlyType;
        switch (div.viewModel.monthlyType) {
            case "CALENDAR":
                // Calendar mode shifts the chart's left edge by 42 dp converted to pixels; compact
                // and any other value use the default bar width.
                div.binding.chartView.displayMode = BaseChartView.MONTHLY_CALENDAR;
                div.binding.chartView.left = UiHelper.dpToPx(42.0F,
                        div.binding.chartView.getContext());
                break;
            case "COMPACT":
            default:
                div.binding.chartView.displayMode = BaseChartView.MONTHLY_COMPACT;
                div.binding.chartView.left = BaseChartView.DEFAULT_BAR_WIDTH;
                break;
        }

        // Flushes the pending binding changes now rather than on the next frame, so the row is
        // measured with the new data.
        div.binding.executePendingBindings();
    }

    /**
     * Same flow as the sleep binder, guarded by the fragment's monthlyTracker list; the mode is
     * read through the holder's owner.monthlyType.
     */
    private void bindBloodOxygenItem(RecyclerView.ViewHolder holder, int position) {
        DailyViewHolder div = (DailyViewHolder)holder;
        if (ownerRef == null ||
                ownerRef.get() == null ||
                    ((List<BloodOxygenChartData>)((BloodOxygenMonthlyChartFragment)
                            ownerRef.get()).viewModel.monthlyTracker.getValue()) == null ||
                                    position >= ((List<BloodOxygenChartData>)((BloodOxygenMonthlyChartFragment)
                                    ownerRef.get()).viewModel.monthlyTracker.getValue()).size()) {
            return;
        }

        BloodOxygenChartData model = (BloodOxygenChartData) getItem(position);
        // Null placeholder items are replaced with an empty BloodOxygenChartData.
        if (model == null) {
            model = new BloodOxygenChartData();
        }
        div.binding.viewModel = model;
        div.binding.continue_();
        div.binding.chartView.setData(model);

        div.binding.chartView.chartMode = div.owner.monthlyType;
        switch (div.owner.monthlyType) {
            case "CALENDAR":
                div.binding.chartView.displayMode = BaseChartView.MONTHLY_CALENDAR;
                break;
            case "COMPACT":
            // Anything other than "CALENDAR" shows the compact layout.
            default:
                div.binding.chartView.displayMode = BaseChartView.MONTHLY_COMPACT;
                break;
        }

        div.binding.executePendingBindings();
    }

    /**
     * Same flow, guarded by the fragment's chartObserver list; the mode is read through the
     * holder's adapter field.
     */
    private void bindBloodPressureItem(RecyclerView.ViewHolder holder, int position) {
        PeriodViewHolder div = (PeriodViewHolder)holder;
        if (ownerRef == null ||
                ownerRef.get() == null ||
                    ((List<BloodPressureChartData>)((BloodPressureMonthlyFragment)
                            ownerRef.get()).viewModel.chartObserver.getValue()) == null ||
                                    position >= ((List<BloodPressureChartData>)((BloodPressureMonthlyFragment)
                                    ownerRef.get()).viewModel.chartObserver.getValue()).size()) {
            return;
        }

        BloodPressureChartData model = (BloodPressureChartData) getItem(position);
        if (model == null) {
            model = new BloodPressureChartData();
        }
        div.binding.model = model;
        div.binding.continue_();
        div.binding.chartsView.setData(model);

        div.binding.chartsView.chartMode = div.adapter.monthlyType;
        // With no default branch, a monthlyType other than the two known values leaves displayMode
        // as it was.
        switch (div.adapter.monthlyType) {
            case "CALENDAR":
                div.binding.chartsView.displayMode = BaseChartView.MONTHLY_CALENDAR;
                break;
            case "COMPACT":
                div.binding.chartsView.displayMode = BaseChartView.MONTHLY_COMPACT;
                break;
        }

        div.binding.executePendingBindings();
    }

    /**
     * Pulse binder, guarded by the fragment's pulseRecordsByType list; the mode is read from the
     * holder's adapter, which is this adapter.
     */
    private void bindPulseItem(RecyclerView.ViewHolder holder, int position) {
        ChartViewHolder cvh = (ChartViewHolder)holder;

        if (ownerRef == null ||
                ownerRef.get() == null ||
                    ((List<PulseChartData>)((PulseMonthlyFragment)ownerRef.get()).viewModel.pulseRecordsByType.getValue()) == null ||
                            position >= ((List<PulseChartData>)((PulseMonthlyFragment)ownerRef.get()).viewModel.pulseRecordsByType.getValue()).size()) {
            return;
        }

        // Placeholders yield null here and are shown as an empty PulseChartData.
        PulseChartData model = (PulseChartData) getItem(position);
        if (model == null) {
            model = new PulseChartData();
        }
        cvh.binding.summary = model;
        cvh.binding.continue_();
        cvh.binding.chartView.setData(model);

        cvh.binding.chartView.chartMode = cvh.adapter.monthlyType;
        switch (cvh.adapter.monthlyType) {
            case "CALENDAR":
                cvh.binding.chartView.displayMode = BaseChartView.MONTHLY_CALENDAR;
                break;
            case "COMPACT":
            // Unknown values fall back to compact display.
            default:
                cvh.binding.chartView.displayMode = BaseChartView.MONTHLY_COMPACT;
                break;
        }

        cvh.binding.executePendingBindings();
    }
}

/*
 * Paged RecyclerView adapter for blood pressure chart rows in two layouts chosen by kind. Kind 0
 * builds weekly rows for BloodPressureWeeklyFragment; any other kind builds yearly rows for
 * BloodPressureChartFragment. Row limits come from the fragment in fragmentRef (its entries, or
 * its view model's rangeObserver value), while chart data comes from the paged items. Both go to a
 * data binding and the row's chart view, with chartParams applied to every chart.
 */
package app.bloodpressure;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BloodPressureBinding;
import app.ui.binding.BloodPressureWeeklyBinding;
import app.ui.binding.BloodPressureYearlyBinding;
import app.ui.binding.BloodPressureYearlyBindingImpl;

import chart.BloodPressureChartData;
import chart.LabelValuePair;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.WeeklyPeriodModel;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class PeriodAdapter extends PagingDataAdapter {
    /**
     * Held weakly so the adapter does not keep its fragment alive. It must point to a live
     * fragment of the type matching kind before rows are created, because onCreateViewHolder
     * dereferences it directly.
     */
    public WeakReference fragmentRef;
    public Calendar calendar;
    /**
     * Passed to each row's chart on bind, read through the holder's adapter reference.
     */
    public LabelValuePair chartParams;
    public final int kind;

    public PeriodAdapter(DiffUtil.ItemCallback itemCallback, int i) {
        super(itemCallback);
        this.kind = i;
    }

    private final void bindWeeklyItem(RecyclerView.ViewHolder viewHolder, int i) {
        ArrayList arrayList;
        WeeklyViewHolder weeklyViewHolder = (WeeklyViewHolder) viewHolder;
        WeakReference weakReference = this.fragmentRef;
        // Binding is skipped, leaving the row as last bound, when the fragment is gone, its
        // entries are null or the position is past them; position 5 with 5 entries returns here.
        if (weakReference == null || weakReference.get() == null || (arrayList = ((BloodPressureWeeklyFragment) this.fragmentRef.get()).entries) == null || i >= arrayList.size()) {
            return;
        }
        BloodPressureChartData bloodPressureChartData = (BloodPressureChartData) getItem(i);
        // getItem gives null for a placeholder not yet loaded, so an empty chart data object is
        // bound instead.
        if (bloodPressureChartData == null) {
            bloodPressureChartData = new BloodPressureChartData();
        }
        WeeklyPeriodModel weeklyPeriodModel = (WeeklyPeriodModel) arrayList.get(i);
        // The row label is the week's timeStart to timeEnd range, formatted with a fixed flag
        // value.
        bloodPressureChartData.config = ScheduleUtils.formatDateRange(524304, weeklyPeriodModel.timeStart, weeklyPeriodModel.timeEnd);
        BloodPressureBinding bloodPressureBinding = (BloodPressureBinding) weeklyViewHolder.binding;
        bloodPressureBinding.viewModel = bloodPressureChartData;
        // Marking the binding dirty under its lock and notifying property id 5 makes the next
        // binding pass pick up the new view model.
        synchronized (bloodPressureBinding) {
            bloodPressureBinding.dirtyFlags |= 1L;
        }
        bloodPressureBinding.notifyPropertyChanged(5);
        bloodPressureBinding.transient_();
        weeklyViewHolder.binding.chart.setData(bloodPressureChartData);
        weeklyViewHolder.binding.chart.setParameter(weeklyViewHolder.adapter.chartParams);
        // Applying the bindings now keeps a recycled row from showing the previous item's values.
        weeklyViewHolder.binding.executePendingBindings();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0:
                bindWeeklyItem(viewHolder, i);
                return;
            default:
                BloodPressureHeaderHolder bloodPressureHeaderHolder = (BloodPressureHeaderHolder) viewHolder;
                WeakReference weakReference = this.fragmentRef;
                if (weakReference == null || weakReference.get() == null) {
                    return;
                }
                // Yearly rows are limited by the view model's rangeObserver list; nothing is bound
                // while it is null or no longer than the position.
                List list = (List) ((BloodPressureChartFragment) this.fragmentRef.get()).viewModel.rangeObserver.getValue();
                if (list == null || i >= list.size()) {
                    return;
                }
                BloodPressureChartData bloodPressureChartData = (BloodPressureChartData) getItem(i);
                if (bloodPressureChartData == null) {
                    bloodPressureChartData = new BloodPressureChartData();
                }
                BloodPressureYearlyBindingImpl bloodPressureYearlyBinding2 = (BloodPressureYearlyBindingImpl) bloodPressureHeaderHolder.binding;
                bloodPressureYearlyBinding2.viewModel = bloodPressureChartData;
                synchronized (bloodPressureYearlyBinding2) {
                    bloodPressureYearlyBinding2.dirtyFlags |= 1L;
                }
                bloodPressureYearlyBinding2.notifyPropertyChanged(5);
                bloodPressureYearlyBinding2.transient_();
                bloodPressureHeaderHolder.binding.chartView.setData(bloodPressureChartData);
                bloodPressureHeaderHolder.binding.chartView.setParameter(bloodPressureHeaderHolder.adapter.chartParams);
                bloodPressureHeaderHolder.binding.executePendingBindings();
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                {
                    // The row is inflated without attaching it to the parent, as RecyclerView
                    // requires. Its binding follows the fragment's view lifecycle, so layout
                    // LiveData stops updating once the view is destroyed.
                    BloodPressureWeeklyBinding bloodPressureWeeklyBinding = (BloodPressureWeeklyBinding) androidx.databinding.lpt6.abstract_(LayoutInflater.from(viewGroup.getContext()), R.layout.row_blood_pressure_weekly, viewGroup, false, null);
                    bloodPressureWeeklyBinding.setLifecycleOwner(((BloodPressureWeeklyFragment) this.fragmentRef.get()).getViewLifecycleOwner());
                    return new WeeklyViewHolder(this, bloodPressureWeeklyBinding);
                }
            default:
                {
                    BloodPressureYearlyBinding bloodPressureYearlyBinding = (BloodPressureYearlyBinding) androidx.databinding.lpt6.abstract_(LayoutInflater.from(viewGroup.getContext()), R.layout.row_blood_pressure_yearly, viewGroup, false, null);
                    bloodPressureYearlyBinding.setLifecycleOwner(((BloodPressureChartFragment) this.fragmentRef.get()).getViewLifecycleOwner());
                    return new BloodPressureHeaderHolder(this, bloodPressureYearlyBinding);
                }
        }
    }
}

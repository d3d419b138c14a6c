/*
 * Paging adapter that shows one blood-oxygen chart per row, with the layout fixed by the
 * constructor's type: 0 builds weekly rows and any other value builds yearly rows. Row creation
 * inflates the matching row binding and attaches the owning fragment's view lifecycle owner.
 * Binding pairs the paged chart data at a position with period data that the fragment holds. The
 * fragment is reached only through the weak reference, so fragmentRef must point at the right kind
 * of fragment before rows are created or bound: the list fragment for type 0, the graph fragment
 * otherwise.
 */
package ui.bloodoxygen;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BloodOxygenChartBinding;
import app.ui.binding.BloodOxygenFragmentBinding;
import app.ui.binding.BloodOxygenWeeklyBinding;
import app.ui.binding.BloodOxygenYearlyBinding;

import chart.BloodOxygenChartData;
import chart.StringIntPair;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.WeeklyPeriodModel;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class BloodOxygenAdapter extends PagingDataAdapter {
    public Calendar calendar;
    /**
     * Weak, so the adapter does not keep a destroyed fragment alive. Binding skips a row when the
     * reference is null or cleared, but onCreateViewHolder reads it without a check, so it must be
     * set before the first row is created.
     */
    public WeakReference fragmentRef;
    /**
     * Set once in the constructor and read on every create and bind, so all rows of one adapter
     * share one layout and one binding path.
     */
    public final int type;

    /**
     * Every row shares this value: each bind passes it to that row's chart view through the
     * holder's adapter reference, so a new value reaches a row only when the row is bound again.
     */
    public StringIntPair detailParameter;

    public BloodOxygenAdapter(DiffUtil.ItemCallback diffCallback, int i) {
        super(diffCallback);
        this.type = i;
    }

    /**
     * Binds a weekly row only when the fragment is alive and its pendingItems list has an entry at
     * this position; otherwise the row keeps what it showed before. The date range comes from
     * pendingItems at the same index as the paged item, so week i and paged item i must describe
     * the same week.
     */
    private final void bindWeeklyItem(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        WeeklyViewHolder weeklyViewHolder = (WeeklyViewHolder) recyclerViewHolder;
        WeakReference weakReference = this.fragmentRef;
        if (weakReference != null && weakReference.get() != null) {
            ArrayList arrayList = ((BloodOxygenListFragment) this.fragmentRef.get()).pendingItems;
            if (arrayList != null && i < arrayList.size()) {
                BloodOxygenChartData bloodOxygenChartData = (BloodOxygenChartData) getItem(i);
                // Paging gives null for a placeholder that has not loaded yet, and empty chart
                // data is used instead so the row can still be drawn.
                if (bloodOxygenChartData == null) {
                    bloodOxygenChartData = new BloodOxygenChartData();
                }
                WeeklyPeriodModel weeklyPeriodModel = (WeeklyPeriodModel) arrayList.get(i);
                // The formatted range is written into config on the object that getItem returned,
                // so the paged item itself carries it from now on.
                bloodOxygenChartData.config = ScheduleUtils.formatDateRange(524304, weeklyPeriodModel.timeStart, weeklyPeriodModel.timeEnd);
                BloodOxygenFragmentBinding bloodOxygenFragmentBinding = (BloodOxygenFragmentBinding) weeklyViewHolder.binding;
                bloodOxygenFragmentBinding.summary = bloodOxygenChartData;
                // The dirty flag is set under the binding's own lock, then the property change is
                // announced, and only after that does the chart view receive the same data object.
                synchronized (bloodOxygenFragmentBinding) {
                    bloodOxygenFragmentBinding.dirtyFlags |= 1;
                }
                bloodOxygenFragmentBinding.notifyPropertyChanged(5);
                bloodOxygenFragmentBinding.transient_();
                weeklyViewHolder.binding.chartView.setData(bloodOxygenChartData);
                weeklyViewHolder.binding.chartView.setParameter(weeklyViewHolder.adapter.detailParameter);
                weeklyViewHolder.binding.extends_();
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        switch (this.type) {
            case 0:
                bindWeeklyItem(recyclerViewHolder, i);
                return;
            default:
                // YearlyViewHolder is the yearly row holder created in onCreateViewHolder.
                YearlyViewHolder yearlySleepFragment = (YearlyViewHolder) recyclerViewHolder;
                WeakReference weakReference = this.fragmentRef;
                if (weakReference != null && weakReference.get() != null) {
                    // Yearly rows depend on the current value of the view model's yearlyTracker
                    // rather than on a pending list. A null value, or a position at or past its
                    // size, leaves the row unbound.
                    List list = (List) ((BloodOxygenGraphFragment) this.fragmentRef.get()).viewModel.yearlyTracker.getValue();
                    if (list != null && i < list.size()) {
                        BloodOxygenChartData bloodOxygenChartData = (BloodOxygenChartData) getItem(i);
                        if (bloodOxygenChartData == null) {
                            bloodOxygenChartData = new BloodOxygenChartData();
                        }
                        BloodOxygenChartBinding bloodOxygenChartBinding = (BloodOxygenChartBinding) yearlySleepFragment.binding;
                        bloodOxygenChartBinding.model = bloodOxygenChartData;
                        synchronized (bloodOxygenChartBinding) {
                            bloodOxygenChartBinding.dirtyFlags |= 1;
                        }
                        bloodOxygenChartBinding.notifyPropertyChanged(5);
                        bloodOxygenChartBinding.transient_();
                        yearlySleepFragment.binding.chartView.setData(bloodOxygenChartData);
                        yearlySleepFragment.binding.chartView.setParameter(yearlySleepFragment.adapter.detailParameter);
                        yearlySleepFragment.binding.extends_();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.type) {
            case 0:
                // This branch casts the referenced fragment to the list fragment and uses its view
                // lifecycle owner, so a cleared reference or a different fragment kind fails here.
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                int i2 = BloodOxygenWeeklyBinding.DEFAULT_ID;
                DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.com5_2.throws_;
                BloodOxygenWeeklyBinding bloodOxygenWeeklyBinding = (BloodOxygenWeeklyBinding) androidx.databinding.lpt6.abstract_(from, R.layout.row_blood_oxygen_weekly, viewGroup, false, null);
                bloodOxygenWeeklyBinding.catch_(((BloodOxygenListFragment) this.fragmentRef.get()).getViewLifecycleOwner());
                return new WeeklyViewHolder(this, bloodOxygenWeeklyBinding);
            default:
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                int i3 = BloodOxygenYearlyBinding.UNSET;
                DataBinderMapperImpl dataBinderMapperImpl2 = androidx.databinding.com5_2.throws_;
                // Both branches inflate without attaching to the parent; RecyclerView attaches the
                // returned holder's view itself.
                BloodOxygenYearlyBinding bloodOxygenYearlyBinding = (BloodOxygenYearlyBinding) androidx.databinding.lpt6.abstract_(from2, R.layout.row_blood_oxygen_yearly, viewGroup, false, null);
                bloodOxygenYearlyBinding.catch_(((BloodOxygenGraphFragment) this.fragmentRef.get()).getViewLifecycleOwner());
                return new YearlyViewHolder(this, bloodOxygenYearlyBinding);
        }
    }
}

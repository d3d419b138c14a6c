/*
 * Pages pulse chart records for two screens chosen by type: 0 builds weekly rows against a
 * PulseListFragment, and any other value builds yearly rows against a PulseGridFragment. The
 * constructor sets only the diff callback and type. fragmentRef, params and timeFormat must be
 * assigned from outside, with fragmentRef in place before the first row is created. Each bind
 * checks the position against a list held on the fragment side, puts the paged item into the row
 * binding, then hands the chart view that item and the adapter's shared params.
 */
package app.pulse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.PulseWeeklyBinding;
import app.ui.binding.PulseWeeklyChartBinding;
import app.ui.binding.PulseYearlyBinding;
import app.ui.binding.PulseYearlyBindingImpl;

import chart.LabeledRangeData;
import chart.PulseChartData;

import hu.selronia.haylou.hello.R;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class PulseAdapter extends PagingDataAdapter<Object, ViewHolder> {
    /**
     * Fixed at construction; it picks both the layout inflated and the bind path.
     */
    public final int type;
    /**
     * Shared by every row and read at bind time, so a new value reaches only rows bound afterward.
     */
    public LabeledRangeData params;
    /**
     * Must point to the fragment class that matches type, or the casts in create and bind fail.
     */
    public WeakReference fragmentRef;
    public Calendar calendar;
    /** Set by the weekly and yearly pages from the locale and the 12/24-hour setting. */
    public DateFormat timeFormat;

    public PulseAdapter(DiffUtil.ItemCallback diffConfig, int i) {
        super(diffConfig);
        this.type = i;
    }

    private final void bindWeeklyItem(ViewHolder viewHolder, int position) {
        WeeklyPulseViewHolder weeklyHolder = (WeeklyPulseViewHolder) viewHolder;
        if (this.fragmentRef == null || this.fragmentRef.get() == null) {
            return;
        }
        // The weekly bound is the fragment's items list, the weeks built by PulseListObserver, not
        // the paged data. A null list or a position past its end leaves the row as it was.
        ArrayList items = ((PulseListFragment) this.fragmentRef.get()).items;
        if (items == null || position >= items.size()) {
            return;
        }
        PulseChartData item = (PulseChartData) getItem(position);
        // A null paged item is bound as an empty PulseChartData.
        if (item == null) {
            item = new PulseChartData();
        }
        PulseWeeklyChartBinding chartBinding = (PulseWeeklyChartBinding) weeklyHolder.binding;
        chartBinding.model = item;
        // The flag is set under the binding's lock before notifyPropertyChanged, transient_ and
        // the chart calls, the same order the yearly branch uses.
        synchronized (chartBinding) {
            chartBinding.dirtyFlags |= 1L;
        }
        chartBinding.notifyPropertyChanged(5);
        chartBinding.transient_();
        weeklyHolder.binding.chartView.setData(item);
        weeklyHolder.binding.chartView.setParameter(weeklyHolder.adapter.params);
        weeklyHolder.binding.extends_();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        switch (this.type) {
            case 0:
                bindWeeklyItem(viewHolder, position);
                return;
            default:
                {
                    // Yearly holders are created as SuccessHandler in onCreateViewHolder, which
                    // this cast relies on.
                    SuccessHandler yearlyHolder = (SuccessHandler) viewHolder;
                    if (this.fragmentRef != null && this.fragmentRef.get() != null) {
                        // Yearly rows are checked against the view model's weekly records list instead.
                        List list = (List) ((PulseGridFragment) this.fragmentRef.get()).viewModel.pulseRecordsWeekly.getValue();
                        // A null or empty weekly list skips the bind entirely.
                        if (list != null && position < list.size()) {
                            PulseChartData item = (PulseChartData) getItem(position);
                            if (item == null) {
                                item = new PulseChartData();
                            }
                            PulseYearlyBindingImpl yearlyBinding = (PulseYearlyBindingImpl) yearlyHolder.binding;
                            yearlyBinding.viewModel = item;
                            synchronized (yearlyBinding) {
                                yearlyBinding.dirtyFlags |= 1L;
                            }
                            yearlyBinding.notifyPropertyChanged(5);
                            yearlyBinding.transient_();
                            // The yearly binding names its chart chartsView; both branches finish
                            // with extends_.
                            yearlyHolder.binding.chartsView.setData(item);
                            yearlyHolder.binding.chartsView.setParameter(yearlyHolder.adapter.params);
                            yearlyHolder.binding.extends_();
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.type) {
            case 0:
                {
                    // Passing false leaves attaching to RecyclerView while the parent still
                    // supplies layout params.
                    PulseWeeklyBinding inflate = (PulseWeeklyBinding) androidx.databinding.lpt6.abstract_(
                            LayoutInflater.from(viewGroup.getContext()), R.layout.row_pulse_weekly, viewGroup, false, null);
                    // fragmentRef.get() is not null-checked here, unlike in the bind paths.
                    inflate.catch_(((PulseListFragment) this.fragmentRef.get()).getViewLifecycleOwner());
                    return new WeeklyPulseViewHolder(this, inflate);
                }
            default:
                {
                    PulseYearlyBinding inflate2 = (PulseYearlyBinding) androidx.databinding.lpt6.abstract_(
                            LayoutInflater.from(viewGroup.getContext()), R.layout.row_pulse_yearly, viewGroup, false, null);
                    inflate2.catch_(((PulseGridFragment) this.fragmentRef.get()).getViewLifecycleOwner());
                    return new SuccessHandler(this, inflate2);
                }
        }
    }
}

/*
 * Pages pulse chart records into a daily list, keeping a weak reference to the owning fragment and
 * reading chart settings once from its ad config and shared preferences. Every position reports
 * view type 0, so onCreateViewHolder inflates a data-bound row tied to the fragment's view
 * lifecycle. Binding checks the position against the view model's record list, puts the paged item
 * into the row binding, and hands the chart view that item plus the adapter's shared params. Ad
 * holders instead post a task to their container.
 */
package app.pulse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.PulseDailyRowBinding;
import app.ui.binding.PulseDailyRowBindingImpl;

import chart.LabeledRangeData;
import chart.PulseChartData;

import hu.selronia.haylou.hello.R;

import tasks.PostedTask;

import app.ads2.ViewUtils2;

import java.lang.ref.WeakReference;
import java.util.List;

public final class DailyPulseAdapter extends PagingDataAdapter<Object, ViewHolder> {
    /**
     * Weak so the adapter does not keep the fragment alive. Only onBindViewHolder checks for a
     * cleared reference; the other paths assume the fragment is still there.
     */
    public WeakReference fragmentRef;
    public LabeledRangeData params;

    public DailyPulseAdapter(PulseDailyFragment pulseDailyFragment) {
        super(new ItemDiffCallback(0));
        this.fragmentRef = new WeakReference<>(pulseDailyFragment);
        // The fragment must be non-null here. Settings are read once, so later changes reach rows
        // only through a new params value.
        this.params = ViewUtils2.readPulseChartSettings(((PulseDailyFragment) this.fragmentRef.get()).getAdConfig(), ((PulseDailyFragment) this.fragmentRef.get()).getSharedPrefs());
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        if (this.fragmentRef == null || this.fragmentRef.get() == null) {
            return;
        }
        if (holder instanceof DailyPulseAdViewHolder) {
            DailyPulseAdViewHolder adapterViewHolders = (DailyPulseAdViewHolder) holder;
            // Posting defers the ad work until the container's message queue runs it, after this
            // bind returns.
            adapterViewHolders.container.post(new PostedTask(10, this, adapterViewHolders));
            return;
        }
        List list = (List) ((PulseDailyFragment) this.fragmentRef.get()).viewModel.pulseRecords.getValue();
        // The check uses the view model's record list, not the paged data: with 3 records,
        // position 3 returns and the row keeps its earlier content.
        if (list == null || position >= list.size()) {
            return;
        }
        PulseChartData item = (PulseChartData) getItem(position);
        // A null paged item is bound as an empty PulseChartData.
        if (item == null) {
            item = new PulseChartData();
        }
        DailyPulseViewHolder pulseHolder = (DailyPulseViewHolder) holder;
        PulseDailyRowBindingImpl binding = (PulseDailyRowBindingImpl) pulseHolder.binding;
        binding.viewModel = item;
        // The flag is set under the binding's lock, then notifyPropertyChanged, transient_ and the
        // chart calls follow in this order on each bind.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(5);
        binding.transient_();
        pulseHolder.binding.chartView.setData(item);
        pulseHolder.binding.chartView.setParameters(pulseHolder.adapter.params);
        pulseHolder.binding.extends_();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -9999) {
            // Passing false lets RecyclerView attach the view while the parent still supplies
            // layout params.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_banner_anchor_container, parent, false);
            inflate.setVisibility(0);
            DailyPulseAdViewHolder adapterViewHolders = new DailyPulseAdViewHolder(inflate);
            adapterViewHolders.container = (ViewGroup) inflate.findViewById(R.id.ad_holder);
            return adapterViewHolders;
        }
        PulseDailyRowBinding inflate2 = (PulseDailyRowBinding) androidx.databinding.lpt6.abstract_(LayoutInflater.from(parent.getContext()),
                R.layout.row_pulse_daily, parent, false, null);
        // The view lifecycle owner lets the binding follow the fragment's view; fragmentRef.get()
        // is not null-checked here.
        inflate2.catch_(((PulseDailyFragment) this.fragmentRef.get()).getViewLifecycleOwner());
        return new DailyPulseViewHolder(this, inflate2);
    }
}

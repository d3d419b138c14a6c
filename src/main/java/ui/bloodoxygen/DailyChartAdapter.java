package ui.bloodoxygen;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ViewUtils2;
import app.ui.binding.BloodOxygenDailyBinding;

import bloodoxygen.DailyChartViewHolder;

import chart.BloodOxygenChartData;
import chart.StringIntPair;

import hu.selronia.haylou.hello.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Paged adapter of the blood oxygen days: one chart card a day, bound from the chart data that the
 * pager builds for the fragment's list of days. The fragment is held weakly.
 */
public final class DailyChartAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
    public WeakReference ownerRef;
    /** The normalize setting, read once; the day charts are built and drawn with it. */
    public StringIntPair chartParams;

    public DailyChartAdapter(BloodOxygenDailyChartFragment fragment) {
        super(new BloodOxygenDiffCallback(0));
        this.ownerRef = new WeakReference(fragment);
        this.chartParams = ViewUtils2.readBloodOxygenNormalize(fragment.getSharedPrefs());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped once the fragment has been collected or past the list of days.
        if (this.ownerRef == null || this.ownerRef.get() == null) {
            return;
        }
        List days = (List) ((BloodOxygenDailyChartFragment) this.ownerRef.get()).viewModel.dailyTracker.getValue();
        if (days == null || position >= days.size()) {
            return;
        }
        BloodOxygenChartData item = (BloodOxygenChartData) getItem(position);
        BloodOxygenChartData data = item != null ? item : new BloodOxygenChartData();
        BloodOxygenDailyBinding binding = ((DailyChartViewHolder) holder).binding;
        binding.chartHolder = data;
        binding.notifyPropertyChanged(5);
        binding.chartView.setData(data);
        binding.chartView.setParameters(this.chartParams);
        binding.extends_();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BloodOxygenDailyBinding binding = (BloodOxygenDailyBinding) androidx.databinding.lpt6.abstract_(LayoutInflater.from(parent.getContext()), R.layout.row_blood_oxygen_daily, parent, false, null);
        binding.catch_(((BloodOxygenDailyChartFragment) this.ownerRef.get()).getViewLifecycleOwner());
        return new DailyChartViewHolder(this, binding);
    }
}

package hu.selronia.tibowa.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.task2.TaskRunner;
import app.ui.settings2.BatteryDetailsAdapter;
import app.ui.settings2.ClickListener;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.ui.AdFreeFragment;

import unnamed.BatteryDetailsBinding;

/**
 * The newer battery details page, without ads: the chart of the selected charge over the list of
 * charge records (BatteryDetailsAdapter). The records load on the database executor (TaskRunner 27)
 * and come back through MainTask 19; the zoom button and the chart toggle the chart's zoom.
 */
public final class BatteryDetailsFragment extends AdFreeFragment {
    public BatteryDetailsBinding binding;
    public BatteryDetailsAdapter detailsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (BatteryDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_battery_details, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.zoomButton.setOnClickListener(new ClickListener(this, 0));
        binding.legendChart.setShowLegend(true);
        binding.chartView.setOnClickListener(new ClickListener(this, 1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView list = binding.recyclerView;
        list.setLayoutManager(layoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        list.addItemDecoration(new DividerItemDecoration(list.getContext(), layoutManager.getOrientation()));
        detailsAdapter = new BatteryDetailsAdapter(this);
        detailsAdapter.setHasStableIds(true);
        list.setAdapter(detailsAdapter);
        detailsAdapter.differ.clear();
        AppDatabase.dbHolder.secondary.execute(new TaskRunner(detailsAdapter, 27));
    }

    /** The records are in: the list's decorations are redrawn and the selected charge is charted. */
    public final void configureList(RecyclerView list) {
        list.invalidateItemDecorations();
        detailsAdapter.addChargingRecord(detailsAdapter.selectedPosition);
    }

    /** Zooms the chart in (centred once laid out, TaskRunner 26) or back out. */
    public final void toggleChartZoom() {
        boolean zoomIn = !binding.zoomButton.isSelected();
        binding.zoomButton.setSelected(zoomIn);
        binding.zoomButton.setImageResource(zoomIn ? R.drawable.ic_zoom_out_gray_24dp : R.drawable.ic_zoom_in_gray_24dp);
        binding.chartView.setShowDataZoomIn(zoomIn);
        binding.chartView.requestLayout();
        if (zoomIn) {
            binding.chartScroll.post(new TaskRunner(this, 26));
        }
    }

    @Override
    public void onDestroyView() {
        if (detailsAdapter != null) {
            detailsAdapter.fragmentRef = null;
            detailsAdapter.differ.clear();
            detailsAdapter = null;
        }
        binding = null;
        super.onDestroyView();
    }
}

package hu.selronia.tibowa.ui.pulse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import app.pulse.ChipSortCallback;
import app.pulse.DetailsAdapter;
import app.pulse.ObserverDispatcher;
import app.pulse.PulseDetailsClickListener;
import app.ui.binding.PulseChartsBinding;
import app.ui.binding.PulseSummaryBinding;
import app.ui.util.GpsRequestContinuation;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.DetailsPageFragment;

/**
 * One day's heart rate: the daily and the wide details chart over a list of the readings. The day
 * comes from the "dailyPeriodModel" argument; the adapter (DetailsAdapter kind 0) loads the
 * readings and posts the chart data to chartData, whose observer (ObserverDispatcher kind 0) fills
 * the binding, the charts and the list. The layout fragment_pulse_details is inflated and bound
 * here (PulseSummaryBinding over its root).
 */
public final class PulseDetailsFragment extends DetailsPageFragment<PulseChartsBinding> {
    public DetailsAdapter adapter;
    /** The day shown: the adapter's chart period and the day its readings are loaded for. */
    public DailyPeriodModel chartPeriod;
    public DailyPeriodModel pulseData;
    public final MutableLiveData chartData = new MutableLiveData();

    /** Shows or hides the wide details chart; once shown it is scrolled to its middle. */
    public final void toggleChart() {
        if (!binding.button.isSelected()) {
            binding.button.setSelected(true);
            binding.scroll.setVisibility(View.VISIBLE);
            binding.scroll.post(new GpsRequestContinuation(this, 5));
        } else {
            binding.button.setSelected(false);
            binding.scroll.setVisibility(View.GONE);
        }
    }

    @Override
    protected PulseChartsBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        PulseChartsBinding b = new PulseSummaryBinding(inflater.inflate(R.layout.fragment_pulse_details, container, false));
        showOnly((ViewGroup) b.getRoot(), b.container);
        return b;
    }

    @Override
    protected RecyclerView recordsList(PulseChartsBinding binding) {
        return binding.list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        chartPeriod = requireDailyPeriod();
        pulseData = chartPeriod;
        binding.button.setOnClickListener(new PulseDetailsClickListener(this, 0));
        binding.dailyChart.setOnClickListener(new PulseDetailsClickListener(this, 1));
        // The details chart is the wide one (three widths in its scroll view); the daily one fits.
        binding.detailsChart.fillWidth = true;
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DetailsAdapter(0);
        adapter.fragmentRef = new WeakReference(this);
        adapter.calendar = Calendar.getInstance();
        adapter.selectedPosition = -1;
        adapter.dataList = new SortedList(PulseEntity.class, new ChipSortCallback(adapter, 0));
        adapter.setHasStableIds(true);
        binding.list.setAdapter(adapter);
        chartData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 0));
        adapter.reload(true, false);
    }
}

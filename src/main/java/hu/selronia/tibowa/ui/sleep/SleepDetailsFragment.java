package hu.selronia.tibowa.ui.sleep;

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
import app.sleep.ActionRunnable;
import app.sleep.SleepDetailsClickListener;
import app.ui.binding.FragmentSleepDetailsBinding;
import app.ui.binding.SleepDailyDetailsBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.SleepValueEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.DetailsPageFragment;

/**
 * One night's sleep: the daily and the wide details chart over a list of the sleep phases. The day
 * comes from the "dailyPeriodModel" argument; the adapter (DetailsAdapter kind 1) loads the
 * phases and posts the chart data to chartData, whose observer (ObserverDispatcher kind 3) fills
 * the binding, the charts and the list. The layout fragment_sleep_details is inflated and bound
 * here (SleepDailyDetailsBinding over its root).
 */
public final class SleepDetailsFragment extends DetailsPageFragment<FragmentSleepDetailsBinding> {
    public DetailsAdapter adapter;
    /** The day shown: the adapter's chart period and the day its phases are loaded for. */
    public DailyPeriodModel chartPeriod;
    public final MutableLiveData chartData = new MutableLiveData();

    /** Shows or hides the wide details chart; once shown it is scrolled to its middle. */
    public final void toggleChart() {
        if (!binding.actionButton.isSelected()) {
            binding.actionButton.setSelected(true);
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.scrollView.post(new ActionRunnable(this, 0));
        } else {
            binding.actionButton.setSelected(false);
            binding.scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    protected FragmentSleepDetailsBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentSleepDetailsBinding b = new SleepDailyDetailsBinding(inflater.inflate(R.layout.fragment_sleep_details, container, false));
        showOnly((ViewGroup) b.getRoot(), b.contentLayout);
        return b;
    }

    @Override
    protected RecyclerView recordsList(FragmentSleepDetailsBinding binding) {
        return binding.recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        chartPeriod = requireDailyPeriod();
        binding.actionButton.setOnClickListener(new SleepDetailsClickListener(this, 0));
        binding.dailyChart.setOnClickListener(new SleepDetailsClickListener(this, 1));
        // The details chart is the wide one (three widths in its scroll view); the daily one fits.
        binding.detailsChart.fillWidth = true;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DetailsAdapter(1);
        adapter.fragmentRef = new WeakReference(this);
        adapter.calendar = Calendar.getInstance();
        adapter.selectedPosition = -1;
        adapter.dataList = new SortedList(SleepValueEntity.class, new ChipSortCallback(adapter, 1));
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        chartData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 3));
        adapter.reload(true, false);
    }
}

package hu.selronia.tibowa.ui.step;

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
import app.ui.binding.StepDailyAndDetailsBindingImpl;
import app.ui.binding.StepDailyAndDetailsBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.DetailsPageFragment;

/**
 * One day's steps: the daily and the wide details chart over a list of the day's activity records. The day
 * comes from the "dailyPeriodModel" argument; the adapter (DetailsAdapter kind 2) loads the
 * readings and posts the chart data to chartData, whose observer (ObserverDispatcher kind 4) fills
 * the binding, the charts and the list. The layout fragment_step_details is inflated and bound
 * here (StepDailyAndDetailsBindingImpl over its root).
 */
public final class StepDetailsFragment extends DetailsPageFragment<StepDailyAndDetailsBinding> {
    public DetailsAdapter adapter;
    /** The day shown: the adapter's chart period and the day its readings are loaded for. */
    public DailyPeriodModel chartPeriod;
    public final MutableLiveData chartData = new MutableLiveData();

    /** Shows or hides the wide details chart; once shown it is scrolled to its middle. */
    public final void toggleChart() {
        if (!binding.actionButton.isSelected()) {
            binding.actionButton.setSelected(true);
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.scrollView.post(new ActionRunnable(this, 1));
        } else {
            binding.actionButton.setSelected(false);
            binding.scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    protected StepDailyAndDetailsBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        StepDailyAndDetailsBinding b = new StepDailyAndDetailsBindingImpl(inflater.inflate(R.layout.fragment_step_details, container, false));
        showOnly((ViewGroup) b.getRoot(), b.legendLayout);
        return b;
    }

    @Override
    protected RecyclerView recordsList(StepDailyAndDetailsBinding binding) {
        return binding.recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        chartPeriod = requireDailyPeriod();
        binding.actionButton.setOnClickListener(v -> toggleChart());
        // The details chart is the wide one (three widths in its scroll view); the daily one fits.
        binding.detailsChartView.fillWidth = true;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DetailsAdapter(2);
        adapter.fragmentRef = new WeakReference(this);
        adapter.calendar = Calendar.getInstance();
        adapter.selectedPosition = -1;
        adapter.dataList = new SortedList(ActivityEntity.class, new ChipSortCallback(adapter, 2));
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        chartData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 4));
        adapter.reload(true, false);
    }
}

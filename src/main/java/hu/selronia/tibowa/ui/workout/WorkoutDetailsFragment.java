package hu.selronia.tibowa.ui.workout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pulse.ObserverDispatcher;
import app.workout.WorkoutDetailsAdapter;
import app.ui.binding.WorkoutChartsBindingBase;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.DetailsPageFragment;

/**
 * One workout: its heart rate over the session in the daily and the wide details chart, the
 * heart-rate zones and a list of the readings. The day comes from the "dailyPeriodModel"
 * argument; the adapter loads the session and posts the chart data to chartData, whose observer
 * (ObserverDispatcher kind 13) fills the binding, the charts, the zones and the list.
 */
public final class WorkoutDetailsFragment extends DetailsPageFragment<WorkoutChartsBindingBase> {
    public WorkoutDetailsAdapter adapter;
    public DailyPeriodModel dailyPeriodModel;
    public final MutableLiveData chartData = new MutableLiveData();

    @Override
    protected WorkoutChartsBindingBase inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_workout_details, container, false);
    }

    @Override
    protected RecyclerView recordsList(WorkoutChartsBindingBase binding) {
        return binding.recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        dailyPeriodModel = requireDailyPeriod();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WorkoutDetailsAdapter(this);
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        chartData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 13));
        adapter.reloadData(true, false);
    }
}

package hu.selronia.tibowa.ui.blood_oxygen;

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
import app.ui.binding.BloodOxygenBindingBase;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.DetailsPageFragment;

import ui.bloodoxygen.DetailsAdapter;

/**
 * One day's blood oxygen readings: the daily and the wide details chart over a list of the
 * readings. The day comes from the "dailyPeriodModel" argument; the adapter loads the readings
 * and posts the chart data to chartData, whose observer (ObserverDispatcher kind 15) fills the
 * binding, the charts and the list.
 */
public final class BloodOxygenDetailsFragment extends DetailsPageFragment<BloodOxygenBindingBase> {
    public DetailsAdapter adapter;
    public DailyPeriodModel chartPeriod;
    public final MutableLiveData chartData = new MutableLiveData();

    /** The sort and normalize settings show in the menu: it is built again under the new ones. */
    public final void refreshChartSettings() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    protected BloodOxygenBindingBase inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_blood_oxygen_details, container, false);
    }

    @Override
    protected RecyclerView recordsList(BloodOxygenBindingBase binding) {
        return binding.recordsList;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        chartPeriod = requireDailyPeriod();
        binding.recordsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DetailsAdapter(this);
        adapter.setHasStableIds(true);
        binding.recordsList.setAdapter(adapter);
        chartData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 15));
        adapter.loadData(true, false);
    }
}

package hu.selronia.tibowa.ui.blood_oxygen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.pulse.ObserverDispatcher;
import app.ui.binding.BloodOxygenBindingBase;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.AdFragment;

import ui.bloodoxygen.DetailsAdapter;

/**
 * One day's blood oxygen readings: the daily and the wide details chart over a list of the
 * readings. The day comes from the "dailyPeriodModel" argument; the adapter loads the readings
 * and posts the chart data to chartData, whose observer (ObserverDispatcher kind 15) fills the
 * binding, the charts and the list.
 */
public final class BloodOxygenDetailsFragment extends AdFragment {
    public BloodOxygenBindingBase binding;
    public DetailsAdapter adapter;
    public DailyPeriodModel chartPeriod;
    public final z_2 chartData = new z_2();

    @Override
    public boolean isNativeEnabled() {
        return false;
    }

    @Override
    public boolean isBannerEnabled() {
        return false;
    }

    @Override
    public boolean isInterstitialEnabled() {
        return false;
    }

    /** The sort and normalize settings show in the menu: it is built again under the new ones. */
    public final void refreshChartSettings() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blood_oxygen_details, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        chartPeriod = (DailyPeriodModel) requireArguments().get("dailyPeriodModel");
        if (chartPeriod == null) {
            throw new IllegalArgumentException("Argument \"dailyPeriodModel\" is marked as non-null but was passed a null value.");
        }
        binding.recordsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DetailsAdapter(this);
        adapter.setHasStableIds(true);
        binding.recordsList.setAdapter(adapter);
        chartData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 15));
        adapter.loadData(true, false);
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.recordsList.setAdapter(null);
        }
        super.onDestroyView();
        binding = null;
    }
}

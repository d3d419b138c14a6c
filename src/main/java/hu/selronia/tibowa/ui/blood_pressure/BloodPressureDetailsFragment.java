package hu.selronia.tibowa.ui.blood_pressure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bloodpressure.DetailsClickListener;
import app.pulse.ObserverDispatcher;
import app.ui.binding.BloodPressureBinding2;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.AdFragment;

import ui.bloodoxygen.DetailsAdapter;

/**
 * One day's blood pressure readings: the daily and the wide details chart over a list of the
 * readings. The day comes from the "dailyPeriodModel" argument; the adapter loads the readings
 * and posts the chart data to liveEvent, whose observer (ObserverDispatcher kind 16) fills the
 * binding, the charts and the list.
 */
public final class BloodPressureDetailsFragment extends AdFragment {
    public BloodPressureBinding2 binding;
    public DetailsAdapter adapter;
    public DailyPeriodModel dailyPeriod;
    public final z_2 liveEvent = new z_2();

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

    /** Shows or hides the wide details chart; once shown it is scrolled to its middle. */
    public final void toggleChart() {
        if (!binding.button.isSelected()) {
            binding.button.setSelected(true);
            binding.scroll.setVisibility(View.VISIBLE);
            binding.scroll.post(new app.sleep.ActionRunnable(this, 29));
        } else {
            binding.button.setSelected(false);
            binding.scroll.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blood_pressure_details, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        dailyPeriod = (DailyPeriodModel) requireArguments().get("dailyPeriodModel");
        if (dailyPeriod == null) {
            throw new IllegalArgumentException("Argument \"dailyPeriodModel\" is marked as non-null but was passed a null value.");
        }
        binding.button.setOnClickListener(new DetailsClickListener(this, 0));
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DetailsAdapter(this);
        adapter.setHasStableIds(true);
        binding.list.setAdapter(adapter);
        liveEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 16));
        adapter.loadData(true, false);
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.list.setAdapter(null);
        }
        super.onDestroyView();
        binding = null;
    }
}

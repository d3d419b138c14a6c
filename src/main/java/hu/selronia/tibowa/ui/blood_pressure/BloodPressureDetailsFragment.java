package hu.selronia.tibowa.ui.blood_pressure;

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

import app.bloodpressure.DetailsClickListener;
import app.pulse.ObserverDispatcher;
import app.ui.binding.FragmentBloodPressureDetailsBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.DetailsPageFragment;

import ui.bloodoxygen.DetailsAdapter;

/**
 * One day's blood pressure readings: the daily and the wide details chart over a list of the
 * readings. The day comes from the "dailyPeriodModel" argument; the adapter loads the readings
 * and posts the chart data to liveEvent, whose observer (ObserverDispatcher kind 16) fills the
 * binding, the charts and the list.
 */
public final class BloodPressureDetailsFragment extends DetailsPageFragment<FragmentBloodPressureDetailsBinding> {
    public DetailsAdapter adapter;
    public DailyPeriodModel dailyPeriod;
    public final MutableLiveData liveEvent = new MutableLiveData();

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
    protected FragmentBloodPressureDetailsBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_blood_pressure_details, container, false);
    }

    @Override
    protected RecyclerView recordsList(FragmentBloodPressureDetailsBinding binding) {
        return binding.list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        dailyPeriod = requireDailyPeriod();
        binding.button.setOnClickListener(new DetailsClickListener(this, 0));
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DetailsAdapter(this);
        adapter.setHasStableIds(true);
        binding.list.setAdapter(adapter);
        liveEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 16));
        adapter.loadData(true, false);
    }
}

package app.bloodpressure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pulse.MonthlyChartAdapter;
import app.ui.binding.FragmentChartBinding;

import hu.selronia.tibowa.ui.AdFragment;

/**
 * The blood pressure months, one chart card a month, newest first. The view model is the parent's:
 * its list of months (chartObserver) is observed by PeriodObserver2 kind 0, which pages the months'
 * charts into the MonthlyChartAdapter (PagingLoader kind 23).
 */
public final class BloodPressureMonthlyFragment extends AdFragment {
    public BloodPressureViewModel viewModel;
    public FragmentChartBinding binding;
    public MonthlyChartAdapter adapter;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Scoped to the parent fragment, so the pages of the blood pressure screen share it.
        viewModel = new ViewModelProvider(requireParentFragment()).get(BloodPressureViewModel.class);
        viewModel.load(null);
        binding = FragmentChartBinding.inflateMonthly(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setHasFixedSize(true);
        adapter = new MonthlyChartAdapter(this);
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!viewModel.chartObserver.hasObservers()) {
            viewModel.chartObserver.observe(getViewLifecycleOwner(), new PeriodObserver2(this, 0));
        }
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            binding.recyclerView.setAdapter(null);
            if (adapter.ownerRef != null) {
                adapter.ownerRef.clear();
                adapter.ownerRef = null;
            }
            adapter.monthlyType = null;
            adapter.calendar = null;
            adapter = null;
        }
        super.onDestroyView();
        binding = null;
    }
}

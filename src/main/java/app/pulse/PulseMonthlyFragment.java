package app.pulse;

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

import app.ui.binding.FragmentChartBinding;

import hu.selronia.haylou.hello.ui.pulse.PulseMainFragment;
import hu.selronia.tibowa.ui.AdFreeFragment;

/**
 * Month charts of pulse records (the pulse pager's third page), paged from the parent fragment's
 * MonthlyChartsViewModel: MonthlyChartObserver kind 0 builds a new pager whenever the records
 * change. Ads are off for this screen.
 */
public final class PulseMonthlyFragment extends AdFreeFragment {
    public FragmentChartBinding binding;
    public MonthlyChartAdapter adapter;
    public MonthlyChartsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view model; one scoped to the parent when the parent holds none yet.
        viewModel = ((PulseMainFragment) getParentFragment()).viewModel;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(getParentFragment()).get(MonthlyChartsViewModel.class);
        }
        binding = FragmentChartBinding.inflateMonthly(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        adapter = new MonthlyChartAdapter(this);
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        viewModel.load(null);
        if (!viewModel.pulseRecordsByType.hasObservers()) {
            viewModel.pulseRecordsByType.observe(getViewLifecycleOwner(), new MonthlyChartObserver(this, 0));
        }
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            binding.recyclerView.setAdapter(null);
            adapter.ownerRef.clear();
            adapter.calendar = null;
            adapter = null;
        }
        super.onDestroyView();
        binding = null;
    }
}

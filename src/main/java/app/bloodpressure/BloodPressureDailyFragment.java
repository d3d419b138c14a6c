package app.bloodpressure;

import android.content.SharedPreferences;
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

import hu.selronia.tibowa.ui.AdFragment;

/**
 * The blood pressure days, one chart card a day, newest first. The view model is the parent's:
 * its list of days (entriesObserver) is observed by PagingObserver kind 0, which pages the days'
 * charts into the ReadingAdapter.
 */
public final class BloodPressureDailyFragment extends AdFragment {
    public BloodPressureViewModel viewModel;
    public FragmentChartBinding binding;
    public ReadingAdapter adapter;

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

    public final SharedPreferences getPreferences() {
        return getSharedPrefs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Scoped to the parent fragment, so the pages of the blood pressure screen share it.
        viewModel = new ViewModelProvider(requireParentFragment()).get(BloodPressureViewModel.class);
        viewModel.load(null);
        binding = FragmentChartBinding.inflateDaily(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setHasFixedSize(true);
        adapter = new ReadingAdapter(this);
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!viewModel.entriesObserver.hasObservers()) {
            viewModel.entriesObserver.observe(getViewLifecycleOwner(), new PagingObserver(this, 0));
        }
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            binding.recyclerView.setAdapter(null);
            adapter.fragmentRef.clear();
            adapter = null;
        }
        super.onDestroyView();
        binding = null;
    }
}

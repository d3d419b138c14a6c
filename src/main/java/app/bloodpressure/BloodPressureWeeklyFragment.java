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

import app.ads2.ViewUtils2;
import app.ui.binding.FragmentChartBinding;

import hu.selronia.tibowa.ui.AdFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

import ui.bloodoxygen.BloodOxygenDiffCallback;

/**
 * The blood pressure weeks, one chart card a week, newest first. The view model is the parent's:
 * its list of weeks (summaryObserver) is observed by WeeklyPeriodObserver kind 0, which gathers the
 * weeks into entries and pages their charts into the PeriodAdapter (kind 0, weekly rows).
 */
public final class BloodPressureWeeklyFragment extends AdFragment {
    public BloodPressureViewModel viewModel;
    public FragmentChartBinding binding;
    public PeriodAdapter adapter;
    /** The weeks the pager reads, rebuilt by WeeklyPeriodObserver on each change of the list. */
    public ArrayList entries = new ArrayList();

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
        binding = FragmentChartBinding.inflateWeekly(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setHasFixedSize(true);
        adapter = new PeriodAdapter(new BloodOxygenDiffCallback(4), 0);
        adapter.fragmentRef = new WeakReference(this);
        adapter.chartParams = ViewUtils2.readBloodPressureNormalize(getSharedPrefs());
        // The pager keys each week's readings by day on this calendar, from the start of a day.
        adapter.calendar = Calendar.getInstance();
        adapter.calendar.set(Calendar.HOUR_OF_DAY, adapter.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        adapter.calendar.set(Calendar.MINUTE, adapter.calendar.getActualMinimum(Calendar.MINUTE));
        adapter.calendar.set(Calendar.SECOND, adapter.calendar.getActualMinimum(Calendar.SECOND));
        adapter.calendar.set(Calendar.MILLISECOND, adapter.calendar.getActualMinimum(Calendar.MILLISECOND));
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!viewModel.summaryObserver.hasObservers()) {
            viewModel.summaryObserver.observe(getViewLifecycleOwner(), new WeeklyPeriodObserver(this, 0));
        }
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            binding.recyclerView.setAdapter(null);
            adapter.fragmentRef.clear();
            adapter.fragmentRef = null;
            adapter.calendar = null;
            adapter = null;
        }
        super.onDestroyView();
        binding = null;
    }
}

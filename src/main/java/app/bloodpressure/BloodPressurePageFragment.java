package app.bloodpressure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ViewUtils2;
import app.ui.binding.FragmentChartBinding;

import hu.selronia.tibowa.ui.AdFreeFragment;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import ui.bloodoxygen.BloodOxygenDiffCallback;

/**
 * One page of the blood pressure screen: a list of chart cards over the parent's view model, without
 * ads. The pages differ in the layout they inflate, the adapter they page into, the view-model list
 * they observe and what they release with the adapter.
 */
public abstract class BloodPressurePageFragment<A extends RecyclerView.Adapter> extends AdFreeFragment {
    public BloodPressureViewModel viewModel;
    public FragmentChartBinding binding;
    public A adapter;

    protected abstract FragmentChartBinding inflateBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract A createAdapter();

    /** Lets go of what the adapter holds of this page; the adapter is detached already. */
    protected abstract void releaseAdapter(A adapter);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Scoped to the parent fragment, so the pages of the blood pressure screen share it.
        viewModel = new ViewModelProvider(requireParentFragment()).get(BloodPressureViewModel.class);
        viewModel.load(null);
        binding = inflateBinding(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setHasFixedSize(true);
        adapter = createAdapter();
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The period pages' adapter (diffKind: the rows' diff, rowKind: 0 weekly, 1 yearly rows), with the
     * normalize settings and a calendar at the start of a day, on which the pager computes each
     * period's range.
     */
    protected final PeriodAdapter newPeriodAdapter(int diffKind, int rowKind) {
        PeriodAdapter periodAdapter = new PeriodAdapter(new BloodOxygenDiffCallback(diffKind), rowKind);
        periodAdapter.fragmentRef = new WeakReference(this);
        periodAdapter.chartParams = ViewUtils2.readBloodPressureNormalize(getSharedPrefs());
        periodAdapter.calendar = Calendar.getInstance();
        periodAdapter.calendar.set(Calendar.HOUR_OF_DAY, periodAdapter.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        periodAdapter.calendar.set(Calendar.MINUTE, periodAdapter.calendar.getActualMinimum(Calendar.MINUTE));
        periodAdapter.calendar.set(Calendar.SECOND, periodAdapter.calendar.getActualMinimum(Calendar.SECOND));
        periodAdapter.calendar.set(Calendar.MILLISECOND, periodAdapter.calendar.getActualMinimum(Calendar.MILLISECOND));
        return periodAdapter;
    }

    /** Undoes newPeriodAdapter's references. */
    protected static void releasePeriodAdapter(PeriodAdapter periodAdapter) {
        periodAdapter.fragmentRef.clear();
        periodAdapter.fragmentRef = null;
        periodAdapter.calendar = null;
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            binding.recyclerView.setAdapter(null);
            releaseAdapter(adapter);
            adapter = null;
        }
        super.onDestroyView();
        binding = null;
    }
}

package app.bloodpressure;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.FragmentChartBinding;

import java.util.ArrayList;

/**
 * The blood pressure weeks, one chart card a week, newest first. The view model is the parent's:
 * its list of weeks (summaryObserver) is observed by WeeklyPeriodObserver kind 0, which gathers the
 * weeks into entries and pages their charts into the PeriodAdapter (kind 0, weekly rows).
 */
public final class BloodPressureWeeklyFragment extends BloodPressurePageFragment<PeriodAdapter> {
    /** The weeks the pager reads, rebuilt by WeeklyPeriodObserver on each change of the list. */
    public ArrayList entries = new ArrayList();

    @Override
    protected FragmentChartBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChartBinding.inflateWeekly(inflater, container);
    }

    @Override
    protected PeriodAdapter createAdapter() {
        return newPeriodAdapter(4, 0);
    }

    @Override
    protected void releaseAdapter(PeriodAdapter adapter) {
        releasePeriodAdapter(adapter);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!viewModel.summaryObserver.hasObservers()) {
            viewModel.summaryObserver.observe(getViewLifecycleOwner(), new WeeklyPeriodObserver(this, 0));
        }
    }
}

package app.bloodpressure;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.FragmentChartBinding;

/**
 * The blood pressure years, one chart card a year, newest first. The view model is the parent's:
 * its list of years (rangeObserver) is observed by PeriodObserver kind 0, which pages the years'
 * charts into the PeriodAdapter (kind 1, yearly rows).
 */
public final class BloodPressureChartFragment extends BloodPressurePageFragment<PeriodAdapter> {

    @Override
    protected FragmentChartBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChartBinding.inflateYearly(inflater, container);
    }

    @Override
    protected PeriodAdapter createAdapter() {
        return newPeriodAdapter(5, 1);
    }

    @Override
    protected void releaseAdapter(PeriodAdapter adapter) {
        releasePeriodAdapter(adapter);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!viewModel.rangeObserver.hasObservers()) {
            viewModel.rangeObserver.observe(getViewLifecycleOwner(), new PeriodObserver(this, 0));
        }
    }
}

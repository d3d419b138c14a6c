package app.bloodpressure;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.pulse.MonthlyChartAdapter;
import app.ui.binding.FragmentChartBinding;

/**
 * The blood pressure months, one chart card a month, newest first. The view model is the parent's:
 * its list of months (chartObserver) is observed by MonthlyPeriodObserver kind 0, which pages the months'
 * charts into the MonthlyChartAdapter (PagingLoader kind 23).
 */
public final class BloodPressureMonthlyFragment extends BloodPressurePageFragment<MonthlyChartAdapter> {

    @Override
    protected FragmentChartBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChartBinding.inflateMonthly(inflater, container);
    }

    @Override
    protected MonthlyChartAdapter createAdapter() {
        return new MonthlyChartAdapter(this);
    }

    @Override
    protected void releaseAdapter(MonthlyChartAdapter adapter) {
        if (adapter.ownerRef != null) {
            adapter.ownerRef.clear();
            adapter.ownerRef = null;
        }
        adapter.monthlyType = null;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!viewModel.chartObserver.hasObservers()) {
            viewModel.chartObserver.observe(getViewLifecycleOwner(), new MonthlyPeriodObserver(this, 0));
        }
    }
}

package app.bloodpressure;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.FragmentChartBinding;

/**
 * The blood pressure days, one chart card a day, newest first. The view model is the parent's:
 * its list of days (entriesObserver) is observed by PagingObserver kind 0, which pages the days'
 * charts into the ReadingAdapter.
 */
public final class BloodPressureDailyFragment extends BloodPressurePageFragment<ReadingAdapter> {

    @Override
    protected FragmentChartBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChartBinding.inflateDaily(inflater, container);
    }

    @Override
    protected ReadingAdapter createAdapter() {
        return new ReadingAdapter(this);
    }

    @Override
    protected void releaseAdapter(ReadingAdapter adapter) {
        adapter.fragmentRef.clear();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!viewModel.entriesObserver.hasObservers()) {
            viewModel.entriesObserver.observe(getViewLifecycleOwner(), new PagingObserver(this, 0));
        }
    }
}

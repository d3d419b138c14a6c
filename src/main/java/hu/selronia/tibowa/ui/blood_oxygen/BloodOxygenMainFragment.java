package hu.selronia.tibowa.ui.blood_oxygen;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hu.selronia.tibowa.ui.HealthTabsFragment;

import ui.bloodoxygen.BloodOxygenDailyChartFragment;
import ui.bloodoxygen.BloodOxygenGraphFragment;
import ui.bloodoxygen.BloodOxygenListFragment;
import ui.bloodoxygen.BloodOxygenMonthlyChartFragment;
import ui.bloodoxygen.BloodOxygenViewModel;

/** The blood oxygen screen: day, week, month and year pages sharing one view model. */
public class BloodOxygenMainFragment extends HealthTabsFragment {

    public BloodOxygenViewModel viewModel;

    @Override
    protected void createViewModel() {
        viewModel = new ViewModelProvider(this).get(BloodOxygenViewModel.class);
        viewModel.load(null);
    }

    @Override
    protected FragmentStateAdapter createPagerAdapter() {
        return new PagerAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new BloodOxygenDailyChartFragment();
                    case 1:
                        return new BloodOxygenListFragment();
                    case 2:
                        return new BloodOxygenMonthlyChartFragment();
                    default:
                        return new BloodOxygenGraphFragment();
                }
            }
        };
    }
}

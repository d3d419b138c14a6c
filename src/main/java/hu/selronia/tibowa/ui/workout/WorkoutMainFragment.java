package hu.selronia.tibowa.ui.workout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.workout.CalendarStatsFragment;
import app.workout.WorkoutCalendarFragment;
import app.workout.WorkoutFragment;
import app.workout.WorkoutMonthlyChartFragment;
import app.workout.WorkoutViewModel;

import hu.selronia.tibowa.ui.HealthTabsFragment;

import java.lang.ref.WeakReference;

/** The workouts screen: day, week, month and year pages sharing one view model. */
public class WorkoutMainFragment extends HealthTabsFragment {

    public WorkoutViewModel viewModel;
    public WorkoutPagerAdapter pagerAdapter;

    @Override
    protected void createViewModel() {
        viewModel = new ViewModelProvider(this).get(WorkoutViewModel.class);
        viewModel.load(null);
    }

    @Override
    protected FragmentStateAdapter createPagerAdapter() {
        pagerAdapter = new WorkoutPagerAdapter(this);
        return pagerAdapter;
    }

    @Override
    public void onDestroyView() {
        pagerAdapter = null;
        super.onDestroyView();
    }

    /** Keeps the daily page (fragmentRef), whose list the connection observer refills. */
    public static final class WorkoutPagerAdapter extends PagerAdapter {
        public WeakReference<WorkoutFragment> fragmentRef;

        public WorkoutPagerAdapter(Fragment host) {
            super(host);
            // Pages restored after recreation do not pass through createFragment.
            for (Fragment child : host.getChildFragmentManager().getFragments()) {
                if (child instanceof WorkoutFragment) {
                    fragmentRef = new WeakReference<>((WorkoutFragment) child);
                }
            }
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    WorkoutFragment daily = new WorkoutFragment();
                    fragmentRef = new WeakReference<>(daily);
                    return daily;
                case 1:
                    return new CalendarStatsFragment();
                case 2:
                    return new WorkoutMonthlyChartFragment();
                default:
                    return new WorkoutCalendarFragment();
            }
        }
    }
}

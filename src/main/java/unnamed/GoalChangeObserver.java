package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import hu.selronia.haylou.hello.ui.step.StepMainFragment;

/**
 * The step goal changed in the goal sheet (step_setting_goal_value_changed): each page of the step
 * screen that exists rebuilds its list against the new goal, and the flag is cleared so the same
 * change is not handled twice.
 */
public final class GoalChangeObserver implements Observer<Object> {
    private final StepMainFragment fragment;
    private final MutableLiveData<Object> changed;

    public GoalChangeObserver(StepMainFragment fragment, MutableLiveData changed) {
        this.fragment = fragment;
        this.changed = changed;
    }

    @Override
    public void onChanged(Object value) {
        if (!Boolean.TRUE.equals(value)) {
            return;
        }
        StepMainFragment.StepPagerAdapter pages = fragment.pagerAdapter;
        if (pages != null) {
            if (pages.dailyFragmentRef != null && pages.dailyFragmentRef.get() != null) {
                pages.dailyFragmentRef.get().setupList();
            }
            if (pages.weeklyFragmentRef != null && pages.weeklyFragmentRef.get() != null) {
                pages.weeklyFragmentRef.get().setupAdapter();
            }
            if (pages.monthlyFragmentRef != null && pages.monthlyFragmentRef.get() != null) {
                pages.monthlyFragmentRef.get().reloadAdapter();
            }
        }
        changed.setValue(Boolean.FALSE);
    }
}

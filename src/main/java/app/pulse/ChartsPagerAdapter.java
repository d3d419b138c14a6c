/*
 * Supplies the four pages of a tabbed chart screen for one of six sets of fragments. `extends_`
 * turns a page position from 0 to 3 into a new fragment, picked by `kind`. It then passes the
 * fragment through `keep`, which stores a weak reference in the field for that position and
 * returns the fragment. `getItemCount` reports four pages, which matches the four positions
 * `extends_` can build. The reference fields are public, so the most recent page at each position
 * can be read without keeping it in memory.
 */
package app.pulse;

import androidx.fragment.app.Fragment;

import app.bloodpressure.BloodPressureChartFragment;
import app.bloodpressure.BloodPressureDailyFragment;
import app.bloodpressure.BloodPressureMonthlyFragment;
import app.bloodpressure.BloodPressureWeeklyFragment;
import app.charts.StepDayFragment;
import app.charts.StepMonthFragment;
import app.charts.StepWeekFragment;
import app.charts.StepYearFragment;
import app.sleep.SleepChartFragment;
import app.sleep.SleepMonthlyChartFragment;
import app.sleep.SleepSecondaryChartFragment;
import app.workout.CalendarStatsFragment;
import app.workout.WorkoutCalendarFragment;
import app.workout.WorkoutFragment;
import app.workout.WorkoutMonthlyChartFragment;
import ui.bloodoxygen.BloodOxygenDailyChartFragment;
import ui.bloodoxygen.BloodOxygenGraphFragment;
import ui.bloodoxygen.BloodOxygenListFragment;
import ui.bloodoxygen.BloodOxygenMonthlyChartFragment;

import sleep.WeeklySleepFragment;

import java.lang.ref.WeakReference;

public final class ChartsPagerAdapter extends b0.com3_2 {
    /**
     * Picks the set of fragments: 0 the pulse ones, 1 sleep, 2 step, 3 workout, 4 blood oxygen,
     * and any other value the blood pressure ones.
     */
    public final int kind;
    /**
     * Each field is null until its position has been built. Each later build replaces it, and
     * `get()` on it returns null once the page has been collected.
     */
    public WeakReference firstFragmentRef;
    public WeakReference fourthFragmentRef;
    public WeakReference secondFragmentRef;
    public WeakReference thirdFragmentRef;

    /**
     * The host fragment goes to the superclass. `kind` fixes which set of pages every later call
     * builds.
     */
    public ChartsPagerAdapter(Fragment fragment, int i) {
        super(fragment);
        this.kind = i;
    }

    @Override
    public final Fragment extends_(int i) {
        switch (this.kind) {
            // The position order is not the same across kinds. For kind 2, position 0 is
            // `StepYearFragment` and position 3 is `StepDayFragment`, while for kind 0, position 0
            // is `PulseDailyFragment`.
            case 0:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                return null;
                            }
                            return keep(3, new PulseGridFragment());
                        }
                        return keep(2, new PulseMonthlyFragment());
                    }
                    return keep(1, new PulseListFragment());
                }
                return keep(0, new PulseDailyFragment());
            case 1:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                return null;
                            }
                            return keep(3, new SleepChartFragment());
                        }
                        return keep(2, new SleepMonthlyChartFragment());
                    }
                    return keep(1, new WeeklySleepFragment());
                }
                return keep(0, new SleepSecondaryChartFragment());
            case 2:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                return null;
                            }
                            return keep(3, new StepDayFragment());
                        }
                        return keep(2, new StepMonthFragment());
                    }
                    return keep(1, new StepWeekFragment());
                }
                return keep(0, new StepYearFragment());
            case 3:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                return null;
                            }
                            return keep(3, new WorkoutCalendarFragment());
                        }
                        return keep(2, new WorkoutMonthlyChartFragment());
                    }
                    return keep(1, new CalendarStatsFragment());
                }
                return keep(0, new WorkoutFragment());
            case 4:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                return null;
                            }
                            return keep(3, new BloodOxygenGraphFragment());
                        }
                        return keep(2, new BloodOxygenMonthlyChartFragment());
                    }
                    return keep(1, new BloodOxygenListFragment());
                }
                return keep(0, new BloodOxygenDailyChartFragment());
            // Any kind other than 0 to 4, including a negative one, builds the blood pressure
            // pages.
            default:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                return null;
                            }
                            return keep(3, new BloodPressureChartFragment());
                        }
                        return keep(2, new BloodPressureMonthlyFragment());
                    }
                    return keep(1, new BloodPressureWeeklyFragment());
                }
                return keep(0, new BloodPressureDailyFragment());
        }
    }

    /** Keeps a weak reference to the page just built for its position, and returns that page. */
    private Fragment keep(int position, Fragment page) {
        WeakReference ref = new WeakReference(page);
        switch (position) {
            case 0:
                this.firstFragmentRef = ref;
                break;
            case 1:
                this.secondFragmentRef = ref;
                break;
            case 2:
                this.thirdFragmentRef = ref;
                break;
            // Any position other than 0, 1 or 2 lands in the fourth slot. `extends_` only passes 3
            // here.
            default:
                this.fourthFragmentRef = ref;
        }
        return page;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return 4;
            case 1:
                return 4;
            case 2:
                return 4;
            case 3:
                return 4;
            case 4:
                return 4;
            default:
                return 4;
        }
    }
}

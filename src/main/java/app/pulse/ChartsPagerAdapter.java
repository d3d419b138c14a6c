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

/**
 * Pager for a four-page chart screen. `kind` selects the family: 0 pulse, 1 sleep, 2 steps, 3
 * workouts, 4 blood oxygen, and any other value blood pressure.
 */
public final class ChartsPagerAdapter extends b0.com3_2 {
    public final int kind;
    /**
     * Each reference holds the fragment most recently created for its position without keeping it
     * alive. Creating a page again replaces the stored reference.
     */
    public WeakReference firstFragmentRef;
    public WeakReference fourthFragmentRef;
    public WeakReference secondFragmentRef;
    public WeakReference thirdFragmentRef;

    public ChartsPagerAdapter(Fragment fragment, int i) {
        super(fragment);
        this.kind = i;
    }

    @Override
    public final Fragment extends_(int i) {
        switch (this.kind) {
            case 0:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                return null;
                            }
                            this.fourthFragmentRef = new WeakReference(new PulseGridFragment());
                            return (Fragment) this.fourthFragmentRef.get();
                        }
                        this.thirdFragmentRef = new WeakReference(new PulseMonthlyFragment());
                        return (Fragment) this.thirdFragmentRef.get();
                    }
                    this.secondFragmentRef = new WeakReference(new PulseListFragment());
                    return (Fragment) this.secondFragmentRef.get();
                }
                this.firstFragmentRef = new WeakReference(new PulseDailyFragment());
                return (Fragment) this.firstFragmentRef.get();
            case 1:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                return null;
                            }
                            this.fourthFragmentRef = new WeakReference(new SleepChartFragment());
                            return (Fragment) this.fourthFragmentRef.get();
                        }
                        this.thirdFragmentRef = new WeakReference(new SleepMonthlyChartFragment());
                        return (Fragment) this.thirdFragmentRef.get();
                    }
                    this.secondFragmentRef = new WeakReference(new WeeklySleepFragment());
                    return (Fragment) this.secondFragmentRef.get();
                }
                this.firstFragmentRef = new WeakReference(new SleepSecondaryChartFragment());
                return (Fragment) this.firstFragmentRef.get();
            // For steps, position 0 is the year view and position 3 the day view.
            case 2:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                return null;
                            }
                            StepDayFragment dayFragment = new StepDayFragment();
                            this.fourthFragmentRef = new WeakReference(dayFragment);
                            return dayFragment;
                        }
                        StepMonthFragment monthFragment = new StepMonthFragment();
                        this.thirdFragmentRef = new WeakReference(monthFragment);
                        return monthFragment;
                    }
                    StepWeekFragment weekFragment = new StepWeekFragment();
                    this.secondFragmentRef = new WeakReference(weekFragment);
                    return weekFragment;
                }
                StepYearFragment yearFragment = new StepYearFragment();
                this.firstFragmentRef = new WeakReference(yearFragment);
                return yearFragment;
            case 3:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                return null;
                            }
                            this.fourthFragmentRef = new WeakReference(new WorkoutCalendarFragment());
                            return (Fragment) this.fourthFragmentRef.get();
                        }
                        this.thirdFragmentRef = new WeakReference(new WorkoutMonthlyChartFragment());
                        return (Fragment) this.thirdFragmentRef.get();
                    }
                    this.secondFragmentRef = new WeakReference(new CalendarStatsFragment());
                    return (Fragment) this.secondFragmentRef.get();
                }
                this.firstFragmentRef = new WeakReference(new WorkoutFragment());
                return (Fragment) this.firstFragmentRef.get();
            case 4:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                return null;
                            }
                            this.fourthFragmentRef = new WeakReference(new BloodOxygenGraphFragment());
                            return (Fragment) this.fourthFragmentRef.get();
                        }
                        this.thirdFragmentRef = new WeakReference(new BloodOxygenMonthlyChartFragment());
                        return (Fragment) this.thirdFragmentRef.get();
                    }
                    this.secondFragmentRef = new WeakReference(new BloodOxygenListFragment());
                    return (Fragment) this.secondFragmentRef.get();
                }
                this.firstFragmentRef = new WeakReference(new BloodOxygenDailyChartFragment());
                return (Fragment) this.firstFragmentRef.get();
            default:
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                return null;
                            }
                            this.fourthFragmentRef = new WeakReference(new BloodPressureChartFragment());
                            return (Fragment) this.fourthFragmentRef.get();
                        }
                        this.thirdFragmentRef = new WeakReference(new BloodPressureMonthlyFragment());
                        return (Fragment) this.thirdFragmentRef.get();
                    }
                    this.secondFragmentRef = new WeakReference(new BloodPressureWeeklyFragment());
                    return (Fragment) this.secondFragmentRef.get();
                }
                this.firstFragmentRef = new WeakReference(new BloodPressureDailyFragment());
                return (Fragment) this.firstFragmentRef.get();
        }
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

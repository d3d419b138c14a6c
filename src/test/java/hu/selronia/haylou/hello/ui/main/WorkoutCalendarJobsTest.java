package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.device.AppContext;
import app.ui.AppPagesJobsTest;
import app.workout.CalendarStatsFragment;
import app.workout.WorkoutCalendarFragment;
import app.workout.WorkoutMonthlyChartFragment;
import hu.selronia.tibowa.db.ActivityType;
import hu.selronia.tibowa.db.WorkoutEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.HealthDb;

/** The workout page's week, month and year tabs (its calendar and monthly chart), from the start. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutCalendarJobsTest {

    @After
    public void close() {
        HealthDb.close();
    }

    @Test
    public void aStoredWorkoutShowsInItsWeekMonthAndYear() throws Exception {
        MainActivity activity = StartedApp.launch();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        long start = day.getTimeInMillis();
        AppContext.instance.getDatabase().activityDao().insertWorkout(new WorkoutEntity(start, day.get(Calendar.YEAR),
                day.get(Calendar.WEEK_OF_YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), start,
                start + 1800000L, ActivityType.WALKING, 800, 560, 30000, 80, 120, 100));
        ((MainFragment) StartedApp.shownPage(activity)).binding.workoutAltButton.performClick();
        Fragment page = StartedApp.shownPage(activity);

        List<Class<? extends Fragment>> tabs = List.of(CalendarStatsFragment.class, WorkoutMonthlyChartFragment.class, WorkoutCalendarFragment.class);
        for (int tab = 1; tab <= 3; tab++) {
            HealthJobsTest.find(page.getView(), TabLayout.class).getTabAt(tab).select();
            List<String> texts = texts(new AppPagesJobsTest().firstRowOf(activity, tabs.get(tab - 1)).itemView, new ArrayList<>());
            // the week's, month's and year's totals: calories, steps, average pulse, time
            assertTrue(texts.toString(), texts.containsAll(List.of("30kcal", "800", "100", "30:00")));
        }
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}

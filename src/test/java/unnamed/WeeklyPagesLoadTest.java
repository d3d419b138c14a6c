package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.paging.PagingSource;

import app.device.AppContext;
import app.pulse.DatabaseQueryTask;

import hu.selronia.haylou.hello.ui.pulse.PulseWeeklyFragment;
import hu.selronia.haylou.hello.ui.sleep.SleepWeeklyFragment;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.HealthDb;

/** The older heart rate and sleep weekly pages: days grouped into weeks, and a page of weeks loaded from the health tables. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyPagesLoadTest {

    private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

    @After
    public void close() {
        HealthDb.close();
    }

    private static long at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.MARCH, day, hour, 0, 0);
        return c.getTimeInMillis();
    }

    /** The weeks of the days 3, 4 and 11 March 2026 (a Tuesday, a Wednesday, the next Wednesday). */
    private static List<DailyPeriodModel> weeks() {
        List<DailyPeriodModel> weeks = new ArrayList<>();
        HashSet<Long> starts = new HashSet<>();
        Calendar calendar = Calendar.getInstance();
        for (int day : new int[] {3, 4, 11}) {
            PeriodsObserver.addWeek(weeks, starts, calendar, 2026, 3, day);
        }
        return weeks;
    }

    @Test
    public void daysOfOneWeekMakeOneWeek() {
        List<DailyPeriodModel> weeks = weeks();
        assertEquals(2, weeks.size());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(weeks.get(0).timeStart);
        assertEquals(c.getFirstDayOfWeek(), c.get(Calendar.DAY_OF_WEEK));
        // a week ends one millisecond before the next starts
        assertEquals(weeks.get(1).timeStart - 1, weeks.get(0).timeEnd);
    }

    @Test
    public void pulseWeekRowHoldsEachDaysAverageAndItsRange() throws Exception {
        new DatabaseQueryTask(app.getDatabase(), Arrays.asList(
                new PulseEntity(at(3, 8), 2026, 10, 3, 3, 8, 0, 60, false),
                new PulseEntity(at(3, 20), 2026, 10, 3, 3, 20, 0, 70, false),
                new PulseEntity(at(4, 9), 2026, 10, 3, 4, 9, 0, 90, false)), 0).run();
        PulseWeeklyFragment fragment = new PulseWeeklyFragment();
        fragment.periods = weeks();
        PulseWeeklyFragment.PulseWeeklyAdapter adapter = new PulseWeeklyFragment.PulseWeeklyAdapter(fragment);

        PagingSource.LoadResult.Page<Integer, PeriodItem> page = (PagingSource.LoadResult.Page<Integer, PeriodItem>)
                new PeriodsLoadTask(new PulseWeeklyFragment.PulseDataSource(adapter), 0,
                        new PagingSource.LoadParams.Refresh<>(null, 6, false)).call();

        assertEquals(2, page.getData().size());
        PeriodItem week = page.getData().get(0);
        assertEquals(2, week.values.size());
        assertEquals(65, week.values.get(Calendar.TUESDAY).value);
        assertEquals(65, week.minValue);
        assertEquals(90, week.maxValue);
        // the next week holds no readings
        assertEquals(0, page.getData().get(1).values.size());
        assertEquals(0, page.getData().get(1).maxValue);
        assertNull(page.getNextKey());
    }

    @Test
    public void sleepWeekRowHoldsEachNightsDurationAndTheShortestAndLongest() throws Exception {
        app.getDatabase().activityDao().insertSleep(new SleepEntity(at(3, 23), 2026, 10, 3, 3, at(3, 23), at(4, 6)));
        app.getDatabase().activityDao().insertSleep(new SleepEntity(at(11, 22), 2026, 11, 3, 11, at(11, 22), at(12, 7)));
        SleepWeeklyFragment fragment = new SleepWeeklyFragment();
        fragment.periods = weeks();
        SleepWeeklyFragment.WeeklyAdapter adapter = new SleepWeeklyFragment.WeeklyAdapter(fragment);

        PagingSource.LoadResult.Page<Integer, SleepWeeklyItem> page = (PagingSource.LoadResult.Page<Integer, SleepWeeklyItem>)
                new SleepWeeklyLoadTask(new SleepWeeklyFragment.PeriodDataSource(adapter), 1,
                        new PagingSource.LoadParams.Refresh<>(1, 6, false)).call();

        assertEquals(1, page.getData().size());
        SleepWeeklyItem week = page.getData().get(0);
        assertEquals(9 * 3600000L, week.entries.get(Calendar.WEDNESDAY).getTime());
        assertEquals(9 * 3600000L, week.startMillis);
        assertEquals(9 * 3600000L, week.endMillis);
        assertEquals(Integer.valueOf(0), page.getPrevKey());
    }
}

package hu.selronia.haylou.hello.ui.pulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingSource;

import app.device.AppContext;
import app.pulse.DatabaseQueryTask;
import app.pulse.MonthlyChartsViewModel;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.PulseEntity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.HealthDb;
import unnamed.PeriodLoadTask;
import unnamed.PulsePeriod;

/** The older heart rate monthly page, hosted as the heart rate screen hosts it, loads a month of readings. */
@RunWith(RobolectricTestRunner.class)
public class PulseMonthlyPageTest {

    private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

    @After
    public void close() {
        HealthDb.close();
    }

    private static long at(int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, month, day, hour, 0, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void calendarMonthRowHoldsItsDaysAndWeeks() throws Exception {
        new DatabaseQueryTask(app.getDatabase(), Arrays.asList(
                new PulseEntity(at(Calendar.MARCH, 3, 8), 2026, 10, 3, 3, 8, 0, 60, false),
                new PulseEntity(at(Calendar.MARCH, 4, 8), 2026, 10, 3, 4, 8, 0, 80, false),
                new PulseEntity(at(Calendar.MARCH, 20, 8), 2026, 12, 3, 20, 8, 0, 70, false)), 0).run();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        MonthlyChartsViewModel model = new ViewModelProvider(host).get(MonthlyChartsViewModel.class);
        model.load(null);
        HealthDb.await(model.pulseRecordsByType, l -> !((List) l).isEmpty());
        PulseMonthlyFragment page = new PulseMonthlyFragment();
        host.getChildFragmentManager().beginTransaction().add(page, "monthly").commitNow();

        PagingSource.LoadResult.Page<Integer, PulsePeriod> result = (PagingSource.LoadResult.Page<Integer, PulsePeriod>)
                new PeriodLoadTask(new PulseMonthlyFragment.MonthlyDataSource(page.monthlyAdapter), 0,
                        new PagingSource.LoadParams.Refresh<>(null, 4, false)).call();

        assertEquals(1, result.getData().size());
        PulsePeriod march = result.getData().get(0);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(march.monthPeriodModel.timeStart);
        // the calendar chart starts on the first day of the week holding the 1st
        assertEquals(c.getFirstDayOfWeek(), c.get(Calendar.DAY_OF_WEEK));
        assertEquals(3, march.entriesByTime.size());
        assertEquals(60, march.minPulse);
        assertEquals(80, march.maxPulse);
        c.setTimeInMillis(at(Calendar.MARCH, 3, 0));
        int week = c.get(Calendar.WEEK_OF_YEAR);
        assertEquals(70, march.weekAvgPulseEntries.get(week).value);
        assertEquals(60, march.weekMinPulseEntries.get(week).value);
        assertNull(result.getNextKey());
    }
}

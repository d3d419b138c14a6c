package hu.selronia.tibowa.db;

import static org.junit.Assert.assertEquals;

import app.device.AppContext;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.HealthDb;

/**
 * The main page's weather card reads the daily forecasts from the start of today (DataDao.getEntriesSince):
 * yesterday's day and the hourly rows stay out, the days come oldest first and no more than asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyForecastTest {

    @After
    public void close() {
        HealthDb.close();
    }

    private static WeatherEntry entry(String type, long time) {
        WeatherEntry entry = new WeatherEntry();
        entry.time = time;
        entry.type = type;
        entry.cityName = "city";
        entry.conditionMain = "";
        entry.conditionDescription = "";
        entry.rainUnit = "mm";
        entry.snowUnit = "mm";
        return entry;
    }

    @Test
    public void dailyForecastsFromTodayUpToTheLimit() {
        DataDao dao = ((AppContext) RuntimeEnvironment.getApplication()).getDatabase().activityDao();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long today = calendar.getTimeInMillis();
        long day = 24 * 3600000L;
        dao.insertItems(Arrays.asList(entry("DAILY", today + 2 * day), entry("DAILY", today - 1),
                entry("FORECAST", today + 3600000L), entry("DAILY", today + day), entry("DAILY", today)));

        List<WeatherEntry> days = dao.getEntriesSince(2);

        assertEquals(2, days.size());
        assertEquals(today, days.get(0).time);
        assertEquals(today + day, days.get(1).time);
    }
}

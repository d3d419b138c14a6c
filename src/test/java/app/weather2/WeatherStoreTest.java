package app.weather2;

import static org.junit.Assert.assertEquals;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.device.AppContext;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.WeatherEntry;

import java.util.Arrays;
import java.util.Collections;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.HealthDb;

/**
 * Weather fetch, reading: a five-day forecast's day keeps the snow of its day section.
 * Weather fetch, storing: a new fetch for a city replaces the other cities' weather and the old current and
 * daily rows, and keeps that city's forecast hours of today.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherStoreTest {

    @After
    public void close() {
        HealthDb.close();
    }

    private static WeatherEntry entry(long cityId, String type, long time) {
        WeatherEntry entry = new WeatherEntry();
        entry.time = time;
        entry.type = type;
        entry.cityId = cityId;
        entry.cityName = "city " + cityId;
        entry.conditionMain = "";
        entry.conditionDescription = "";
        entry.rainUnit = "mm";
        entry.snowUnit = "mm";
        return entry;
    }

    private static long count(AppDatabase db, String where) {
        return (Long) DBUtil.performBlocking(db, true, false, (Function1<SQLiteConnection, Long>) connection -> {
            SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM hh_weather WHERE " + where);
            try {
                statement.step();
                return statement.getLong(0);
            } finally {
                statement.close();
            }
        });
    }

    @Test
    public void aNewFetchKeepsOnlyItsCitysForecastOfToday() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        AppDatabase db = app.getDatabase();
        long now = System.currentTimeMillis();
        // the kept window ends two hours from now
        new DbWriteTask(Arrays.asList(entry(2, "FORECAST", now + 2 * 3600000L - 60000L), entry(2, "DAILY", now), entry(1, "FORECAST", now - 60000)), 1).run();
        assertEquals(3, count(db, "1"));

        new DbWriteTask(Collections.singletonList(entry(2, "CURRENT", now)), 0).run();

        assertEquals(0, count(db, "city_id = 1"));
        assertEquals(0, count(db, "type = 'DAILY'"));
        assertEquals(1, count(db, "city_id = 2 AND type = 'FORECAST'"));
        assertEquals(1, count(db, "city_id = 2 AND type = 'CURRENT'"));
    }

    @Test
    public void aFiveDayForecastDayKeepsItsDaysSnow() throws Exception {
        WeatherAccu accu = new WeatherAccu(false);
        accu.requestType = ForecastPeriod.FORECAST_5_DAY;
        JSONObject day = new JSONObject("{\"Date\":\"2024-01-10T07:00:00+01:00\",\"EpochDate\":1704866400,"
                + "\"Day\":{\"Icon\":22,\"ShortPhrase\":\"Snow\",\"RainProbability\":10,\"SnowProbability\":80,"
                + "\"IceProbability\":0,\"Rain\":{\"Value\":0.0,\"Unit\":\"mm\"},\"Snow\":{\"Value\":3.5,\"Unit\":\"cm\"}}}");
        WeatherEntry entry = new WeatherEntry();

        accu.parsePrecipitation(day, entry, accu.units);

        assertEquals(3.5f, entry.snowValue, 0f);
        assertEquals("cm", entry.snowUnit);
        assertEquals(80, entry.snowProbability);
    }
}

package hu.selronia.tibowa.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;
import androidx.room.util.DBUtil;

import app.device.AppContext;
import app.device.AppPreferences;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The step charts' day buckets: stored activity summed per day, with workouts added when auto sync is on. */
@RunWith(RobolectricTestRunner.class)
public class CalendarBucketFunctionTest {
    private AppDatabase database;
    private DataDao dao;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        dao = database.activityDao();
    }

    @After
    public void close() {
        database.close();
        if (PreferenceDatabase.instance != null) {
            PreferenceDatabase.instance.close();
        }
        PreferenceDatabase.instance = null;
        AppPreferences.instance = null;
    }

    private static long at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.MARCH, day, hour, 0, 0);
        return c.getTimeInMillis();
    }

    private static long dayStart(int day) {
        return at(day, 0);
    }

    /** Stores two hours of walking on the 2nd and one on the 3rd, as the watch sync writes them; a workout on the 3rd and one on the 5th. */
    private Map<Long, ActivityEntity> buckets(boolean autoSync) {
        AppContext.instance.getPreferences().putBoolean(AppPreferences.AUTO_SYNC_KEY, autoSync);
        DBUtil.performBlocking(dao.database, false, true, new BatchDaoAction(dao, Arrays.asList(
                new ActivityEntity(at(2, 9), 2026, 10, 3, 2, 9, 0, 1000, 700, 40),
                new ActivityEntity(at(2, 10), 2026, 10, 3, 2, 10, 0, 500, 350, 20),
                new ActivityEntity(at(3, 8), 2026, 10, 3, 3, 8, 0, 300, 200, 10)), 5));
        dao.insertWorkout(new WorkoutEntity(at(3, 18), 2026, 10, 3, 3, at(3, 18), at(3, 19), ActivityType.WALKING, 2000, 1500, 90, 80, 130, 110));
        dao.insertWorkout(new WorkoutEntity(at(5, 7), 2026, 10, 3, 5, at(5, 7), at(5, 8), ActivityType.WALKING, 400, 300, 15, 80, 120, 100));
        return (Map<Long, ActivityEntity>) androidx.room.util.DBUtil.performBlocking(dao.database, false, true,
                new CalendarBucketFunction(dao, dayStart(1), dayStart(8), Calendar.getInstance(), 1));
    }

    @Test
    public void dayBucketsSumTheDaysActivityAndAddWorkoutsWhenAutoSyncIsOn() {
        Map<Long, ActivityEntity> days = buckets(true);

        assertEquals(Arrays.asList(dayStart(2), dayStart(3), dayStart(5)), Arrays.asList(days.keySet().toArray()));
        assertEquals(1500, days.get(dayStart(2)).value);
        assertEquals(1050, days.get(dayStart(2)).distance);
        // the workout's steps go onto the stored day
        assertEquals(2300, days.get(dayStart(3)).value);
        assertEquals(100, days.get(dayStart(3)).calorie);
        // a day with a workout alone gets a bucket of its own, with a negative id
        assertEquals(400, days.get(dayStart(5)).value);
        assertEquals(-1L, days.get(dayStart(5)).id);
    }

    @Test
    public void withAutoSyncOffWorkoutsAreLeftOut() {
        Map<Long, ActivityEntity> days = buckets(false);

        assertEquals(300, days.get(dayStart(3)).value);
        assertNull(days.get(dayStart(5)));
    }
}

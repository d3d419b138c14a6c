package hu.selronia.tibowa.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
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
    }

    private Object write(kotlin.jvm.functions.Function1 block) {
        return DBUtil.performBlocking(dao.database, false, true, block);
    }

    private Object read(kotlin.jvm.functions.Function1 block) {
        return DBUtil.performBlocking(dao.database, true, false, block);
    }

    private static PulseEntity pulse(int minute, int value) {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 5, 10, minute, 30);
        c.set(Calendar.MILLISECOND, 0);
        return new PulseEntity(c.getTimeInMillis(), 2024, c.get(Calendar.WEEK_OF_YEAR), 3, 5, 10, minute, value, false);
    }

    private static long count(SQLiteConnection connection, String table) {
        SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM " + table);
        try {
            statement.step();
            return statement.getLong(0);
        } finally {
            statement.close();
        }
    }

    @Test
    public void pulseSamplesAreStoredAndReadBackPerInterval() {
        write(new BatchDaoAction(dao, Arrays.asList(pulse(1, 60), pulse(7, 80), pulse(20, 90)), 9));

        List<PulseEntity> groups = dao.getGroupedSamples(2024, 3, 5, 15);

        assertEquals(2, groups.size());
        assertEquals(70, groups.get(0).value);
        assertEquals(90, groups.get(1).value);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(groups.get(1).time);
        assertEquals(15, c.get(Calendar.MINUTE));
        assertEquals(10, c.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void alarmsAreKeptUntilDeleted() {
        AlarmEntity alarm = new AlarmEntity(true, 7 * 60, 1, "wake", false, false, true, true, true, true, true, false);
        long id = (Long) write(new AlarmDaoAction(dao, alarm, 1));
        assertTrue(id > 0);

        List<AlarmEntity> alarms = dao.getAllRecords();
        assertEquals(1, alarms.size());
        assertEquals("wake", alarms.get(0).getName());

        alarm.setId(id);
        assertEquals(1, (int) (Integer) write(new AlarmDaoAction(dao, alarm, 0)));
        assertTrue(dao.getAllRecords().isEmpty());
    }

    @Test
    public void remindersAreInsertedAndUpdated() {
        ReminderEntity reminder = new ReminderEntity(0, true, "DRINK", 8 * 60, 20 * 60, 60, null, "water", true,
                true, true, true, true, true, true, true);
        long id = (Long) write(new DaoAccessFunction(dao, reminder, 2));
        ReminderEntity stored = new ReminderEntity(id, true, "DRINK", 8 * 60, 20 * 60, 60, null, "tea", true,
                true, true, true, true, true, true, true);
        write(new DaoAccessFunction(dao, stored, 1));

        List<ReminderEntity> reminders = (List<ReminderEntity>) read(new DbQueryFunction(7));
        assertEquals(1, reminders.size());
        assertEquals("tea", reminders.get(0).getName());
        assertEquals(60, reminders.get(0).getRepeatInterval());
    }

    @Test
    public void doNotDisturbPeriodsAreKeptUntilDeleted() {
        DndEntity dnd = new DndEntity(true, 22 * 60, 7 * 60, "night", true, true, false,
                true, true, true, true, true, true, true);
        long id = (Long) write(new EntityDaoAction(dao, dnd, 0));

        List<DndEntity> periods = (List<DndEntity>) read(new DbQueryFunction(21));
        assertEquals(1, periods.size());
        assertEquals("night", periods.get(0).getName());

        write(new EntityDaoAction(dao, periods.get(0), 2));
        assertEquals(0, (int) (Integer) read(new DbQueryFunction(10)));
    }

    @Test
    public void contactsAreReplacedAsAWhole() {
        dao.insertValues(Arrays.asList(new ContactEntity("Ann", "+361", null, 0), new ContactEntity("Bob", "+362", "k", 1)));
        dao.insertValues(new ArrayList(Arrays.asList(new ContactEntity("Cid", "+363", null, 0))));

        assertEquals(1, dao.getEntryCount());
    }

    @Test
    public void deletingASleepDeletesItsValues() {
        SleepEntity sleep = new SleepEntity(1000L, 2024, 10, 3, 5, 1000L, 9000L);
        long sleepId = dao.insertSleep(sleep);
        SleepValueEntity value = new SleepValueEntity();
        value.sleepId = sleepId;
        value.value = SleepStage.DEEP.name();
        write(connection -> {
            new InsertAdapter(12).insert((SQLiteConnection) connection, value);
            return null;
        });

        sleep.id = sleepId;
        write(new RoomDaoInvoker(dao, sleep, 0));

        assertEquals(0L, read(connection -> count((SQLiteConnection) connection, "hh_sleep_value")));
    }

    @Test
    public void aLaterPulseAtTheSameMomentReplacesTheEarlierOne() {
        write(new BatchDaoAction(dao, Arrays.asList(pulse(1, 60)), 9));
        write(new BatchDaoAction(dao, Arrays.asList(pulse(1, 75)), 9));

        List<PulseEntity> groups = dao.getGroupedSamples(2024, 3, 5, 1);
        assertEquals(1, groups.size());
        assertEquals(75, groups.get(0).value);
        assertNull(dao.getLatestWeather());
    }

    @Test
    public void aVersion10FileIsUpgradedWithBloodPressureAndContacts() {
        Context context = RuntimeEnvironment.getApplication();
        AppDatabase file = Room.databaseBuilder(context, AppDatabase.class, "upgrade.db").allowMainThreadQueries().build();
        file.activityDao().getEntryCount();
        file.close();
        SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath("upgrade.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("DROP TABLE hh_blood_pressure");
        old.execSQL("DROP TABLE hh_contact");
        old.setVersion(10);
        old.close();

        AppDatabase upgraded = Room.databaseBuilder(context, AppDatabase.class, "upgrade.db").allowMainThreadQueries().build();
        DataDao upgradedDao = upgraded.activityDao();
        upgradedDao.insertValues(Arrays.asList(new ContactEntity("Ann", "+361", null, 0)));
        assertEquals(1, upgradedDao.getEntryCount());
        assertEquals(12, upgraded.getOpenHelper().getReadableDatabase().getVersion());
        upgraded.close();
    }
}

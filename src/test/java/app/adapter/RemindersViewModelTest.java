package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import app.device.AppContext;

import hu.selronia.tibowa.db.DaoAccessFunction;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.InvalidationServiceBinding;
import hu.selronia.tibowa.db.ReminderEntity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.HealthDb;

/** The reminder list follows the reminder table: enabled reminders first, each group by start time. */
@RunWith(RobolectricTestRunner.class)
public class RemindersViewModelTest {

    private AppContext app;

    @Before
    public void bindRoomService() {
        app = (AppContext) RuntimeEnvironment.getApplication();
        InvalidationServiceBinding.bind(app);
    }

    @After
    public void close() {
        HealthDb.close();
    }

    private void save(ReminderEntity reminder, int kind) {
        DataDao dao = app.getDatabase().activityDao();
        androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new DaoAccessFunction(dao, reminder, kind));
    }

    private static ReminderEntity reminder(long id, boolean enabled, long start, String name) {
        return new ReminderEntity(id, enabled, "ONLINE", start, start + 60_000L, 0L, null, name, true,
                false, true, false, false, false, false, false);
    }

    @Test
    public void addedAndDeletedRemindersReachTheList() {
        RemindersViewModel model = new RemindersViewModel(app);
        model.load(null);
        Observer<Object> screen = value -> { };
        model.reminderObserver.observeForever(screen);
        assertTrue(((List<?>) HealthDb.await(model.reminderObserver, l -> true)).isEmpty());

        save(reminder(0, false, 1_000L, "off"), 2);
        save(reminder(0, true, 9_000L, "late"), 2);
        save(reminder(0, true, 5_000L, "early"), 2);
        List<?> list = (List<?>) HealthDb.await(model.reminderObserver, l -> ((List<?>) l).size() == 3);
        assertEquals("early", ((ReminderEntity) list.get(0)).getName());
        assertEquals("late", ((ReminderEntity) list.get(1)).getName());
        assertEquals("off", ((ReminderEntity) list.get(2)).getName());

        // deleting one (the list's swipe, ReminderSaveTask) leaves the others
        save((ReminderEntity) list.get(1), 0);
        list = (List<?>) HealthDb.await(model.reminderObserver, l -> ((List<?>) l).size() == 2);
        assertEquals("early", ((ReminderEntity) list.get(0)).getName());
        model.reminderObserver.removeObserver(screen);
    }
}

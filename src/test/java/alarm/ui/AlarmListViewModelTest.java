package alarm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;
import androidx.room.util.DBUtil;

import app.device.AppContext;

import hu.selronia.tibowa.db.AlarmDaoAction;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.DataDao;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.HealthDb;

/** The alarm list follows adding, editing and deleting alarms through the DAO actions the alarm screens run. */
@RunWith(RobolectricTestRunner.class)
public class AlarmListViewModelTest {

    @After
    public void close() {
        HealthDb.close();
    }

    private static AlarmEntity alarm(boolean enabled, long time, String name) {
        return new AlarmEntity(enabled, time, 0, name, false, false, true, true, true, true, true, false);
    }

    private static Object run(DataDao dao, AlarmEntity alarm, int action) {
        return DBUtil.performBlocking(dao.database, false, true, new AlarmDaoAction(dao, alarm, action));
    }

    @Test
    public void addedAlarmsAreListedEnabledFirstThenByTimeAndFollowEditsAndDeletes() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        DataDao dao = app.getDatabase().activityDao();
        AlarmListViewModel model = new AlarmListViewModel(app);
        model.load(null);
        Observer<Object> screen = value -> { };
        model.tableObserver.observeForever(screen);
        assertTrue(((List) HealthDb.await(model.tableObserver, l -> true)).isEmpty());

        long late = (Long) run(dao, alarm(true, 8 * 3600000L, "late"), 1);
        run(dao, alarm(false, 6 * 3600000L, "off"), 1);
        long early = (Long) run(dao, alarm(true, 7 * 3600000L, "early"), 1);
        List list = (List) HealthDb.await(model.tableObserver, l -> ((List) l).size() == 3);
        assertEquals("early", ((AlarmEntity) list.get(0)).getName());
        assertEquals("late", ((AlarmEntity) list.get(1)).getName());
        assertEquals("off", ((AlarmEntity) list.get(2)).getName());

        // edit: the late alarm moves before the early one
        AlarmEntity edited = (AlarmEntity) list.get(1);
        edited.setTime(5 * 3600000L);
        edited.setName("dawn");
        run(dao, edited, 2);
        list = (List) HealthDb.await(model.tableObserver, l -> "dawn".equals(((AlarmEntity) ((List) l).get(0)).getName()));
        assertEquals(late, ((AlarmEntity) list.get(0)).getId());

        // delete
        run(dao, (AlarmEntity) list.get(1), 0);
        list = (List) HealthDb.await(model.tableObserver, l -> ((List) l).size() == 2);
        for (Object o : list) {
            assertTrue(((AlarmEntity) o).getId() != early);
        }
        model.tableObserver.removeObserver(screen);
    }
}

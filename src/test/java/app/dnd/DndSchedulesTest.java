package app.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.util.DBUtil;

import app.device.AppContext;

import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.EntityDaoAction;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.HealthDb;
import unnamed.NotificationSnapshotTask;

/**
 * DND schedules: the DND list screen follows the stored schedules, and the schedule the DND alarm applies
 * is picked from the enabled ones only, on their days.
 */
@RunWith(RobolectricTestRunner.class)
public class DndSchedulesTest {

    @After
    public void close() {
        HealthDb.close();
    }

    // 23:00 to 22:59 runs over midnight, so it covers every minute of its days
    private static DndEntity dnd(boolean enabled, String name, boolean everyDay) {
        return new DndEntity(enabled, 23 * 3600000L, 22 * 3600000L + 59 * 60000L, name, false, false, false,
                everyDay, everyDay, everyDay, everyDay, everyDay, everyDay, everyDay);
    }

    private static void insert(DataDao dao, DndEntity entity) {
        DBUtil.performBlocking(dao.database, false, true, new EntityDaoAction(dao, entity, 0));
    }

    @Test
    public void theAppliedScheduleIsAnEnabledOneOnItsDays() throws Exception {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        DataDao dao = app.getDatabase().activityDao();
        DndTrackingViewModel model = new DndTrackingViewModel(app);
        model.load(null);

        insert(dao, dnd(false, "off", true));
        insert(dao, dnd(true, "no days", false));
        List listed = (List) HealthDb.await(model.invalidationObserver, l -> ((List) l).size() == 2);
        assertEquals("no days", ((DndEntity) listed.get(0)).getName());
        // neither the disabled schedule nor one without days is in force
        assertNull(ScheduleUtils.findActiveEntry(Calendar.getInstance(), NotificationSnapshotTask.INSTANCE.call()));

        insert(dao, dnd(true, "nightly", true));
        DndEntity active = ScheduleUtils.findActiveEntry(Calendar.getInstance(), NotificationSnapshotTask.INSTANCE.call());
        assertEquals("nightly", active.getName());
    }
}

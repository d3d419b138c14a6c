package unnamed;

import androidx.room.util.DBUtil;

import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.haylou.hello.ui.dnd.DndFragment;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.EntityDaoAction;

/**
 * A schedule swiped off the do-not-disturb list: it is deleted (EntityDaoAction's delete), and the
 * schedules in force are handed to the service again (DeviceIntentService.sync), as the newer
 * list's removal does. The list follows the table by its live query.
 */
public final class DndRemoveTask implements Runnable {
    private final DndFragment.DndAdapter adapter;
    private final AppDatabase database;
    private final DndEntity entity;

    public DndRemoveTask(DndFragment.DndAdapter adapter, AppDatabase database, DndEntity entity) {
        this.adapter = adapter;
        this.database = database;
        this.entity = entity;
    }

    @Override
    public void run() {
        DBUtil.performBlocking(database, false, true, new EntityDaoAction(database.activityDao(), entity, 2));
        DndFragment fragment = adapter.fragmentRef != null ? adapter.fragmentRef.get() : null;
        if (fragment != null && fragment.getContext() != null) {
            DeviceIntentService.sync(fragment.getContext());
        }
    }
}

package unnamed;

import androidx.room.util.DBUtil;

import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.haylou.hello.ui.dnd.DndEditFragment;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.EntityDaoAction;

/**
 * Saves the schedule being edited: a new one (id below 1) is inserted, a stored one updated
 * (EntityDaoAction 0 and 1); the schedules in force are handed to the service again
 * (DeviceIntentService.sync) and the editor closes on the main thread.
 */
public final class DndSaveTask implements Runnable {
    private final DndEditFragment fragment;
    private final AppDatabase database;

    public DndSaveTask(DndEditFragment fragment, AppDatabase database) {
        this.fragment = fragment;
        this.database = database;
    }

    @Override
    public void run() {
        DndEntity entity = (DndEntity) fragment.viewModel.entityData.getValue();
        if (entity == null) {
            return;
        }
        DBUtil.performBlocking(database, false, true,
                new EntityDaoAction(database.activityDao(), entity, entity.getId() < 1L ? 0 : 1));
        if (fragment.getContext() != null) {
            DeviceIntentService.sync(fragment.getContext());
        }
        if (fragment.getView() != null) {
            fragment.getView().post(fragment::navigateUp);
        }
    }
}

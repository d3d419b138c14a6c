package unnamed;

import androidx.room.util.DBUtil;
import androidx.work.impl.model.com8_2;

import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.tibowa.db.DndEntity;

/** The stored copy of a schedule (by its id; null when it is not stored), for the editor's unsaved-changes check. */
public final class DndEntityLoadTask implements Callable<DndEntity> {
    private final DndEntity entity;

    public DndEntityLoadTask(DndEntity entity) {
        this.entity = entity;
    }

    @Override
    public DndEntity call() {
        return (DndEntity) DBUtil.performBlocking(AppContext.instance.getDatabase(), true, false,
                new com8_2(entity.getId(), 3));
    }
}

package unnamed;

import androidx.room.util.DBUtil;

import app.device.AppContext;

import app.query.HealthQueries;

import java.util.List;
import java.util.concurrent.Callable;

/** Reads the enabled DND schedules (by start time), for DeviceIntentService's DND alarm. */
public final class NotificationSnapshotTask implements Callable<List> {
    public static final NotificationSnapshotTask INSTANCE = new NotificationSnapshotTask();

    @Override
    public List call() {
        return (List) DBUtil.performBlocking(AppContext.instance.getDatabase(), true, false, new HealthQueries(9));
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.AppDatabase;

/** The stored alarms that are on: the ones set again after the watch's slots were cleared. */
public final class AlarmSupplier implements Callable<List> {
    public static final AlarmSupplier INSTANCE = new AlarmSupplier();

    @Override
    public List call() {
        List<AlarmEntity> enabled = new ArrayList<>();
        for (Object alarm : AppDatabase.getInstance(AppContext.instance).activityDao().getAllRecords()) {
            if (((AlarmEntity) alarm).isEnabled()) {
                enabled.add((AlarmEntity) alarm);
            }
        }
        return enabled;
    }
}

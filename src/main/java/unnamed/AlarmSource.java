package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.tibowa.db.AppDatabase;

/** Every stored alarm (all are sent to the watch when no single one is given). */
public final class AlarmSource implements Callable<List> {
    public static final AlarmSource INSTANCE = new AlarmSource();

    @Override
    public List call() {
        return AppDatabase.getInstance(AppContext.instance).activityDao().getAllRecords();
    }
}

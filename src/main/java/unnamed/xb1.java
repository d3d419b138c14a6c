package unnamed;

import androidx.room.util.DBUtil;

import app.device.AppContext;
import hu.selronia.tibowa.db.DaoDispatchFunctionB;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.PulseEntity;

/** Deletes one heart rate reading the day page removed (run on the database executor). */
public final class xb1 implements Runnable {
    public final PulseEntity entry;

    public xb1(PulseEntity entry) {
        this.entry = entry;
    }

    @Override
    public void run() {
        DataDao dao = AppContext.instance.getDatabase().activityDao();
        DBUtil.performBlocking(dao.database, false, true, new DaoDispatchFunctionB(dao, entry, 0));
    }
}

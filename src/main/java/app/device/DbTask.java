/*
 * Runnable that writes one of two batches held by a FormatterFactory through the activity DAO,
 * inside a blocking Room transaction. taskType 0 selects primaryBatch; any other value selects
 * secondaryBatch, and the two cases pass different codes to BatchDaoAction.
 */
package app.device;

import androidx.room.util.DBUtil;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatchDaoAction;
import hu.selronia.tibowa.db.DataDao;

import java.util.ArrayList;

public final class DbTask implements Runnable {
    public final FormatterFactory repository;
    public final AppDatabase database;
    /**
     * Only 0 is tested; every other value falls to the default branch.
     */
    public final int taskType;


    public DbTask(FormatterFactory repository2, AppDatabase appDatabase, int i) {
        this.taskType = i;
        this.repository = repository2;
        this.database = appDatabase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                DataDao activityDao = this.database.activityDao();
                ArrayList arrayList = this.repository.primaryBatch;
                // performBlocking runs the action on the calling thread and returns only when it
                // finishes, read-write and inside a transaction per the false/true flags.
                DBUtil.performBlocking(activityDao.database, false, true, new BatchDaoAction(activityDao, arrayList, 7));
                return;
            default:
                DataDao activityDao2 = this.database.activityDao();
                ArrayList arrayList2 = this.repository.secondaryBatch;
                DBUtil.performBlocking(activityDao2.database, false, true, new BatchDaoAction(activityDao2, arrayList2, 5));
                return;
        }
    }
}

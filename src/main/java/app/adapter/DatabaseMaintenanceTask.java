/*
 * Runs one of four blocking database jobs on whatever thread executes it, chosen by kind. Three of
 * the jobs first run a read-only query that yields an Integer. They then run a paired write in a
 * transaction only when that result is above one. The fourth job deletes every entry after the
 * first five from the list returned by getAllEntries(). Every job goes through the DataDao that
 * activityDao() returns.
 */
package app.adapter;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.ContactEntity;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.DatabaseAction;
import hu.selronia.tibowa.db.DbQueryFunction;

import java.util.List;

public final class DatabaseMaintenanceTask implements Runnable {
    /** Selects which maintenance job this instance runs. */
    public final int kind;
    public final AppDatabase database;

    /**
     * The integer picks the job in run(). Any value other than 0, 1 or 2 falls to the default job.
     */
    public DatabaseMaintenanceTask(AppDatabase appDatabase, int i) {
        this.kind = i;
        this.database = appDatabase;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppDatabase appDatabase = this.database;
                // The flags passed here are true, false: a read-only call outside a transaction. A
                // result of 0 or 1 leaves the database untouched, while 2 or more triggers the
                // write below.
                if (((Integer) androidx.room.util.DBUtil.performBlocking(appDatabase.activityDao().database, true, false, new DbQueryFunction(22))).intValue() > 1) {
                    // The flags passed here are false, true, so this write runs as a writable
                    // transaction.
                    androidx.room.util.DBUtil.performBlocking(appDatabase.activityDao().database, false, true, new DbQueryFunction(24));
                    return;
                }
                return;
            case 1:
                AppDatabase appDatabase2 = this.database;
                if (((Integer) androidx.room.util.DBUtil.performBlocking(appDatabase2.activityDao().database, true, false, new DbQueryFunction(25))).intValue() > 1) {
                    androidx.room.util.DBUtil.performBlocking(appDatabase2.activityDao().database, false, true, new DbQueryFunction(13));
                    return;
                }
                return;
            case 2:
                AppDatabase appDatabase3 = this.database;
                List allEntries = appDatabase3.activityDao().getAllEntries();
                // Keep the first five entries, remove the rest
                if (allEntries.size() > 5) {
                    // Indices run against the list that was read once above, so the deletions
                    // never shift it. With 8 entries, positions 5, 6 and 7 are deleted, each in
                    // its own write transaction.
                    for (int i = 5; i < allEntries.size(); i++) {
                        DataDao dataDao = appDatabase3.activityDao();
                        ContactEntity contactEntity = (ContactEntity) allEntries.get(i);
                        ((Integer) androidx.room.util.DBUtil.performBlocking(dataDao.database, false, true, new DatabaseAction(6, dataDao, contactEntity))).getClass();
                    }
                    return;
                }
                return;
            default:
                AppDatabase appDatabase4 = this.database;
                if (((Integer) androidx.room.util.DBUtil.performBlocking(appDatabase4.activityDao().database, true, false, new DbQueryFunction(10))).intValue() > 1) {
                    androidx.room.util.DBUtil.performBlocking(appDatabase4.activityDao().database, false, true, new DbQueryFunction(18));
                    return;
                }
                return;
        }
    }
}

/*
 * Runs one blocking write transaction on the activity DAO's database. It passes the row list to a
 * BatchDaoAction whose code is picked from queryType.
 */
package app.pulse;

import androidx.room.util.DBUtil;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatchDaoAction;
import hu.selronia.tibowa.db.DataDao;

import java.util.List;

public final class DatabaseQueryTask implements Runnable {
    public final AppDatabase database;
    public final List list;
    public final int queryType;

    public DatabaseQueryTask(AppDatabase mDb, List mH, int chargeTime) {
        this.queryType = chargeTime;
        this.database = mDb;
        this.list = mH;
    }

    @Override
    public final void run() {
        // queryType 0 maps to code 9 and 1 maps to code 6. Any other value maps to 8, so 2 takes
        // the default branch and uses 8.
        switch (queryType) {
            case 0: {
                DataDao dao = database.activityDao();
                DBUtil.performBlocking(dao.database, false, true, new BatchDaoAction(dao, list, 9));
                break;
            }
            case 1: {
                DataDao dao = database.activityDao();
                DBUtil.performBlocking(dao.database, false, true, new BatchDaoAction(dao, list, 6));
                break;
            }
            default: {
                DataDao dao = database.activityDao();
                DBUtil.performBlocking(dao.database, false, true, new BatchDaoAction(dao, list, 8));
                break;
            }
        }
    }
}

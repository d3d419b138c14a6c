package app.device;

import androidx.room.util.DBUtil;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatchDaoAction;
import hu.selronia.tibowa.db.DataDao;

import java.util.List;

/**
 * Saves one kind of the records a fetch collected, in one transaction: 0 activity, 1 pulse, 2 blood
 * oxygen, 3 blood pressure (the fetch helper waits for it and logs a failure).
 */
public final class ConsentUiRunnable implements Runnable {
    public final FetchServiceHelperAbstract helper;
    public final AppDatabase database;
    public final int kind;

    public ConsentUiRunnable(FetchServiceHelperAbstract helper, AppDatabase database, int kind) {
        this.helper = helper;
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void run() {
        DataDao dao = database.activityDao();
        List records;
        int insert;
        switch (kind) {
            case 0:
                records = helper.pendingEntries0;
                insert = 5;
                break;
            case 1:
                records = helper.pendingEntries1;
                insert = 9;
                break;
            case 2:
                records = helper.pendingEntries2;
                insert = 6;
                break;
            case 3:
                records = helper.pendingEntries3;
                insert = 8;
                break;
            default:
                throw new IllegalStateException("ConsentUiRunnable kind " + kind);
        }
        DBUtil.performBlocking(dao.database, false, true, new BatchDaoAction(dao, records, insert));
    }
}

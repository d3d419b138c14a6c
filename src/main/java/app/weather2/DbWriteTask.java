package app.weather2;

import androidx.room.util.DBUtil;

import app.device.AppContext;

import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.WorkoutFunction;
import hu.selronia.tibowa.db.WeatherEntry;

import java.util.List;

/**
 * Inserts the rows into the database. kind 0 first deletes the stored weather of other cities and
 * other times (keyed by the first row's city); the other kinds only insert.
 */
public final class DbWriteTask implements Runnable {
    public final int kind;
    public final List rows;

    public DbWriteTask(List arrayList, int i) {
        this.kind = i;
        this.rows = arrayList;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DataDao dataDao = AppContext.instance.getDatabase().activityDao();
                // Kind 0 needs a non-empty list whose first element is a WeatherEntry. An empty
                // list throws IndexOutOfBoundsException here.
                long timestamp = ((WeatherEntry) this.rows.get(0)).cityId;
                // write transaction keyed by the first row's city, run before the insert
                DBUtil.performBlocking(dataDao.database, false, true, new WorkoutFunction(dataDao, timestamp));
                // This insert runs after the write block call has returned, as a separate call.
                AppContext.instance.getDatabase().activityDao().insertItems(this.rows);
                return;
            case 1:
                AppContext.instance.getDatabase().activityDao().insertItems(this.rows);
                return;
            case 2:
                AppContext.instance.getDatabase().activityDao().insertItems(this.rows);
                return;
            default:
                AppContext.instance.getDatabase().activityDao().insertItems(this.rows);
                return;
        }
    }
}

package app.device;

import androidx.room.util.DBUtil;

import app.query.HealthQueries;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DbQueryFunction;

import java.util.concurrent.Callable;

/**
 * Reads the newest stored record of one kind on the database executor, for the watch fetch to
 * start after it: 11 activity, 12 pulse, 13 sleep, 14 and 16 workout, 15 blood oxygen. The result
 * is null when the table is empty.
 */
public final class AdHolder implements Callable<Object> {
    public final AppDatabase database;
    public final int kind;

    public AdHolder(AppDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Object query;
        switch (kind) {
            case 11:
                query = new HealthQueries(2);
                break;
            case 12:
                query = new DbQueryFunction(12);
                break;
            case 13:
                query = new DbQueryFunction(8);
                break;
            case 15:
                query = new DbQueryFunction(20);
                break;
            default:
                query = new DbQueryFunction(11);
                break;
        }
        return DBUtil.performBlocking(database.activityDao().database, true, false, (kotlin.jvm.functions.Function1) query);
    }
}

/*
 * Reads battery records from the hh_battery table for one state within an open time window, using
 * the SQLite connection passed to invoke. The query kind decides the shape of the result. Kind 0
 * returns the newest matching row as a BatteryEntity, or null. Any other kind returns every
 * matching row as a list in ascending time order. Both paths prepare one statement, bind state,
 * start and end in that order, map the id, state, time and level columns, and close the statement
 * before returning.
 */
package hu.selronia.tibowa.db;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Holds the parameters of one query so it can be handed to a database runner as a function of the
 * connection; all four are fixed at construction.
 */
public final class BatteryRecordQuery implements Function1 {
    public final long endTime;
    public final int queryKind;
    public final long startTime;
    public final int state;

    /**
     * Argument order is state, kind, start, end. Both bounds on the time column are strict, so a
     * row exactly at the start or end time is never returned.
     */
    public BatteryRecordQuery(int state, int kind, long start, long end) {
        queryKind = kind;
        this.state = state;
        startTime = start;
        endTime = end;
    }

    @Override
    public final Object invoke(Object db) {
        Object lastStop;
        int state = this.state;
        long startTime, endTime;
        switch (queryKind) {
            default:
                startTime = this.startTime;
                endTime = this.endTime;
                SQLiteStatement mGetSqliteStmt =
                        ((SQLiteConnection) db).prepare("SELECT * FROM hh_battery WHERE `state` = ? AND `time` > ?  AND `time` < ? ORDER BY `time` ASC");
                try {
                    mGetSqliteStmt.bindLong(1, state);
                    mGetSqliteStmt.bindLong(2, startTime);
                    mGetSqliteStmt.bindLong(3, endTime);
                    // Column positions are looked up once by name before stepping, so a missing
                    // column throws here rather than inside the loop.
                    int columnIndexOrThrow = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(mGetSqliteStmt, "id");
                    int columnIndexOrThrow2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(mGetSqliteStmt, "state");
                    int columnIndexOrThrow3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(mGetSqliteStmt, "time");
                    int columnIndexOrThrow4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(mGetSqliteStmt, "level");
                    // For a window of 1000 to 2000 with rows at 1000, 1500 and 1999, the list
                    // holds 1500 then 1999; with no matching rows it is empty, not null.
                    ArrayList arrayList = new ArrayList();
                    while (mGetSqliteStmt.step()) {
                        long id = mGetSqliteStmt.getLong(columnIndexOrThrow);
                        // State and level are read as 64-bit values and narrowed to int.
                        int rowState = (int) mGetSqliteStmt.getLong(columnIndexOrThrow2);
                        long time = mGetSqliteStmt.getLong(columnIndexOrThrow3);
                        int level = (int) mGetSqliteStmt.getLong(columnIndexOrThrow4);
                        BatteryEntity item = new BatteryEntity(rowState, level, id, time);
                        arrayList.add(item);
                    }
                    lastStop = arrayList;
                } finally {
                    // Closing in finally releases the statement even when binding or reading
                    // throws.
                    mGetSqliteStmt.close();
                }
                break;
            case 0:
                startTime = this.startTime;
                endTime = this.endTime;
                SQLiteStatement mGetSqliteStmt2 =
                        ((SQLiteConnection) db).prepare("SELECT * FROM hh_battery WHERE `state` = ? AND `time` > ?  AND `time` < ? ORDER BY `time` DESC LIMIT 1");
                try {
                    mGetSqliteStmt2.bindLong(1, state);
                    mGetSqliteStmt2.bindLong(2, startTime);
                    mGetSqliteStmt2.bindLong(3, endTime);
                    int columnIndexOrThrow5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(mGetSqliteStmt2, "id");
                    int columnIndexOrThrow6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(mGetSqliteStmt2, "state");
                    int columnIndexOrThrow7 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(mGetSqliteStmt2, "time");
                    int columnIndexOrThrow8 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(mGetSqliteStmt2, "level");
                    // Stays null when no row matches, so callers of kind 0 must check for null.
                    lastStop = null;
                    // Only the first step is read. With descending order and LIMIT 1, that is the
                    // newest row in the window, for example 1999 in the window above.
                    if (mGetSqliteStmt2.step()) {
                        long id = mGetSqliteStmt2.getLong(columnIndexOrThrow5);
                        int rowState = (int) mGetSqliteStmt2.getLong(columnIndexOrThrow6);
                        long time = mGetSqliteStmt2.getLong(columnIndexOrThrow7);
                        int level = (int) mGetSqliteStmt2.getLong(columnIndexOrThrow8);
                        lastStop = new BatteryEntity(rowState, level, id, time);
                    }
                } finally {
                    mGetSqliteStmt2.close();
                }
                break;
        }
        return lastStop;
    }
}

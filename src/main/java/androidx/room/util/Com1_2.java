package androidx.room.util;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * The Room utility functions (DBUtil, SQLiteStatementUtil, TableInfo, StringUtil) under the short
 * name that the project's DAO code calls them by; each one hands over to the real function.
 */
public final class Com1_2 {
    private Com1_2() {
    }

    // DBUtil.performBlocking: runs block on a reader (readOnly) or writer connection, in a
    // transaction when inTransaction is set.
    public static Object protected_(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(db, readOnly, inTransaction, block);
    }

    public static int package__2(SQLiteStatement stmt, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(stmt, name);
    }

    public static TableInfo implements_(String tableName, SQLiteConnection connection) {
        return TableInfo.read(connection, tableName);
    }

    public static void finally_(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    public static void throws_(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}

package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Runs one write for a blood oxygen record on the connection it is given. The selector picks
 * delete or insert.
 */
public final class DaoDispatchFunction implements Function1 {
    public final int selector;
    public final BloodOxygenEntity argument;
    public final DataDao database;

    public DaoDispatchFunction(DataDao db, BloodOxygenEntity arg, int sel) {
        selector = sel;
        database = db;
        argument = arg;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection conn = (SQLiteConnection) connection;
        // Selector 0 deletes. Any other value inserts and returns the new row id.
        switch (selector) {
            case 0:
                return database.changeAdapter2.handle(conn, argument);
            default:
                return database.insertAdapter8.insertAndReturnId(conn, argument);
        }
    }
}

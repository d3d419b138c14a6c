/*
 * Runs one write for a battery record on the SQLite connection it is given, using adapters held by
 * DataDao. Selectors 0 and 1 hand the record to two different change adapters and return their
 * result. Any other value inserts the record and returns the new row id.
 */
package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class DaoDispatchFunctionC implements Function1 {
    public final int selector;
    public final BatteryEntity argument;
    public final DataDao database;

    public DaoDispatchFunctionC(DataDao db, BatteryEntity arg, int sel) {
        selector = sel;
        database = db;
        argument = arg;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection conn = (SQLiteConnection) connection;
        switch (selector) {
            case 0:
                return database.changeAdapter12.handle(conn, argument);
            case 1:
                return database.changeAdapter0.handle(conn, argument);
            default:
                return database.insertAdapter6.insertAndReturnId(conn, argument);
        }
    }
}

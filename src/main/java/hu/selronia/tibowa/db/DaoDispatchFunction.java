package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;
import sqlite.SqlConnection;

/**
 * Runs one write for a blood oxygen record on the connection it is given. The selector picks
 * update or insert.
 */
public final class DaoDispatchFunction implements Function1 {
    public final int selector;
    public final BloodOxygenRecord argument;
    public final DataDao database;

    public DaoDispatchFunction(DataDao db, BloodOxygenRecord arg, int sel) {
        selector = sel;
        database = db;
        argument = arg;
    }

    @Override
    public final Object invoke(Object connection) {
        SqlConnection conn = (SqlConnection) connection;
        // Selector 0 updates. Any other value inserts and returns the new row id.
        switch (selector) {
            case 0:
                return database.bloodOxygenUpdateAdapter.handle(conn, argument);
            default:
                return database.bloodOxygenInsertAdapter.insertAndReturnId(conn, argument);
        }
    }
}

package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;
import sqlite.SqlConnection;

/**
 * Runs one write for a pulse record on the connection it is given. The selector picks update or
 * insert.
 */
public final class DaoDispatchFunctionB implements Function1 {
    public final int selector;
    public final PulseRecord argument;
    public final DataDao database;

    public DaoDispatchFunctionB(DataDao db, PulseRecord arg, int sel) {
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
                return database.pulseUpdateAdapter.handle(conn, argument);
            default:
                return database.pulseInsertAdapter.insertAndReturnId(conn, argument);
        }
    }
}

package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Wraps one DAO call for a single PreferenceEntity so it can be run with a connection. kind
 * chooses the operation.
 */
public final class DaoCallFunction implements Function1 {
    public final int kind;
    public final PreferenceDao database;
    public final PreferenceEntity entity;

    public DaoCallFunction(PreferenceDao database, PreferenceEntity entity, int kind) {
        this.kind = kind;
        this.database = database;
        this.entity = entity;
    }

    // kind 0 inserts the entity, any other kind hands it to the statement adapter
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // p1 must be a SQLiteConnection, or the cast throws ClassCastException. Kind 0 always returns
        // null.
        switch (this.kind) {
            case 0:
                this.database.insertAdapter.insert((SQLiteConnection) p1, this.entity);
                return null;
            default:
                return this.database.entityStatementAdapter.handle((SQLiteConnection) p1, this.entity);
        }
    }
}

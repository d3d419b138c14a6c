/*
 * Turns one of three adapters on the notification DAO into a function of a SQLite connection. Each
 * call applies it to the same group entity, and the adapter is picked by a kind fixed at
 * construction.
 */
package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;

public final class DaoQueryFunction implements Function1
{
    public final int kind;
    public final NotificationDao daoHolder;
    public final NotificationGroupEntity queryArgs;

    public DaoQueryFunction(NotificationDao daoHolder, NotificationGroupEntity queryArgs, int kind)
    {
        this.kind = kind;
        this.daoHolder = daoHolder;
        this.queryArgs = queryArgs;
    }

    @Override
    public final Object invoke(Object obj)
    {
        // Kind 0 uses the first adapter, kind 1 inserts and returns the insert result, and any
        // other value uses the second adapter; obj must be a SQLiteConnection or the cast throws.
        switch (this.kind) {
            case 0:
                return daoHolder.firstStatementAdapter.handle((androidx.sqlite.SQLiteConnection) obj, queryArgs);
            case 1:
                return daoHolder.insertAdapter.insertAndReturnId((androidx.sqlite.SQLiteConnection) obj, queryArgs);
            default:
                return daoHolder.secondStatementAdapter.handle((androidx.sqlite.SQLiteConnection) obj, queryArgs);
        }
    }
}

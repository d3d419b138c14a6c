/*
 * Runs one of three database operations against a SQLite connection for a single stored entity,
 * and returns whatever the chosen adapter returns. The operation is picked by an integer kind
 * fixed at construction.
 */
package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;

public final class DaoAccessFunction implements Function1
{
    /**
     * This is read on every call but set only in the constructor, so one instance always performs
     * the same operation.
     */
    public final int kind;
    public final DataDao daoRegistry;
    public final ReminderEntity helper;

    public DaoAccessFunction(DataDao daoRegistry, ReminderEntity helper, int kind)
    {
        this.kind = kind;
        this.daoRegistry = daoRegistry;
        this.helper = helper;
    }

    /**
     * kind 0 deletes, 1 updates, and any other value inserts. obj must be a androidx.sqlite.SQLiteConnection, or the cast
     * throws.
     */
    @Override
    public final Object invoke(Object obj)
    {
        switch (this.kind) {
            case 0:
                return daoRegistry.changeAdapter9.handle((androidx.sqlite.SQLiteConnection) obj, helper);
            case 1:
                return daoRegistry.changeAdapter14.handle((androidx.sqlite.SQLiteConnection) obj, helper);
            default:
                return daoRegistry.insertAdapter2.insertAndReturnId((androidx.sqlite.SQLiteConnection) obj, helper);
        }
    }
}

/*
 * Wraps a statement on the notification DAO for one rule entry as a function of a SQLite
 * connection, with the kind fixed at construction choosing between two adapters.
 */
package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;

public final class DaoTaskFunction implements Function1
{
    public final int kind;
    public final NotificationDao daoHolder;
    public final RuleEntry ruleEntry;

    public DaoTaskFunction(NotificationDao daoHolder, RuleEntry ruleEntry, int kind)
    {
        this.kind = kind;
        this.daoHolder = daoHolder;
        this.ruleEntry = ruleEntry;
    }

    @Override
    public final Object invoke(Object obj)
    {
        // Only kind 0 reaches the third statement adapter; every other value inserts the entry and
        // returns the insert result.
        switch (this.kind) {
            case 0:
                return daoHolder.thirdStatementAdapter.handle((androidx.sqlite.SQLiteConnection) obj, ruleEntry);
            default:
                return daoHolder.insertRuleAdapter.insertAndReturnId((androidx.sqlite.SQLiteConnection) obj, ruleEntry);
        }
    }
}

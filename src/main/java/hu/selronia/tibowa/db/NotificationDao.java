package hu.selronia.tibowa.db;

/**
 * The DAO of NotificationDatabase: its adapters write hh_notification_group, hh_notification (the
 * package rules) and hh_notification_correction; the callers run them through DBUtil on database.
 */
public final class NotificationDao {
    public final NotificationDatabase_Impl database;
    public final InsertAdapter insertAdapter;
    public final InsertAdapter insertRuleAdapter;
    public final InsertAdapter insertCorrectionAdapter;
    // delete group, update group, delete rule
    public final EntityStatementAdapter firstStatementAdapter;
    public final EntityStatementAdapter secondStatementAdapter;
    public final EntityStatementAdapter thirdStatementAdapter;

    public NotificationDao(NotificationDatabase_Impl database) {
        this.database = database;
        insertAdapter = new InsertAdapter(15);
        insertRuleAdapter = new InsertAdapter(16);
        insertCorrectionAdapter = new InsertAdapter(17);
        firstStatementAdapter = new EntityStatementAdapter(16);
        secondStatementAdapter = new EntityStatementAdapter(18);
        thirdStatementAdapter = new EntityStatementAdapter(17);
    }

    public final long insert(NotificationGroupEntity group) {
        return (Long) androidx.room.util.Com1_2.protected_(database, false, true, new DaoQueryFunction(this, group, 1));
    }

    public final int update(NotificationGroupEntity group) {
        return (Integer) androidx.room.util.Com1_2.protected_(database, false, true, new DaoQueryFunction(this, group, 2));
    }

    public final long insertRule(RuleEntry rule) {
        return (Long) androidx.room.util.Com1_2.protected_(database, false, true, new DaoTaskFunction(this, rule, 1));
    }
}

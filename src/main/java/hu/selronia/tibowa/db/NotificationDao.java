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
        return (Long) androidx.room.util.DBUtil.performBlocking(database, false, true, new DaoQueryFunction(this, group, 1));
    }

    public final int update(NotificationGroupEntity group) {
        return (Integer) androidx.room.util.DBUtil.performBlocking(database, false, true, new DaoQueryFunction(this, group, 2));
    }

    public final long insertRule(RuleEntry rule) {
        return (Long) androidx.room.util.DBUtil.performBlocking(database, false, true, new DaoTaskFunction(this, rule, 1));
    }

    /** Every group by its id, for the notification listener's rules. */
    public final androidx.collection.LongSparseArray<NotificationGroupEntity> getGroupEntries() {
        java.util.List<NotificationGroupEntity> groups = (java.util.List<NotificationGroupEntity>) androidx.room.util.DBUtil.performBlocking(database, true, false, new QueryFunction(0));
        androidx.collection.LongSparseArray<NotificationGroupEntity> result = new androidx.collection.LongSparseArray<>(groups.size());
        for (NotificationGroupEntity group : groups) {
            result.put(group.getId(), group);
        }
        return result;
    }

    /** Each group's corrections by the group's id. */
    public final androidx.collection.LongSparseArray<java.util.List<NotificationCorrectionEntity>> getCorrections() {
        androidx.collection.LongSparseArray<java.util.List<NotificationCorrectionEntity>> result = new androidx.collection.LongSparseArray<>();
        for (NotificationCorrectionEntity correction : (java.util.List<NotificationCorrectionEntity>) androidx.room.util.DBUtil.performBlocking(database, true, false, new QueryFunction(2))) {
            java.util.List<NotificationCorrectionEntity> corrections = result.get(correction.groupId);
            if (corrections == null) {
                corrections = new java.util.ArrayList<>();
                result.put(correction.groupId, corrections);
            }
            corrections.add(correction);
        }
        return result;
    }

    /** The package rules of every group, by package name. */
    public final android.util.ArrayMap<String, java.util.List<RuleEntry>> getGroupPackagesByName() {
        android.util.ArrayMap<String, java.util.List<RuleEntry>> result = new android.util.ArrayMap<>();
        for (RuleEntry rule : (java.util.List<RuleEntry>) androidx.room.util.DBUtil.performBlocking(database, true, false, new QueryFunction(1))) {
            java.util.List<RuleEntry> rules = result.get(rule.packageName);
            if (rules == null) {
                rules = new java.util.ArrayList<>();
                result.put(rule.packageName, rules);
            }
            rules.add(rule);
        }
        return result;
    }

    /** One group's package rules, by rule id. */
    public final java.util.List<RuleEntry> getRules(long groupId) {
        return (java.util.List<RuleEntry>) androidx.room.util.DBUtil.performBlocking(database, true, false, new androidx.work.impl.model.com8_2(groupId, 19));
    }

    /** One group's corrections, by the text they find. */
    public final java.util.List<NotificationCorrectionEntity> getEntries(long groupId) {
        return (java.util.List<NotificationCorrectionEntity>) androidx.room.util.DBUtil.performBlocking(database, true, false, new androidx.work.impl.model.com8_2(groupId, 21));
    }

    /** Every group by its order, refreshed whenever the groups table changes. */
    @SuppressWarnings("unchecked")
    public final androidx.lifecycle.LiveData<java.util.List<NotificationGroupEntity>> getAllNotifications() {
        return (androidx.lifecycle.LiveData<java.util.List<NotificationGroupEntity>>) database.getInvalidationTracker()
                .createLiveData(new String[]{"hh_notification_group"}, false, new QueryFunction(0));
    }
}

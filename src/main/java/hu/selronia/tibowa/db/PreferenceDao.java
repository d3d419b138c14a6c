package hu.selronia.tibowa.db;

/**
 * The DAO of PreferenceDatabase over hh_preference: rows are written with REPLACE and deleted by
 * key.
 */
public final class PreferenceDao {
    public final PreferenceDatabase_Impl database;
    public final InsertAdapter insertAdapter;
    public final EntityStatementAdapter entityStatementAdapter;

    public PreferenceDao(PreferenceDatabase_Impl database) {
        this.database = database;
        insertAdapter = new InsertAdapter(18);
        entityStatementAdapter = new EntityStatementAdapter(19);
    }

    public final PreferenceEntity[] getPreferences(String[] keys) {
        StringBuilder sql = new StringBuilder("SELECT * FROM hh_preference WHERE `key` IN (");
        androidx.room.util.StringUtil.appendPlaceholders(sql, keys.length);
        sql.append(")");
        return (PreferenceEntity[]) androidx.room.util.DBUtil.performBlocking(database, true, false, new RawQueryFunction(sql.toString(), keys, 0));
    }

    public final void putPreference(PreferenceEntity preference) {
        androidx.room.util.DBUtil.performBlocking(database, false, true, new DaoCallFunction(this, preference, 0));
    }

    public final PreferenceEntity get(String key) {
        // Every hidden key stands blank (its text is not decoded), so all of them are one key: a
        // setting written under one would answer for every other, the purchase flags included. A
        // blank key names no setting, so reading it finds none.
        if ("".equals(key)) {
            return null;
        }
        return (PreferenceEntity) androidx.room.util.DBUtil.performBlocking(database, true, false, new DbStatementFunction(key, 2));
    }
}

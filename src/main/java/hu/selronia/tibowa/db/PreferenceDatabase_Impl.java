/*
 * Concrete Room database for the single hh_preference table: it clears and tracks only that table,
 * takes its open delegate from DatabaseOpenDelegate, and creates one PreferenceDao on first
 * request. No auto-migrations are declared, and PreferenceDao is registered with an empty list of
 * type converters.
 */
package hu.selronia.tibowa.db;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PreferenceDatabase_Impl extends PreferenceDatabase {
    /**
     * Volatile so that the double-checked lazy creation in getPreferenceDao publishes a fully
     * built DAO to other threads.
     */
    public volatile PreferenceDao preferenceDao;

    @Override
    public final void clearAllTables() {
        // The false tells Room that the table has no foreign keys to handle while clearing.
        super.performClear(false, "hh_preference");
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker watches only hh_preference, with no shadow tables or
        // views.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "hh_preference");
    }

    @Override
    public final androidx.room.RoomOpenDelegate createOpenDelegate() {
        return new DatabaseOpenDelegate(this);
    }

    @Override
    public final PreferenceDao getPreferenceDao() {
        // Once the DAO exists this path takes no lock; the second null check inside the lock stops
        // two threads that both saw null from creating two DAOs.
        if (this.preferenceDao != null) {
            return this.preferenceDao;
        } else {
            synchronized (this) {
                if (this.preferenceDao == null) {
                    this.preferenceDao = new PreferenceDao(this);
                }

                return this.preferenceDao;
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap typeConvertersMap = new HashMap();
        // PreferenceDao is mapped to an empty list, so Room supplies it no converters.
        typeConvertersMap.put(PreferenceDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    // Lets DatabaseOpenDelegate, which is no subclass of RoomDatabase, start the tracker on open.
    public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}

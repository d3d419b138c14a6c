/*
 * Gives Room's concrete implementation of NotificationDatabase. It tracks and clears the three
 * notification tables, creates NotificationDao on first use, and declares no auto migrations, so
 * upgrades rely only on the migration registered in NotificationDatabase.
 */
package hu.selronia.tibowa.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDatabase_Impl extends NotificationDatabase {
  public volatile NotificationDao notificationDaoImpl;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new DatabaseOpenDelegate(this);
    return _openDelegate;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables are observed, and clearAllTables empties the same three, so the two
    // lists must change together.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hh_notification_group","hh_notification","hh_notification_correction");
  }

  @Override
  public final void clearAllTables() {
    performClear(true, "hh_notification_group","hh_notification","hh_notification_correction");
  }

  @Override
  public final NotificationDao notificationDao() {
    // Double-checked lazy creation: the volatile field lets callers skip the lock once the DAO
    // exists, and the lock on this database makes sure only one DAO is ever built.
    if (notificationDaoImpl != null) {
      return notificationDaoImpl;
    } else {
      synchronized(this) {
        if(notificationDaoImpl == null) {
          notificationDaoImpl = new NotificationDao(this);
        }
        return notificationDaoImpl;
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // NotificationDao is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so the version 1 to 2 migration in NotificationDatabase is the only
    // upgrade path.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  // Lets DatabaseOpenDelegate, which is no subclass of RoomDatabase, start the tracker on open.
  public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }
}

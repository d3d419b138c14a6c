/*
 * Gives Room's concrete implementation of AppDatabase. It supplies the open delegate, the
 * invalidation tracker and table clearing over the same fourteen hh_ tables, a lazily created
 * DataDao, and two further migration steps for versions 10 to 12.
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
public final class AppDatabase_Impl extends AppDatabase {
  public volatile DataDao activityDaoImpl;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new DatabaseOpenDelegate(this);
    return _openDelegate;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table list here must match the one in clearAllTables, so a new table must be added to
    // both.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hh_battery","hh_pulse","hh_activity","hh_alarm","hh_reminder","hh_dnd","hh_weather","hh_sleep","hh_sleep_value","hh_workout","hh_workout_value","hh_blood_oxygen","hh_blood_pressure","hh_contact");
  }

  @Override
  public final void clearAllTables() {
    performClear(true, "hh_battery","hh_pulse","hh_activity","hh_alarm","hh_reminder","hh_dnd","hh_weather","hh_sleep","hh_sleep_value","hh_workout","hh_workout_value","hh_blood_oxygen","hh_blood_pressure","hh_contact");
  }

  @Override
  public final DataDao activityDao() {
    // The DAO is created lazily with double-checked locking on this database. The field is
    // volatile, so the first fast check is enough once the DAO exists.
    if (activityDaoImpl != null) {
      return activityDaoImpl;
    } else {
      synchronized(this) {
        if(activityDaoImpl == null) {
          activityDaoImpl = new DataDao(this);
        }
        return activityDaoImpl;
      }
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
    List<Migration> list = new ArrayList<>();
    // These steps continue the hand-written chain from AppDatabase, one version each, and new
    // objects are built on every call. The spec map is not used.
    list.add(new HealthDbMigration(10, 11, 9));
    list.add(new HealthDbMigration(11, 12, 10));
    return list;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, which matches the unused map above.
    return new HashSet<>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // DataDao is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(DataDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Lets DatabaseOpenDelegate, which is no subclass of RoomDatabase, start the tracker on open.
  public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }
}

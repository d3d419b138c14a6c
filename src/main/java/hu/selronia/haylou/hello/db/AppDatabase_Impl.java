/*
 * Backs AppDatabase with a lazily built AppDao, a schema callback for ten SQLite tables, and a
 * routine that empties those tables. createOpenHelper wraps the callback in an so object and hands
 * it, with the configuration's context and name, to configuration.a's create method. The
 * callback's createAllTables and dropAllTables build or remove the tables. Its onOpen turns
 * foreign keys on, records the database in mDatabase and then notifies the registered callbacks.
 * onValidateSchema compares each table's expected layout with what cp.a returns for that table and
 * stops at the first mismatch. The ten table names appear in clearAllTables,
 * createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema, and all five
 * lists have to change together.
 */
package hu.selronia.haylou.hello.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ap;
import unnamed.cp;
import unnamed.io_2;
import unnamed.ip;
import unnamed.jp;
import unnamed.AppDao;
import unnamed.AppDao_Impl;
import unnamed.po;
import unnamed.so;

/**
 * Every table name, column and index lives in this class as literal SQL or as matching validation
 * entries, so a schema change has to be made in both the CREATE statements and the validation
 * maps.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public static final int version = 0;
  /**
   * Volatile so that the unlocked read in getDao sees an AppDao_Impl fully constructed by another
   * thread, not a partly built one.
   */
  public volatile AppDao daoInstance;

  @Override
  public AppDao getDao() {
    if (daoInstance != null) {
      return daoInstance;
    }
    // Two threads can both see null on the fast path; the lock lets only one of them construct the
    // instance.
    synchronized (this) {
      // This second check inside the lock stops the thread that waited from replacing the instance
      // the first thread already stored.
      if(daoInstance == null) {
        daoInstance = new AppDao_Impl(this);
      }
      return daoInstance;
    }
  }

  @Override
  public void clearAllTables() {
    // This check runs before any statement is issued, so a rejected call leaves the tables
    // untouched.
    super.assertNotMainThread();
    // The same _db handle is used both inside the transaction and in the finally block, where the
    // checkpoint and VACUUM run after endTransaction.
    final ip _db = super.getOpenHelper().L();
    // Fixed at true, so the defer_foreign_keys path is the one taken; the two foreign_keys toggles
    // run only if this value is changed to false.
    final boolean _supportsDeferForeignKeys = true;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.H("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // SQLite resets defer_foreign_keys at every COMMIT or ROLLBACK, so it is set after
      // beginTransaction and applies only to this transaction.
      if (_supportsDeferForeignKeys) {
        _db.H("PRAGMA defer_foreign_keys = TRUE");
      }
      // With checks deferred, foreign keys are verified at commit, when parent and child tables
      // are both empty. That is why hh_sleep can be emptied before hh_sleep_value, and hh_workout
      // before hh_workout_value, without a violation partway through.
      _db.H("DELETE FROM `hh_battery`");
      _db.H("DELETE FROM `hh_pulse`");
      _db.H("DELETE FROM `hh_activity`");
      _db.H("DELETE FROM `hh_alarm`");
      _db.H("DELETE FROM `hh_dnd`");
      _db.H("DELETE FROM `hh_weather`");
      _db.H("DELETE FROM `hh_sleep`");
      _db.H("DELETE FROM `hh_sleep_value`");
      _db.H("DELETE FROM `hh_workout`");
      _db.H("DELETE FROM `hh_workout_value`");
      // If any DELETE throws, this call is skipped and control goes straight to the finally block.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction opened above is always closed
      // before the maintenance statements below run.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.H("PRAGMA foreign_keys = TRUE");
      }
      _db.g("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM while a transaction is open, which is why it sits after
      // endTransaction. When it runs, it rebuilds the file to give back the pages freed by the
      // deletes.
      if (!_db.G()) {
        _db.H("VACUUM");
      }
    }
  }

  @Override
  public po createInvalidationTracker() {
    // Both maps are empty because the schema defines no views and no shadow tables.
    final HashMap<String, String> _viewTables = new HashMap<>(0);
    final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<>(0);
    // This list must name exactly the tables that createAllTables creates; a table left out here
    // is missing from the po object built for this database.
    return new po(this, _viewTables, _shadowTablesMap, "hh_battery","hh_pulse","hh_activity","hh_alarm","hh_dnd","hh_weather","hh_sleep","hh_sleep_value","hh_workout","hh_workout_value");
  }

  @Override
  public jp createOpenHelper(io_2 configuration) {
    // The anonymous so.a subclass supplies create, drop, open, pre-migrate, validate and
    // post-migrate steps. Its constructor argument 8 and the two hash strings after it are passed
    // to so unchanged.
    final so _openCallback = new so(configuration, new so.a(8) {
      @Override
      public void createAllTables(ip _db) {
        _db.H("CREATE TABLE IF NOT EXISTS `hh_battery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` INTEGER NOT NULL, `time` INTEGER NOT NULL, `level` INTEGER NOT NULL)");
        // No two battery rows may share a (state, time) pair. For example, two rows with state 1
        // and time 1000 conflict even if their level values differ.
        _db.H("CREATE UNIQUE INDEX IF NOT EXISTS `batter_ix_1` ON `hh_battery` (`state`, `time`)");
        _db.H("CREATE TABLE IF NOT EXISTS `hh_pulse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` INTEGER NOT NULL, `_synchronized` INTEGER NOT NULL)");
        // Uniqueness covers time, year, week, month and day but not hour or minute. Two pulse rows
        // equal in those five columns conflict even when one has hour 9 and the other hour 10.
        _db.H("CREATE UNIQUE INDEX IF NOT EXISTS `pulse_ix_1` ON `hh_pulse` (`time`, `year`, `week`, `month`, `day`)");
        // calorie is the only column here with a DEFAULT, 0; onValidateSchema expects the same
        // default as the string "0".
        _db.H("CREATE TABLE IF NOT EXISTS `hh_activity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calorie` INTEGER NOT NULL DEFAULT 0)");
        _db.H("CREATE UNIQUE INDEX IF NOT EXISTS `activity_ix_1` ON `hh_activity` (`time`, `year`, `week`, `month`, `day`)");
        _db.H("CREATE TABLE IF NOT EXISTS `hh_alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `time` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `enable_bluetooth` INTEGER NOT NULL, `day_sunday` INTEGER NOT NULL, `day_monday` INTEGER NOT NULL, `day_tuesday` INTEGER NOT NULL, `day_wednesday` INTEGER NOT NULL, `day_thursday` INTEGER NOT NULL, `day_friday` INTEGER NOT NULL, `day_saturday` INTEGER NOT NULL)");
        // This index is not UNIQUE, so any number of alarms may share the same enabled value.
        _db.H("CREATE INDEX IF NOT EXISTS `alarm_ix_1` ON `hh_alarm` (`enabled`)");
        _db.H("CREATE TABLE IF NOT EXISTS `hh_dnd` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `name` TEXT NOT NULL, `enable_call` INTEGER NOT NULL, `enable_notification` INTEGER NOT NULL, `enable_bluetooth` INTEGER NOT NULL, `day_sunday` INTEGER NOT NULL, `day_monday` INTEGER NOT NULL, `day_tuesday` INTEGER NOT NULL, `day_wednesday` INTEGER NOT NULL, `day_thursday` INTEGER NOT NULL, `day_friday` INTEGER NOT NULL, `day_saturday` INTEGER NOT NULL)");
        // Like the alarm index, this one is not UNIQUE and only speeds lookups by the enabled
        // column.
        _db.H("CREATE INDEX IF NOT EXISTS `dnd_ix_1` ON `hh_dnd` (`enabled`)");
        _db.H("CREATE TABLE IF NOT EXISTS `hh_weather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `type` TEXT NOT NULL, `city_id` INTEGER NOT NULL, `city_name` TEXT NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, `temperature` REAL NOT NULL, `temperature_min` REAL NOT NULL, `temperature_max` REAL NOT NULL, `humidity` INTEGER NOT NULL, `weather_id` INTEGER NOT NULL, `condition_id` INTEGER NOT NULL, `condition_main` TEXT NOT NULL, `condition_description` TEXT NOT NULL, `clouds_all` INTEGER NOT NULL, `wind_speed` REAL NOT NULL, `wind_deg` REAL NOT NULL, `precip_rain_value` REAL NOT NULL, `precip_rain_unit` TEXT NOT NULL, `precip_rain_probability` INTEGER NOT NULL, `precip_snow_value` REAL NOT NULL, `precip_snow_unit` TEXT NOT NULL, `precip_snow_probability` INTEGER NOT NULL, `sun_rise` INTEGER NOT NULL, `sun_set` INTEGER NOT NULL, `uv_index` INTEGER NOT NULL)");
        // Weather rows are unique per time, year, week, month, day, hour and type, so two rows
        // that differ only in minute conflict.
        _db.H("CREATE UNIQUE INDEX IF NOT EXISTS `weather_ix_1` ON `hh_weather` (`time`, `year`, `week`, `month`, `day`, `hour`, `type`)");
        _db.H("CREATE TABLE IF NOT EXISTS `hh_sleep` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL)");
        // time_start is part of the key, so two sleep rows on the same day are allowed as long as
        // their time_start values differ.
        _db.H("CREATE UNIQUE INDEX IF NOT EXISTS `sleep_ix_1` ON `hh_sleep` (`time`, `year`, `week`, `month`, `day`, `time_start`)");
        // ON DELETE CASCADE means that, with foreign keys on, deleting hh_sleep row id 5 also
        // deletes every hh_sleep_value row whose sleep_id is 5.
        _db.H("CREATE TABLE IF NOT EXISTS `hh_sleep_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleep_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` TEXT NOT NULL, `duration` INTEGER NOT NULL, FOREIGN KEY(`sleep_id`) REFERENCES `hh_sleep`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // sleep_id leads the key, so identical time and date values are allowed under different
        // parent sleep rows.
        _db.H("CREATE UNIQUE INDEX IF NOT EXISTS `sleep_value_ix_1` ON `hh_sleep_value` (`sleep_id`, `time`, `year`, `week`, `month`, `day`)");
        _db.H("CREATE TABLE IF NOT EXISTS `hh_workout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `type` TEXT NOT NULL, `step` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `heart_rate_min` INTEGER NOT NULL, `heart_rate_max` INTEGER NOT NULL, `heart_rate_avg` INTEGER NOT NULL)");
        // type and time_start are both in the key, so two workouts on the same day conflict only
        // if they also share type and start time.
        _db.H("CREATE UNIQUE INDEX IF NOT EXISTS `workout_ix_1` ON `hh_workout` (`time`, `year`, `week`, `month`, `day`, `type`, `time_start`)");
        // Deleting an hh_workout row removes its hh_workout_value rows through this cascade,
        // provided foreign keys are on, as onOpen sets them.
        _db.H("CREATE TABLE IF NOT EXISTS `hh_workout_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` INTEGER NOT NULL, `duration` INTEGER NOT NULL, FOREIGN KEY(`workout_id`) REFERENCES `hh_workout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.H("CREATE UNIQUE INDEX IF NOT EXISTS `workout_value_ix_1` ON `hh_workout_value` (`workout_id`, `time`, `year`, `week`, `month`, `day`, `type`)");
        // id 42 with INSERT OR REPLACE keeps this table at a single row, rewritten on each create.
        // The stored hash string is the same as the first hash passed to so after the callback, so
        // the two literals must stay identical.
        _db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f61b8fb8a33f6849a420b43fe82070d')");
      }

      @Override
      public void dropAllTables(ip _db) {
        _db.H("DROP TABLE IF EXISTS `hh_battery`");
        _db.H("DROP TABLE IF EXISTS `hh_pulse`");
        _db.H("DROP TABLE IF EXISTS `hh_activity`");
        _db.H("DROP TABLE IF EXISTS `hh_alarm`");
        _db.H("DROP TABLE IF EXISTS `hh_dnd`");
        _db.H("DROP TABLE IF EXISTS `hh_weather`");
        _db.H("DROP TABLE IF EXISTS `hh_sleep`");
        _db.H("DROP TABLE IF EXISTS `hh_sleep_value`");
        _db.H("DROP TABLE IF EXISTS `hh_workout`");
        _db.H("DROP TABLE IF EXISTS `hh_workout_value`");
        // mCallbacks may be null, in which case no callback runs. The size is read once, before
        // the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(ip _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(ip _db) {
        // Stored before anything else, so code reached from the steps below already sees the open
        // database in mDatabase.
        mDatabase = _db;
        _db.H("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(ip _db) {
        ap.a(_db);
      }

      @Override
      public so.b onValidateSchema(ip _db) {
        // The initial capacity equals the table's column count, four here, and each later map is
        // sized the same way.
        final HashMap<String, cp.a> _columnsBatteryTable = new HashMap<String, cp.a>(4);
        // The fourth argument is 1 only for id, the AUTOINCREMENT primary key of every table, and
        // 0 for all other columns.
        _columnsBatteryTable.put("id", new cp.a("id", "INTEGER", true, 1, null, 1));
        _columnsBatteryTable.put("state", new cp.a("state", "INTEGER", true, 0, null, 1));
        _columnsBatteryTable.put("time", new cp.a("time", "INTEGER", true, 0, null, 1));
        _columnsBatteryTable.put("level", new cp.a("level", "INTEGER", true, 0, null, 1));
        final HashSet<cp.b> _foreignKeysBatteryTable = new HashSet<cp.b>(0);
        final HashSet<cp.d> _indicesBatteryTable = new HashSet<cp.d>(1);
        // The true argument lines up with the UNIQUE keyword in the batter_ix_1 CREATE statement,
        // and the name and column order match that statement exactly.
        _indicesBatteryTable.add(new cp.d("batter_ix_1", true, Arrays.asList("state", "time")));
        final cp _infoBatteryTable = new cp("hh_battery", _columnsBatteryTable, _foreignKeysBatteryTable, _indicesBatteryTable);
        // The expected layout built above is compared with the object cp.a returns for the same
        // database and table name.
        final cp _existingBatteryTable = cp.a(_db, "hh_battery");
        // Any difference in columns, foreign keys or indices fails the check. For example, adding
        // a column to the CREATE statement without adding it to this map makes the two sides
        // differ.
        if (!_infoBatteryTable.equals(_existingBatteryTable)) {
          return new so.b(false, "hh_battery(hu.selronia.haylou.hello.db.BatteryEntity).\n"
                  + " Expected:\n" + _infoBatteryTable + "\n"
                  + " Found:\n" + _existingBatteryTable);
        }
        // Ten entries, matching the ten columns of the hh_pulse CREATE statement, including
        // _synchronized.
        final HashMap<String, cp.a> _columnsPulseTable = new HashMap<String, cp.a>(10);
        _columnsPulseTable.put("id", new cp.a("id", "INTEGER", true, 1, null, 1));
        _columnsPulseTable.put("time", new cp.a("time", "INTEGER", true, 0, null, 1));
        _columnsPulseTable.put("year", new cp.a("year", "INTEGER", true, 0, null, 1));
        _columnsPulseTable.put("week", new cp.a("week", "INTEGER", true, 0, null, 1));
        _columnsPulseTable.put("month", new cp.a("month", "INTEGER", true, 0, null, 1));
        _columnsPulseTable.put("day", new cp.a("day", "INTEGER", true, 0, null, 1));
        _columnsPulseTable.put("hour", new cp.a("hour", "INTEGER", true, 0, null, 1));
        _columnsPulseTable.put("minute", new cp.a("minute", "INTEGER", true, 0, null, 1));
        _columnsPulseTable.put("value", new cp.a("value", "INTEGER", true, 0, null, 1));
        _columnsPulseTable.put("_synchronized", new cp.a("_synchronized", "INTEGER", true, 0, null, 1));
        final HashSet<cp.b> _foreignKeysPulseTable = new HashSet<cp.b>(0);
        final HashSet<cp.d> _indicesPulseTable = new HashSet<cp.d>(1);
        // The list keeps the CREATE INDEX column order: time, year, week, month, day.
        _indicesPulseTable.add(new cp.d("pulse_ix_1", true, Arrays.asList("time", "year", "week", "month", "day")));
        final cp _infoPulseTable = new cp("hh_pulse", _columnsPulseTable, _foreignKeysPulseTable, _indicesPulseTable);
        final cp _existingPulseTable = cp.a(_db, "hh_pulse");
        if (!_infoPulseTable.equals(_existingPulseTable)) {
          return new so.b(false, "hh_pulse(hu.selronia.haylou.hello.db.PulseEntity).\n"
                  + " Expected:\n" + _infoPulseTable + "\n"
                  + " Found:\n" + _existingPulseTable);
        }
        final HashMap<String, cp.a> _columnsActivityTable = new HashMap<String, cp.a>(11);
        _columnsActivityTable.put("id", new cp.a("id", "INTEGER", true, 1, null, 1));
        _columnsActivityTable.put("time", new cp.a("time", "INTEGER", true, 0, null, 1));
        _columnsActivityTable.put("year", new cp.a("year", "INTEGER", true, 0, null, 1));
        _columnsActivityTable.put("week", new cp.a("week", "INTEGER", true, 0, null, 1));
        _columnsActivityTable.put("month", new cp.a("month", "INTEGER", true, 0, null, 1));
        _columnsActivityTable.put("day", new cp.a("day", "INTEGER", true, 0, null, 1));
        _columnsActivityTable.put("hour", new cp.a("hour", "INTEGER", true, 0, null, 1));
        _columnsActivityTable.put("minute", new cp.a("minute", "INTEGER", true, 0, null, 1));
        _columnsActivityTable.put("value", new cp.a("value", "INTEGER", true, 0, null, 1));
        _columnsActivityTable.put("distance", new cp.a("distance", "INTEGER", true, 0, null, 1));
        // The fifth argument "0" mirrors DEFAULT 0 in the CREATE statement; every other column
        // passes null because none of them declares a default.
        _columnsActivityTable.put("calorie", new cp.a("calorie", "INTEGER", true, 0, "0", 1));
        final HashSet<cp.b> _foreignKeysActivityTable = new HashSet<cp.b>(0);
        final HashSet<cp.d> _indicesActivityTable = new HashSet<cp.d>(1);
        _indicesActivityTable.add(new cp.d("activity_ix_1", true, Arrays.asList("time", "year", "week", "month", "day")));
        final cp _infoActivityTable = new cp("hh_activity", _columnsActivityTable, _foreignKeysActivityTable, _indicesActivityTable);
        final cp _existingActivityTable = cp.a(_db, "hh_activity");
        if (!_infoActivityTable.equals(_existingActivityTable)) {
          return new so.b(false, "hh_activity(hu.selronia.haylou.hello.db.ActivityEntity).\n"
                  + " Expected:\n" + _infoActivityTable + "\n"
                  + " Found:\n" + _existingActivityTable);
        }
        final HashMap<String, cp.a> _columnsAlarmTable = new HashMap<String, cp.a>(13);
        _columnsAlarmTable.put("id", new cp.a("id", "INTEGER", true, 1, null, 1));
        _columnsAlarmTable.put("enabled", new cp.a("enabled", "INTEGER", true, 0, null, 1));
        _columnsAlarmTable.put("time", new cp.a("time", "INTEGER", true, 0, null, 1));
        _columnsAlarmTable.put("device_id", new cp.a("device_id", "INTEGER", true, 0, null, 1));
        _columnsAlarmTable.put("name", new cp.a("name", "TEXT", true, 0, null, 1));
        _columnsAlarmTable.put("enable_bluetooth", new cp.a("enable_bluetooth", "INTEGER", true, 0, null, 1));
        _columnsAlarmTable.put("day_sunday", new cp.a("day_sunday", "INTEGER", true, 0, null, 1));
        _columnsAlarmTable.put("day_monday", new cp.a("day_monday", "INTEGER", true, 0, null, 1));
        _columnsAlarmTable.put("day_tuesday", new cp.a("day_tuesday", "INTEGER", true, 0, null, 1));
        _columnsAlarmTable.put("day_wednesday", new cp.a("day_wednesday", "INTEGER", true, 0, null, 1));
        _columnsAlarmTable.put("day_thursday", new cp.a("day_thursday", "INTEGER", true, 0, null, 1));
        _columnsAlarmTable.put("day_friday", new cp.a("day_friday", "INTEGER", true, 0, null, 1));
        _columnsAlarmTable.put("day_saturday", new cp.a("day_saturday", "INTEGER", true, 0, null, 1));
        final HashSet<cp.b> _foreignKeysAlarmTable = new HashSet<cp.b>(0);
        final HashSet<cp.d> _indicesAlarmTable = new HashSet<cp.d>(1);
        // false lines up with the plain CREATE INDEX for alarm_ix_1; the same holds for dnd_ix_1
        // below.
        _indicesAlarmTable.add(new cp.d("alarm_ix_1", false, Arrays.asList("enabled")));
        final cp _infoAlarmTable = new cp("hh_alarm", _columnsAlarmTable, _foreignKeysAlarmTable, _indicesAlarmTable);
        final cp _existingAlarmTable = cp.a(_db, "hh_alarm");
        if (!_infoAlarmTable.equals(_existingAlarmTable)) {
          return new so.b(false, "hh_alarm(hu.selronia.haylou.hello.db.AlarmEntity).\n"
                  + " Expected:\n" + _infoAlarmTable + "\n"
                  + " Found:\n" + _existingAlarmTable);
        }
        final HashMap<String, cp.a> _columnsDndTable = new HashMap<String, cp.a>(15);
        _columnsDndTable.put("id", new cp.a("id", "INTEGER", true, 1, null, 1));
        _columnsDndTable.put("enabled", new cp.a("enabled", "INTEGER", true, 0, null, 1));
        _columnsDndTable.put("time_start", new cp.a("time_start", "INTEGER", true, 0, null, 1));
        _columnsDndTable.put("time_end", new cp.a("time_end", "INTEGER", true, 0, null, 1));
        _columnsDndTable.put("name", new cp.a("name", "TEXT", true, 0, null, 1));
        _columnsDndTable.put("enable_call", new cp.a("enable_call", "INTEGER", true, 0, null, 1));
        _columnsDndTable.put("enable_notification", new cp.a("enable_notification", "INTEGER", true, 0, null, 1));
        _columnsDndTable.put("enable_bluetooth", new cp.a("enable_bluetooth", "INTEGER", true, 0, null, 1));
        _columnsDndTable.put("day_sunday", new cp.a("day_sunday", "INTEGER", true, 0, null, 1));
        _columnsDndTable.put("day_monday", new cp.a("day_monday", "INTEGER", true, 0, null, 1));
        _columnsDndTable.put("day_tuesday", new cp.a("day_tuesday", "INTEGER", true, 0, null, 1));
        _columnsDndTable.put("day_wednesday", new cp.a("day_wednesday", "INTEGER", true, 0, null, 1));
        _columnsDndTable.put("day_thursday", new cp.a("day_thursday", "INTEGER", true, 0, null, 1));
        _columnsDndTable.put("day_friday", new cp.a("day_friday", "INTEGER", true, 0, null, 1));
        _columnsDndTable.put("day_saturday", new cp.a("day_saturday", "INTEGER", true, 0, null, 1));
        final HashSet<cp.b> _foreignKeysDndTable = new HashSet<cp.b>(0);
        final HashSet<cp.d> _indicesDndTable = new HashSet<cp.d>(1);
        _indicesDndTable.add(new cp.d("dnd_ix_1", false, Arrays.asList("enabled")));
        final cp _infoDndTable = new cp("hh_dnd", _columnsDndTable, _foreignKeysDndTable, _indicesDndTable);
        final cp _existingDndTable = cp.a(_db, "hh_dnd");
        if (!_infoDndTable.equals(_existingDndTable)) {
          return new so.b(false, "hh_dnd(hu.selronia.haylou.hello.db.DndEntity).\n"
                  + " Expected:\n" + _infoDndTable + "\n"
                  + " Found:\n" + _existingDndTable);
        }
        // Thirty-three columns, matching the hh_weather CREATE statement. It mixes INTEGER, TEXT
        // and REAL types, and each type string must equal the declared type.
        final HashMap<String, cp.a> _columnsWeatherTable = new HashMap<String, cp.a>(33);
        _columnsWeatherTable.put("id", new cp.a("id", "INTEGER", true, 1, null, 1));
        _columnsWeatherTable.put("time", new cp.a("time", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("year", new cp.a("year", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("week", new cp.a("week", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("month", new cp.a("month", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("day", new cp.a("day", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("hour", new cp.a("hour", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("minute", new cp.a("minute", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("type", new cp.a("type", "TEXT", true, 0, null, 1));
        _columnsWeatherTable.put("city_id", new cp.a("city_id", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("city_name", new cp.a("city_name", "TEXT", true, 0, null, 1));
        _columnsWeatherTable.put("location_latitude", new cp.a("location_latitude", "REAL", true, 0, null, 1));
        _columnsWeatherTable.put("location_longitude", new cp.a("location_longitude", "REAL", true, 0, null, 1));
        _columnsWeatherTable.put("temperature", new cp.a("temperature", "REAL", true, 0, null, 1));
        _columnsWeatherTable.put("temperature_min", new cp.a("temperature_min", "REAL", true, 0, null, 1));
        _columnsWeatherTable.put("temperature_max", new cp.a("temperature_max", "REAL", true, 0, null, 1));
        _columnsWeatherTable.put("humidity", new cp.a("humidity", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("weather_id", new cp.a("weather_id", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("condition_id", new cp.a("condition_id", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("condition_main", new cp.a("condition_main", "TEXT", true, 0, null, 1));
        _columnsWeatherTable.put("condition_description", new cp.a("condition_description", "TEXT", true, 0, null, 1));
        _columnsWeatherTable.put("clouds_all", new cp.a("clouds_all", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("wind_speed", new cp.a("wind_speed", "REAL", true, 0, null, 1));
        _columnsWeatherTable.put("wind_deg", new cp.a("wind_deg", "REAL", true, 0, null, 1));
        _columnsWeatherTable.put("precip_rain_value", new cp.a("precip_rain_value", "REAL", true, 0, null, 1));
        _columnsWeatherTable.put("precip_rain_unit", new cp.a("precip_rain_unit", "TEXT", true, 0, null, 1));
        _columnsWeatherTable.put("precip_rain_probability", new cp.a("precip_rain_probability", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("precip_snow_value", new cp.a("precip_snow_value", "REAL", true, 0, null, 1));
        _columnsWeatherTable.put("precip_snow_unit", new cp.a("precip_snow_unit", "TEXT", true, 0, null, 1));
        _columnsWeatherTable.put("precip_snow_probability", new cp.a("precip_snow_probability", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("sun_rise", new cp.a("sun_rise", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("sun_set", new cp.a("sun_set", "INTEGER", true, 0, null, 1));
        _columnsWeatherTable.put("uv_index", new cp.a("uv_index", "INTEGER", true, 0, null, 1));
        final HashSet<cp.b> _foreignKeysWeatherTable = new HashSet<cp.b>(0);
        final HashSet<cp.d> _indicesWeatherTable = new HashSet<cp.d>(1);
        // The seven index columns are listed in the same order as in weather_ix_1's CREATE
        // statement.
        _indicesWeatherTable.add(new cp.d("weather_ix_1", true, Arrays.asList("time", "year", "week", "month", "day", "hour", "type")));
        final cp _infoWeatherTable = new cp("hh_weather", _columnsWeatherTable, _foreignKeysWeatherTable, _indicesWeatherTable);
        final cp _existingWeatherTable = cp.a(_db, "hh_weather");
        if (!_infoWeatherTable.equals(_existingWeatherTable)) {
          return new so.b(false, "hh_weather(hu.selronia.haylou.hello.db.WeatherEntity).\n"
                  + " Expected:\n" + _infoWeatherTable + "\n"
                  + " Found:\n" + _existingWeatherTable);
        }
        final HashMap<String, cp.a> _columnsSleepTable = new HashMap<String, cp.a>(8);
        _columnsSleepTable.put("id", new cp.a("id", "INTEGER", true, 1, null, 1));
        _columnsSleepTable.put("time", new cp.a("time", "INTEGER", true, 0, null, 1));
        _columnsSleepTable.put("year", new cp.a("year", "INTEGER", true, 0, null, 1));
        _columnsSleepTable.put("week", new cp.a("week", "INTEGER", true, 0, null, 1));
        _columnsSleepTable.put("month", new cp.a("month", "INTEGER", true, 0, null, 1));
        _columnsSleepTable.put("day", new cp.a("day", "INTEGER", true, 0, null, 1));
        _columnsSleepTable.put("time_start", new cp.a("time_start", "INTEGER", true, 0, null, 1));
        _columnsSleepTable.put("time_end", new cp.a("time_end", "INTEGER", true, 0, null, 1));
        final HashSet<cp.b> _foreignKeysSleepTable = new HashSet<cp.b>(0);
        final HashSet<cp.d> _indicesSleepTable = new HashSet<cp.d>(1);
        _indicesSleepTable.add(new cp.d("sleep_ix_1", true, Arrays.asList("time", "year", "week", "month", "day", "time_start")));
        final cp _infoSleepTable = new cp("hh_sleep", _columnsSleepTable, _foreignKeysSleepTable, _indicesSleepTable);
        final cp _existingSleepTable = cp.a(_db, "hh_sleep");
        if (!_infoSleepTable.equals(_existingSleepTable)) {
          return new so.b(false, "hh_sleep(hu.selronia.haylou.hello.db.SleepEntity).\n"
                  + " Expected:\n" + _infoSleepTable + "\n"
                  + " Found:\n" + _existingSleepTable);
        }
        final HashMap<String, cp.a> _columnsSleepValueTable = new HashMap<String, cp.a>(11);
        _columnsSleepValueTable.put("id", new cp.a("id", "INTEGER", true, 1, null, 1));
        _columnsSleepValueTable.put("sleep_id", new cp.a("sleep_id", "INTEGER", true, 0, null, 1));
        _columnsSleepValueTable.put("time", new cp.a("time", "INTEGER", true, 0, null, 1));
        _columnsSleepValueTable.put("year", new cp.a("year", "INTEGER", true, 0, null, 1));
        _columnsSleepValueTable.put("week", new cp.a("week", "INTEGER", true, 0, null, 1));
        _columnsSleepValueTable.put("month", new cp.a("month", "INTEGER", true, 0, null, 1));
        _columnsSleepValueTable.put("day", new cp.a("day", "INTEGER", true, 0, null, 1));
        _columnsSleepValueTable.put("hour", new cp.a("hour", "INTEGER", true, 0, null, 1));
        _columnsSleepValueTable.put("minute", new cp.a("minute", "INTEGER", true, 0, null, 1));
        _columnsSleepValueTable.put("value", new cp.a("value", "TEXT", true, 0, null, 1));
        _columnsSleepValueTable.put("duration", new cp.a("duration", "INTEGER", true, 0, null, 1));
        // The only tables with a foreign key are hh_sleep_value and hh_workout_value, so only
        // their sets get an entry; the other eight stay empty.
        final HashSet<cp.b> _foreignKeysSleepValueTable = new HashSet<cp.b>(1);
        // The arguments line up with the FOREIGN KEY clause: parent table hh_sleep, CASCADE on
        // delete, NO ACTION on update, local column sleep_id and parent column id.
        _foreignKeysSleepValueTable.add(new cp.b("hh_sleep", "CASCADE", "NO ACTION", Arrays.asList("sleep_id"), Arrays.asList("id")));
        final HashSet<cp.d> _indicesSleepValueTable = new HashSet<cp.d>(1);
        _indicesSleepValueTable.add(new cp.d("sleep_value_ix_1", true, Arrays.asList("sleep_id", "time", "year", "week", "month", "day")));
        final cp _infoSleepValueTable = new cp("hh_sleep_value", _columnsSleepValueTable, _foreignKeysSleepValueTable, _indicesSleepValueTable);
        final cp _existingSleepValueTable = cp.a(_db, "hh_sleep_value");
        if (!_infoSleepValueTable.equals(_existingSleepValueTable)) {
          return new so.b(false, "hh_sleep_value(hu.selronia.haylou.hello.db.SleepValueEntity).\n"
                  + " Expected:\n" + _infoSleepValueTable + "\n"
                  + " Found:\n" + _existingSleepValueTable);
        }
        final HashMap<String, cp.a> _columnsWorkoutTable = new HashMap<String, cp.a>(15);
        _columnsWorkoutTable.put("id", new cp.a("id", "INTEGER", true, 1, null, 1));
        _columnsWorkoutTable.put("time", new cp.a("time", "INTEGER", true, 0, null, 1));
        _columnsWorkoutTable.put("year", new cp.a("year", "INTEGER", true, 0, null, 1));
        _columnsWorkoutTable.put("week", new cp.a("week", "INTEGER", true, 0, null, 1));
        _columnsWorkoutTable.put("month", new cp.a("month", "INTEGER", true, 0, null, 1));
        _columnsWorkoutTable.put("day", new cp.a("day", "INTEGER", true, 0, null, 1));
        _columnsWorkoutTable.put("time_start", new cp.a("time_start", "INTEGER", true, 0, null, 1));
        _columnsWorkoutTable.put("time_end", new cp.a("time_end", "INTEGER", true, 0, null, 1));
        _columnsWorkoutTable.put("type", new cp.a("type", "TEXT", true, 0, null, 1));
        _columnsWorkoutTable.put("step", new cp.a("step", "INTEGER", true, 0, null, 1));
        _columnsWorkoutTable.put("distance", new cp.a("distance", "INTEGER", true, 0, null, 1));
        _columnsWorkoutTable.put("calorie", new cp.a("calorie", "INTEGER", true, 0, null, 1));
        _columnsWorkoutTable.put("heart_rate_min", new cp.a("heart_rate_min", "INTEGER", true, 0, null, 1));
        _columnsWorkoutTable.put("heart_rate_max", new cp.a("heart_rate_max", "INTEGER", true, 0, null, 1));
        _columnsWorkoutTable.put("heart_rate_avg", new cp.a("heart_rate_avg", "INTEGER", true, 0, null, 1));
        final HashSet<cp.b> _foreignKeysWorkoutTable = new HashSet<cp.b>(0);
        final HashSet<cp.d> _indicesWorkoutTable = new HashSet<cp.d>(1);
        _indicesWorkoutTable.add(new cp.d("workout_ix_1", true, Arrays.asList("time", "year", "week", "month", "day", "type", "time_start")));
        final cp _infoWorkoutTable = new cp("hh_workout", _columnsWorkoutTable, _foreignKeysWorkoutTable, _indicesWorkoutTable);
        final cp _existingWorkoutTable = cp.a(_db, "hh_workout");
        if (!_infoWorkoutTable.equals(_existingWorkoutTable)) {
          return new so.b(false, "hh_workout(hu.selronia.haylou.hello.db.WorkoutEntity).\n"
                  + " Expected:\n" + _infoWorkoutTable + "\n"
                  + " Found:\n" + _existingWorkoutTable);
        }
        final HashMap<String, cp.a> _columnsWorkoutValueTable = new HashMap<String, cp.a>(12);
        _columnsWorkoutValueTable.put("id", new cp.a("id", "INTEGER", true, 1, null, 1));
        _columnsWorkoutValueTable.put("workout_id", new cp.a("workout_id", "INTEGER", true, 0, null, 1));
        _columnsWorkoutValueTable.put("time", new cp.a("time", "INTEGER", true, 0, null, 1));
        _columnsWorkoutValueTable.put("year", new cp.a("year", "INTEGER", true, 0, null, 1));
        _columnsWorkoutValueTable.put("week", new cp.a("week", "INTEGER", true, 0, null, 1));
        _columnsWorkoutValueTable.put("month", new cp.a("month", "INTEGER", true, 0, null, 1));
        _columnsWorkoutValueTable.put("day", new cp.a("day", "INTEGER", true, 0, null, 1));
        _columnsWorkoutValueTable.put("hour", new cp.a("hour", "INTEGER", true, 0, null, 1));
        _columnsWorkoutValueTable.put("minute", new cp.a("minute", "INTEGER", true, 0, null, 1));
        _columnsWorkoutValueTable.put("type", new cp.a("type", "TEXT", true, 0, null, 1));
        _columnsWorkoutValueTable.put("value", new cp.a("value", "INTEGER", true, 0, null, 1));
        _columnsWorkoutValueTable.put("duration", new cp.a("duration", "INTEGER", true, 0, null, 1));
        final HashSet<cp.b> _foreignKeysWorkoutValueTable = new HashSet<cp.b>(1);
        // Mirrors the hh_workout_value clause: parent hh_workout, CASCADE on delete, NO ACTION on
        // update, workout_id referring to id.
        _foreignKeysWorkoutValueTable.add(new cp.b("hh_workout", "CASCADE", "NO ACTION", Arrays.asList("workout_id"), Arrays.asList("id")));
        final HashSet<cp.d> _indicesWorkoutValueTable = new HashSet<cp.d>(1);
        _indicesWorkoutValueTable.add(new cp.d("workout_value_ix_1", true, Arrays.asList("workout_id", "time", "year", "week", "month", "day", "type")));
        final cp _infoWorkoutValueTable = new cp("hh_workout_value", _columnsWorkoutValueTable, _foreignKeysWorkoutValueTable, _indicesWorkoutValueTable);
        final cp _existingWorkoutValueTable = cp.a(_db, "hh_workout_value");
        if (!_infoWorkoutValueTable.equals(_existingWorkoutValueTable)) {
          return new so.b(false, "hh_workout_value(hu.selronia.haylou.hello.db.WorkoutValueEntity).\n"
                  + " Expected:\n" + _infoWorkoutValueTable + "\n"
                  + " Found:\n" + _existingWorkoutValueTable);
        }
        // Reached only after all ten tables match, so a true result means every checked table
        // agreed.
        return new so.b(true, null);
      }

      @Override
      public void onPostMigrate(ip _db) {
      }
    }, "7f61b8fb8a33f6849a420b43fe82070d", "931f543cb34c0506a7882b5dce1d9236");
    // Both values come from fields of the configuration; only the context is checked for null, and
    // the name is passed on as it is.
    final Context _context = configuration.a_4;
    final String _name = configuration.a_5;
    // Throws before building jp.b, so a configuration without a context never reaches
    // configuration.a.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Bundles the context, the database name, the callback object and the fixed false flag into
    // the value handed to the factory.
    final jp.b _sqliteConfig = new jp.b(_context, _name, _openCallback, false);
    final jp _helper = configuration.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}

/*
 * Defines and checks the SQLite schema behind the notification store. It has a group table holding
 * per-group display, filter and correction settings. A per-package table and a find/replace table
 * each point at a group through group_id, with ON DELETE CASCADE. createOpenHelper wraps an
 * anonymous schema delegate, built with version 2, in a ManagedOpenHelper and asks config.factory
 * for the opener; the delegate creates or drops the tables, turns on foreign keys at every open
 * and compares the live schema with an expected description. createInvalidationTracker names the
 * same three tables, clearAllTables empties them in one transaction, and getDao lazily builds one
 * NotificationDao_Impl per database object.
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

import unnamed.BaseDatabase;
import unnamed.ChartMath;
import unnamed.DbConfig;
import unnamed.InvalidationTracker;
import unnamed.ManagedOpenHelper;
import unnamed.MigrationHelper;
import unnamed.NotificationDao;
import unnamed.NotificationDao_Impl;
import unnamed.SqliteDb;
import unnamed.SqliteOpener;
import unnamed.TableSchema;

public final class NotificationDatabase_Impl extends NotificationDatabase {
  /**
   * Assigned only by getDao; volatile so that getDao's unlocked null check sees an instance
   * another thread assigned inside the synchronized block.
   */
  public volatile NotificationDao _notificationDao;

  @Override
  public SqliteOpener createOpenHelper(DbConfig config) {
    // The anonymous delegate reads and writes the enclosing database's mCallbacks and mDatabase,
    // so each database instance builds its own delegate here.
    final ManagedOpenHelper.SchemaDelegate _openDelegate = new ManagedOpenHelper.SchemaDelegate(2) {
      @Override
      public void createAllTables(final SqliteDb _db) {
        // IF NOT EXISTS lets this run against a file that already has the table without failing.
        // Every column here, with its type, NOT NULL flag and DEFAULT (0, 'AUTO', 'NORMAL'), has a
        // matching entry in onValidateSchema. That method compares its description with what is
        // read back from the file, so the two have to be edited together.
        _db.execSql("CREATE TABLE IF NOT EXISTS `hh_notification_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `monitoring` INTEGER NOT NULL, `alert` TEXT NOT NULL, `text_app_name` INTEGER NOT NULL, `text_name` INTEGER NOT NULL, `text_title` INTEGER NOT NULL, `text_content` INTEGER NOT NULL, `text_big_content` INTEGER NOT NULL, `text_content_size` INTEGER NOT NULL, `display_time` INTEGER NOT NULL, `vibration_times` INTEGER NOT NULL DEFAULT 0, `immediate` INTEGER NOT NULL, `connecting` INTEGER NOT NULL, `reminder` INTEGER NOT NULL, `ongoing` INTEGER NOT NULL, `screen_off` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `wakelock` INTEGER NOT NULL, `group_display` TEXT NOT NULL DEFAULT 'AUTO', `group_order` TEXT NOT NULL DEFAULT 'NORMAL', `remove_device` INTEGER NOT NULL, `remove_watch` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `filter_title` INTEGER NOT NULL, `filter_content` INTEGER NOT NULL, `filter_regex` INTEGER NOT NULL, `filter_contains_text` TEXT, `filter_not_contains_text` TEXT, `correction` INTEGER NOT NULL, `correction_title` INTEGER NOT NULL, `correction_content` INTEGER NOT NULL, `correction_regex` INTEGER NOT NULL, `_order` INTEGER NOT NULL)");
        // The index name and its column order (monitoring, then _order) reappear in the expected
        // index set built during validation.
        _db.execSql("CREATE INDEX IF NOT EXISTS `notification_group_ix_1` ON `hh_notification_group` (`monitoring`, `_order`)");
        _db.execSql("CREATE TABLE IF NOT EXISTS `hh_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `_order` INTEGER NOT NULL, FOREIGN KEY(`group_id`) REFERENCES `hh_notification_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Because this index leads with group_id, it also covers the foreign key column that
        // SQLite searches when a deleted group's children cascade.
        _db.execSql("CREATE INDEX IF NOT EXISTS `notification_ix_1` ON `hh_notification` (`group_id`, `package_name`)");
        // Same cascade rule as the package table; find and replace are the only nullable columns
        // here, matching the false not-null flags given to them in validation.
        _db.execSql("CREATE TABLE IF NOT EXISTS `hh_notification_correction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `find` TEXT, `replace` TEXT, FOREIGN KEY(`group_id`) REFERENCES `hh_notification_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSql("CREATE INDEX IF NOT EXISTS `notification_correction_ix_1` ON `hh_notification_correction` (`group_id`)");
        // Bookkeeping table created alongside the data tables; it has no entity and
        // onValidateSchema does not check it.
        _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running createAllTables
        // again overwrites the stored string instead of adding a row. The string is the same
        // literal passed as the first hash argument to ManagedOpenHelper below.
        _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a8301a84883bab378e1296f4936104c')");
      }

      @Override
      public void dropAllTables(final SqliteDb _db) {
        // IF EXISTS keeps a partial or empty file from failing the drop; the bookkeeping table is
        // left in place.
        _db.execSql("DROP TABLE IF EXISTS `hh_notification_group`");
        _db.execSql("DROP TABLE IF EXISTS `hh_notification`");
        _db.execSql("DROP TABLE IF EXISTS `hh_notification_correction`");
        // Callbacks hear of the destructive migration only after all three tables are gone; a null
        // list skips notification.
        final List<? extends BaseDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SqliteDb _db) {
        // Only forwards to the registered callbacks, in list order; the tables themselves come
        // from createAllTables, which this method does not call.
        final List<? extends BaseDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SqliteDb _db) {
        // The connection is stored in the base class first, so the tracker setup and the callbacks
        // that follow run with mDatabase already set.
        mDatabase = _db;
        // Foreign key enforcement is a per-connection SQLite setting that starts off, so it is
        // turned on at every open. Without it, deleting a group would not cascade to its package
        // and correction rows.
        _db.execSql("PRAGMA foreign_keys = ON");
        // The invalidation tracker is set up for this connection before any user onOpen callback
        // runs.
        internalInitInvalidationTracker(_db);
        final List<? extends BaseDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SqliteDb _db) {
        // MigrationHelper.prepare runs on the database before migration steps; the matching
        // post-migration hook below is empty.
        MigrationHelper.prepare(_db);
      }

      @Override
      public void onPostMigrate(final SqliteDb _db) {
      }

      @Override
      public ManagedOpenHelper.ValidationResult onValidateSchema(final SqliteDb _db) {
        // Capacity 34 matches the column count of hh_notification_group: 33 entries are put
        // directly and _order is added by putAndCreateSet just below.
        final HashMap<String, TableSchema.Column> _columnsHhNotificationGroup = new HashMap<String, TableSchema.Column>(34);
        // Column arguments mirror the DDL. The third is true for NOT NULL columns and the fourth
        // is 1 for the primary key, 0 otherwise. The fifth is the DEFAULT expression as written in
        // SQL, or null when there is none.
        _columnsHhNotificationGroup.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHhNotificationGroup.put("name", new TableSchema.Column("name", "TEXT", true, 0, null, 1));
        _columnsHhNotificationGroup.put("monitoring", new TableSchema.Column("monitoring", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("alert", new TableSchema.Column("alert", "TEXT", true, 0, null, 1));
        _columnsHhNotificationGroup.put("text_app_name", new TableSchema.Column("text_app_name", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("text_name", new TableSchema.Column("text_name", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("text_title", new TableSchema.Column("text_title", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("text_content", new TableSchema.Column("text_content", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("text_big_content", new TableSchema.Column("text_big_content", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("text_content_size", new TableSchema.Column("text_content_size", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("display_time", new TableSchema.Column("display_time", "INTEGER", true, 0, null, 1));
        // Default given as the text "0", the same text as DEFAULT 0 in createAllTables.
        _columnsHhNotificationGroup.put("vibration_times", new TableSchema.Column("vibration_times", "INTEGER", true, 0, "0", 1));
        _columnsHhNotificationGroup.put("immediate", new TableSchema.Column("immediate", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("connecting", new TableSchema.Column("connecting", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("reminder", new TableSchema.Column("reminder", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("ongoing", new TableSchema.Column("ongoing", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("screen_off", new TableSchema.Column("screen_off", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("repeat", new TableSchema.Column("repeat", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("wakelock", new TableSchema.Column("wakelock", "INTEGER", true, 0, null, 1));
        // The default keeps its SQL quotes ("'AUTO'"), since it has to equal the DDL's DEFAULT
        // 'AUTO' text rather than the bare value.
        _columnsHhNotificationGroup.put("group_display", new TableSchema.Column("group_display", "TEXT", true, 0, "'AUTO'", 1));
        _columnsHhNotificationGroup.put("group_order", new TableSchema.Column("group_order", "TEXT", true, 0, "'NORMAL'", 1));
        _columnsHhNotificationGroup.put("remove_device", new TableSchema.Column("remove_device", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("remove_watch", new TableSchema.Column("remove_watch", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("filter", new TableSchema.Column("filter", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("filter_title", new TableSchema.Column("filter_title", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("filter_content", new TableSchema.Column("filter_content", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("filter_regex", new TableSchema.Column("filter_regex", "INTEGER", true, 0, null, 1));
        // The two filter text columns are the only nullable ones in this table, so their not-null
        // flag is false.
        _columnsHhNotificationGroup.put("filter_contains_text", new TableSchema.Column("filter_contains_text", "TEXT", false, 0, null, 1));
        _columnsHhNotificationGroup.put("filter_not_contains_text", new TableSchema.Column("filter_not_contains_text", "TEXT", false, 0, null, 1));
        _columnsHhNotificationGroup.put("correction", new TableSchema.Column("correction", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("correction_title", new TableSchema.Column("correction_title", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("correction_content", new TableSchema.Column("correction_content", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationGroup.put("correction_regex", new TableSchema.Column("correction_regex", "INTEGER", true, 0, null, 1));
        // Adds the last column and creates the foreign key set with the given capacity
        final HashSet<TableSchema.ForeignKey> _foreignKeysHhNotificationGroup = ChartMath.putAndCreateSet(_columnsHhNotificationGroup, "_order", new TableSchema.Column("_order", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableSchema.Index> _indicesHhNotificationGroup = new HashSet<TableSchema.Index>(1);
        _indicesHhNotificationGroup.add(new TableSchema.Index("notification_group_ix_1", false, Arrays.asList("monitoring", "_order")));
        final TableSchema _infoHhNotificationGroup = new TableSchema("hh_notification_group", _columnsHhNotificationGroup, _foreignKeysHhNotificationGroup, _indicesHhNotificationGroup);
        // Reads the table's actual columns, foreign keys and indices from the open file for
        // comparison.
        final TableSchema _existingHhNotificationGroup = TableSchema.read(_db, "hh_notification_group");
        // The first table that differs returns a failed result with an expected/found message, and
        // the remaining tables are not checked.
        if (! _infoHhNotificationGroup.equals(_existingHhNotificationGroup)) {
          return new ManagedOpenHelper.ValidationResult(false, ChartMath.mismatchMessage("hh_notification_group(hu.selronia.haylou.hello.db.NotificationGroupEntity).\n Expected:\n",
                  _infoHhNotificationGroup, "\n Found:\n", _existingHhNotificationGroup));
        }
        // Capacity 4 covers id, group_id, package_name and _order, the last added through
        // putAndCreateSet.
        final HashMap<String, TableSchema.Column> _columnsHhNotification = new HashMap<String, TableSchema.Column>(4);
        _columnsHhNotification.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHhNotification.put("group_id", new TableSchema.Column("group_id", "INTEGER", true, 0, null, 1));
        _columnsHhNotification.put("package_name", new TableSchema.Column("package_name", "TEXT", true, 0, null, 1));
        // The final argument 1 sizes the foreign key set for the single key added next.
        final HashSet<TableSchema.ForeignKey> _foreignKeysHhNotification = ChartMath.putAndCreateSet(_columnsHhNotification, "_order", new TableSchema.Column("_order", "INTEGER", true, 0, null, 1), 1);
        // Arguments follow the DDL clause: parent table, CASCADE for delete, NO ACTION for update,
        // then child column group_id mapped to parent column id.
        _foreignKeysHhNotification.add(new TableSchema.ForeignKey("hh_notification_group", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
        final HashSet<TableSchema.Index> _indicesHhNotification = new HashSet<TableSchema.Index>(1);
        _indicesHhNotification.add(new TableSchema.Index("notification_ix_1", false, Arrays.asList("group_id", "package_name")));
        final TableSchema _infoHhNotification = new TableSchema("hh_notification", _columnsHhNotification, _foreignKeysHhNotification, _indicesHhNotification);
        final TableSchema _existingHhNotification = TableSchema.read(_db, "hh_notification");
        if (! _infoHhNotification.equals(_existingHhNotification)) {
          return new ManagedOpenHelper.ValidationResult(false, ChartMath.mismatchMessage("hh_notification(hu.selronia.haylou.hello.db.NotificationEntity).\n Expected:\n",
                  _infoHhNotification, "\n Found:\n", _existingHhNotification));
        }
        // Four columns again: id, group_id, find and replace, with replace added through
        // putAndCreateSet.
        final HashMap<String, TableSchema.Column> _columnsHhNotificationCorrection = new HashMap<String, TableSchema.Column>(4);
        _columnsHhNotificationCorrection.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHhNotificationCorrection.put("group_id", new TableSchema.Column("group_id", "INTEGER", true, 0, null, 1));
        _columnsHhNotificationCorrection.put("find", new TableSchema.Column("find", "TEXT", false, 0, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysHhNotificationCorrection = ChartMath.putAndCreateSet(_columnsHhNotificationCorrection, "replace", new TableSchema.Column("replace", "TEXT", false, 0, null, 1), 1);
        _foreignKeysHhNotificationCorrection.add(new TableSchema.ForeignKey("hh_notification_group", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
        final HashSet<TableSchema.Index> _indicesHhNotificationCorrection = new HashSet<TableSchema.Index>(1);
        _indicesHhNotificationCorrection.add(new TableSchema.Index("notification_correction_ix_1", false, Arrays.asList("group_id")));
        final TableSchema _infoHhNotificationCorrection = new TableSchema("hh_notification_correction", _columnsHhNotificationCorrection, _foreignKeysHhNotificationCorrection, _indicesHhNotificationCorrection);
        final TableSchema _existingHhNotificationCorrection = TableSchema.read(_db, "hh_notification_correction");
        if (! _infoHhNotificationCorrection.equals(_existingHhNotificationCorrection)) {
          return new ManagedOpenHelper.ValidationResult(false, ChartMath.mismatchMessage("hh_notification_correction(hu.selronia.haylou.hello.db.NotificationCorrectionEntity).\n Expected:\n",
                  _infoHhNotificationCorrection, "\n Found:\n", _existingHhNotificationCorrection));
        }
        // Reached only when all three tables matched; success carries a null message.
        return new ManagedOpenHelper.ValidationResult(true, null);
      }
    };
    // The first string is the same literal stored in room_master_table by createAllTables; the
    // second is a separate value also handed to ManagedOpenHelper.
    final ManagedOpenHelper _openHelper = new ManagedOpenHelper(config, _openDelegate, "0a8301a84883bab378e1296f4936104c", "038d1bda432c6d0ecc14f081dd93ec80");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context throws here, after the delegate and ManagedOpenHelper exist but before the
    // factory is asked for an opener.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SqliteOpener.OpenerConfig _sqliteConfig = new SqliteOpener.OpenerConfig(_context, _name, _openHelper, false);
    // config.factory picks the concrete opener; this method only passes it the context, name and
    // ManagedOpenHelper.
    final SqliteOpener _helper = config.factory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the tracker gets no shadow tables and no views, only the three table
    // names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hh_notification_group","hh_notification","hh_notification_correction");
  }

  @Override
  public void clearAllTables() {
    // The thread check comes before the writable database is obtained.
    super.assertNotMainThread();
    final SqliteDb _db = super.getOpenHelper().getWritableDatabase();
    // Deferred foreign keys are always supported here
    final boolean _supportsDeferForeignKeys = true;
    try {
      // So the branch that switches foreign_keys off, and its matching switch back on after the
      // transaction, never runs.
      if (!_supportsDeferForeignKeys) {
        _db.execSql("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // SQLite resets defer_foreign_keys at each commit or rollback, so it postpones constraint
        // checks only until this transaction ends.
        _db.execSql("PRAGMA defer_foreign_keys = TRUE");
      }
      // Groups are deleted first. With foreign keys enabled in onOpen, this cascades to their
      // package and correction rows, and the two following DELETEs clear whatever remains.
      _db.execSql("DELETE FROM `hh_notification_group`");
      _db.execSql("DELETE FROM `hh_notification`");
      _db.execSql("DELETE FROM `hh_notification_correction`");
      // Marked successful only after all three deletes. If one throws, endTransaction in the
      // finally block ends the transaction without this mark and the deletes are rolled back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSql("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint and the VACUUM check sit in finally, so they also run after a rolled-back
      // clear; the checkpoint's cursor is closed unread.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, which is why it comes after endTransaction. It is
      // skipped while an outer transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSql("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // NotificationDao is listed with an empty list of type converter classes.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public NotificationDao getDao() {
    // Double-checked locking: once the field is set, every caller gets the same
    // NotificationDao_Impl and skips the lock.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }
}

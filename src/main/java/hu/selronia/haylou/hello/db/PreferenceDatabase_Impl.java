package hu.selronia.haylou.hello.db;

import android.content.Context;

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
import unnamed.PreferenceDao;
import unnamed.PreferenceDao_Impl;
import unnamed.SqliteDb;
import unnamed.SqliteOpener;
import unnamed.TableSchema;

public final class PreferenceDatabase_Impl extends PreferenceDatabase {
  /**
   * Assigned only by getPreferenceDao; volatile so its unlocked null check sees an instance set by
   * another thread.
   */
  public volatile PreferenceDao _preferenceDao;

  @Override
  public SqliteOpener createOpenHelper(DbConfig config) {
    final ManagedOpenHelper.SchemaDelegate _openDelegate = new ManagedOpenHelper.SchemaDelegate(1) {
      @Override
      public void createAllTables(final SqliteDb _db) {
        // key is the primary key and value_text the only nullable column; onValidateSchema expects
        // exactly these six columns with the same types and flags.
        _db.execSql("CREATE TABLE IF NOT EXISTS `hh_preference` (`key` TEXT NOT NULL, `type` TEXT NOT NULL, `value_text` TEXT, `value_integer` INTEGER NOT NULL, `value_real` REAL NOT NULL, `value_boolean` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row 42 is replaced on each run and holds the same literal passed first to
        // ManagedOpenHelper below.
        _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e5359bec7dcd9aeeb68f6b0ee1ca48f')");
      }

      @Override
      public void dropAllTables(final SqliteDb _db) {
        // Only hh_preference is dropped; callbacks hear of the destructive migration afterwards.
        _db.execSql("DROP TABLE IF EXISTS `hh_preference`");
        final List<? extends BaseDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SqliteDb _db) {
        final List<? extends BaseDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SqliteDb _db) {
        mDatabase = _db;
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
        MigrationHelper.prepare(_db);
      }

      @Override
      public void onPostMigrate(final SqliteDb _db) {
      }

      @Override
      public ManagedOpenHelper.ValidationResult onValidateSchema(final SqliteDb _db) {
        // Capacity 6 for the six columns: five are put here and value_boolean through
        // putAndCreateSet.
        final HashMap<String, TableSchema.Column> _columnsHhPreference = new HashMap<String, TableSchema.Column>(6);
        // The fourth argument 1 marks key as the primary key; it is TEXT, unlike the autoincrement
        // integer ids of the notification tables.
        _columnsHhPreference.put("key", new TableSchema.Column("key", "TEXT", true, 1, null, 1));
        _columnsHhPreference.put("type", new TableSchema.Column("type", "TEXT", true, 0, null, 1));
        _columnsHhPreference.put("value_text", new TableSchema.Column("value_text", "TEXT", false, 0, null, 1));
        _columnsHhPreference.put("value_integer", new TableSchema.Column("value_integer", "INTEGER", true, 0, null, 1));
        _columnsHhPreference.put("value_real", new TableSchema.Column("value_real", "REAL", true, 0, null, 1));
        // Adds the last column and creates the foreign key set with the given capacity
        final HashSet<TableSchema.ForeignKey> _foreignKeysHhPreference = ChartMath.putAndCreateSet(_columnsHhPreference, "value_boolean", new TableSchema.Column("value_boolean", "INTEGER", true, 0, null, 1), 0);
        // The DDL declares no index on this table, so the expected set is empty.
        final HashSet<TableSchema.Index> _indicesHhPreference = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoHhPreference = new TableSchema("hh_preference", _columnsHhPreference, _foreignKeysHhPreference, _indicesHhPreference);
        final TableSchema _existingHhPreference = TableSchema.read(_db, "hh_preference");
        // A mismatch returns a failed result with the expected and found schemas; otherwise
        // success with a null message.
        if (! _infoHhPreference.equals(_existingHhPreference)) {
          return new ManagedOpenHelper.ValidationResult(false, ChartMath.mismatchMessage("hh_preference(hu.selronia.haylou.hello.db.PreferenceEntity).\n Expected:\n",
                  _infoHhPreference, "\n Found:\n", _existingHhPreference));
        }
        return new ManagedOpenHelper.ValidationResult(true, null);
      }
    };
    // The first string is the same literal stored in room_master_table by createAllTables.
    final ManagedOpenHelper _openHelper = new ManagedOpenHelper(config, _openDelegate, "7e5359bec7dcd9aeeb68f6b0ee1ca48f", "2b2f0099d169c9bf8c286d810e11077f");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context throws before the factory is asked for an opener.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SqliteOpener.OpenerConfig _sqliteConfig = new SqliteOpener.OpenerConfig(_context, _name, _openHelper, false);
    final SqliteOpener _helper = config.factory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches only hh_preference, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hh_preference");
  }

  @Override
  public void clearAllTables() {
    // The thread check comes before the writable database is obtained.
    super.assertNotMainThread();
    final SqliteDb _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // A throw here leaves the transaction unmarked, so endTransaction rolls the delete back.
      _db.execSql("DELETE FROM `hh_preference`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run only after endTransaction, since VACUUM cannot run inside a
      // transaction. VACUUM is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSql("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PreferenceDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public PreferenceDao getPreferenceDao() {
    // Double-checked locking: once the field is set, every caller gets the same PreferenceDao_Impl
    // and skips the lock.
    if (_preferenceDao != null) {
      return _preferenceDao;
    } else {
      synchronized(this) {
        if(_preferenceDao == null) {
          _preferenceDao = new PreferenceDao_Impl(this);
        }
        return _preferenceDao;
      }
    }
  }
}

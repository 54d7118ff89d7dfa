/*
 * Implements the Room database that holds one table, audit_gap_events. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates that table at schema version 2.
 * createInvalidationTracker watches the table, clearAllTables empties it, and seldaTecEventDao
 * hands out one lazily built SeldaTecEventDaoImpl. Room calls the delegate methods itself while
 * opening the file, so RoomOpenHelper sets their order.
 */
package com.welsafen.mobile.seldatec.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class SeldaTecDatabase_Impl extends SeldaTecDatabase {
  /**
   * Volatile so that the double-checked creation in seldaTecEventDao hands other threads a fully
   * built DAO.
   */
  private volatile SeldaTecEventDao _seldaTecEventDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version. The first string passed after the delegate is the identity
    // hash, which createAllTables also stores and RoomOpenHelper compares against the stored one
    // on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and eventTimestamp is the sole primary key, so two events with
        // the same time cannot both be stored. The DAO's INSERT OR REPLACE makes the later one
        // overwrite the earlier.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audit_gap_events` (`username` TEXT NOT NULL, `filePath` TEXT NOT NULL, `size` INTEGER NOT NULL, `clientId` INTEGER NOT NULL, `systemProcessName` TEXT NOT NULL, `eventTimestamp` INTEGER NOT NULL, PRIMARY KEY(`eventTimestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eab557cce8db122d29f3e5ac1befddad')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drops the table before notifying callbacks of the destructive migration, so the
        // callbacks see the table already gone.
        _db.execSQL("DROP TABLE IF EXISTS `audit_gap_events`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // each callback's onOpen can already use the database through Room.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Describes the expected table: six non-null columns, eventTimestamp at primary-key
        // position 1 and the others at 0, and no foreign keys or indices. Any difference from what
        // TableInfo.read finds on disk fails validation, and the message contains both
        // descriptions.
        final HashMap<String, TableInfo.Column> _columnsSeldaTecEvents = new HashMap<String, TableInfo.Column>(6);
        _columnsSeldaTecEvents.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsSeldaTecEvents.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
        _columnsSeldaTecEvents.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsSeldaTecEvents.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, 1));
        _columnsSeldaTecEvents.put("systemProcessName", new TableInfo.Column("systemProcessName", "TEXT", true, 0, null, 1));
        _columnsSeldaTecEvents.put("eventTimestamp", new TableInfo.Column("eventTimestamp", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeldaTecEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeldaTecEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeldaTecEvents = new TableInfo("audit_gap_events", _columnsSeldaTecEvents, _foreignKeysSeldaTecEvents, _indicesSeldaTecEvents);
        final TableInfo _existingSeldaTecEvents = TableInfo.read(_db, "audit_gap_events");
        if (!_infoSeldaTecEvents.equals(_existingSeldaTecEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "audit_gap_events(com.welsafen.mobile.seldatec.repository.SeldaTecEvent).\n"
                  + " Expected:\n" + _infoSeldaTecEvents + "\n"
                  + " Found:\n" + _existingSeldaTecEvents);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eab557cce8db122d29f3e5ac1befddad", "d588e081781712d766da886efdce4e9b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory turns the file name and callback taken from Room's configuration into
    // the helper that opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only audit_gap_events is tracked, with no shadow tables or views, so observers registered on
    // that table name are told when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "audit_gap_events");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. The delete commits in its own transaction, and then the WAL
    // checkpoint and VACUUM reclaim space. VACUUM is skipped while an outer transaction is still
    // open, because SQLite refuses it inside one.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `audit_gap_events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * This schema has no automatic migrations, so this method and getRequiredAutoMigrationSpecs
   * return new empty collections.
   */
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<androidx.room.migration.Migration>();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's converter list comes from SeldaTecEventDaoImpl.getRequiredConverters, which is
    // empty.
    _typeConvertersMap.put(SeldaTecEventDao.class, SeldaTecEventDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SeldaTecEventDao seldaTecEventDao() {
    // Double-checked creation. The unlocked read serves the common case, and the second check
    // under the lock stops two threads that both saw null from each building a DAO.
    if (_seldaTecEventDao != null) {
      return _seldaTecEventDao;
    } else {
      synchronized(this) {
        if(_seldaTecEventDao == null) {
          _seldaTecEventDao = new SeldaTecEventDaoImpl(this);
        }
        return _seldaTecEventDao;
      }
    }
  }
}

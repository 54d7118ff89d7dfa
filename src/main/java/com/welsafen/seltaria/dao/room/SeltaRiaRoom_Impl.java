/*
 * Opens and describes a one-table SQLite database for Room at schema version 5. createOpenHelper
 * wraps a delegate that creates, drops and checks the SmartFolderDbModel table and forwards
 * lifecycle events to registered callbacks. The invalidation tracker watches that same table.
 * dao() lazily builds one SmartFolderDaoImpl that all threads share. clearAllTables empties the
 * table, then compacts the file.
 */
package com.welsafen.seltaria.dao.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SeltaRiaRoom_Impl extends SeltaRiaRoom {
  /**
   * Volatile so that the double-checked locking in dao() hands other threads a fully built
   * instance.
   */
  private volatile SmartFolderDao _seltaRiaRoomDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration config) {
    // The version 5 given here is compared with the version stored in the file to choose between
    // creating the schema and migrating it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Composite primary key: the same id can appear once for each userId. projectId is the
        // only column that allows NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SmartFolderDbModel` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `location` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `dismissCount` INTEGER NOT NULL, `altitude` TEXT NOT NULL, `lastUpload` INTEGER NOT NULL, `projectId` TEXT, `projectPath` TEXT NOT NULL, `uploadPath` TEXT NOT NULL, PRIMARY KEY(`id`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 with OR REPLACE keeps a single identity row, and its hash matches the
        // first hash passed to RoomOpenHelper below, so later opens recognise this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e569a2ca1780042e8b5ee36d028c0713')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `SmartFolderDbModel`");
        // The callback list may be null, and then no callback is notified.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback learns that the data was destroyed, in registration order, after the
            // table is dropped.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised and before the callbacks run, so
        // both see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Clears FTS sync triggers before migrating. This schema declares no shadow tables, so
        // nothing here depends on them.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Expected columns. The boolean is NOT NULL, and the following number is the position in
        // the primary key: 1 for id, 2 for userId, 0 for columns outside the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSmartFolderDbModel = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
        _columnsSmartFolderDbModel.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSmartFolderDbModel.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
        _columnsSmartFolderDbModel.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSmartFolderDbModel.put("isLocal", new androidx.room.util.TableInfo.Column("isLocal", "INTEGER", true, 0, null, 1));
        _columnsSmartFolderDbModel.put("location", new androidx.room.util.TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsSmartFolderDbModel.put("lastUpdated", new androidx.room.util.TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1));
        _columnsSmartFolderDbModel.put("dismissCount", new androidx.room.util.TableInfo.Column("dismissCount", "INTEGER", true, 0, null, 1));
        _columnsSmartFolderDbModel.put("altitude", new androidx.room.util.TableInfo.Column("altitude", "TEXT", true, 0, null, 1));
        _columnsSmartFolderDbModel.put("lastUpload", new androidx.room.util.TableInfo.Column("lastUpload", "INTEGER", true, 0, null, 1));
        _columnsSmartFolderDbModel.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", false, 0, null, 1));
        _columnsSmartFolderDbModel.put("projectPath", new androidx.room.util.TableInfo.Column("projectPath", "TEXT", true, 0, null, 1));
        _columnsSmartFolderDbModel.put("uploadPath", new androidx.room.util.TableInfo.Column("uploadPath", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSmartFolderDbModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSmartFolderDbModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSmartFolderDbModel = new androidx.room.util.TableInfo("SmartFolderDbModel", _columnsSmartFolderDbModel, _foreignKeysSmartFolderDbModel, _indicesSmartFolderDbModel);
        // Reads the table as it exists on disk so it can be compared with the expected definition.
        final androidx.room.util.TableInfo _existingSmartFolderDbModel = androidx.room.util.TableInfo.read(db, "SmartFolderDbModel");
        // Any difference in columns, types, nullability or key positions fails validation, and the
        // message includes both descriptions.
        if (!_infoSmartFolderDbModel.equals(_existingSmartFolderDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SmartFolderDbModel(com.welsafen.seltaria.dao.room.SmartFolderDbModel).\n"
                  + " Expected:\n" + _infoSmartFolderDbModel + "\n"
                  + " Found:\n" + _existingSmartFolderDbModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e569a2ca1780042e8b5ee36d028c0713", "cc1fd16a43af33ddcefdf32074107513");
    // The configured name and this callback go to the factory from the configuration, which builds
    // the real helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only SmartFolderDbModel is observed. There are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SmartFolderDbModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so observers see one change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SmartFolderDbModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file.
      // VACUUM runs only outside any enclosing transaction, because SQLite cannot vacuum inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Links the DAO class to the converters it needs, so Room can check that they were supplied.
    _typeConvertersMap.put(SmartFolderDao.class, SmartFolderDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    // No auto-migrations exist, so this set and the list below are empty.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<androidx.room.migration.Migration>();
  }

  @Override
  public SmartFolderDao dao() {
    // Fast path without a lock. The second null check inside the synchronized block stops two
    // threads from each creating an instance.
    if (_seltaRiaRoomDao != null) {
      return _seltaRiaRoomDao;
    } else {
      synchronized(this) {
        if(_seltaRiaRoomDao == null) {
          _seltaRiaRoomDao = new SmartFolderDaoImpl(this);
        }
        return _seltaRiaRoomDao;
      }
    }
  }
}

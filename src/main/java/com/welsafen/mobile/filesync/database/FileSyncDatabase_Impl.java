/*
 * Room database implementation for a single table, files_to_sync, at schema version 3.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens that
 * table, then hands the result to the configured SQLite helper factory. onOpen stores the live
 * database and starts invalidation tracking, which createInvalidationTracker sets up for
 * files_to_sync alone. clearAllTables empties the table inside a transaction and then compacts the
 * file. jaldaNexDao lazily builds one FileSyncDaoImpl per database instance and shares it across
 * threads.
 */
package com.welsafen.mobile.filesync.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileSyncDatabase_Impl extends FileSyncDatabase {
  // Volatile so that a thread taking the unlocked fast path in jaldaNexDao sees a fully built DAO,
  // not a partly constructed one.
  private volatile FileSyncDao _jaldaNexDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate's argument is the schema version. RoomOpenHelper uses it together with the two
    // hashes passed at the end to decide whether to create, migrate or only validate an existing
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Three columns are nullable (lastErrorCode, lastErrorMessage, uploadId), and id is the
        // sole primary key. This text must agree column by column with the TableInfo built in
        // onValidateSchema, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `files_to_sync` (`name` TEXT NOT NULL, `sourcePath` TEXT NOT NULL, `destinationPath` TEXT NOT NULL, `user` TEXT NOT NULL, `domain` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `status` INTEGER NOT NULL, `networkPolicy` INTEGER NOT NULL, `fileSyncType` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `lastErrorTimestamp` INTEGER NOT NULL, `errorCounter` INTEGER NOT NULL, `lastErrorCode` INTEGER, `lastErrorMessage` TEXT, `fileProgressSize` INTEGER NOT NULL, `successTimestamp` INTEGER NOT NULL, `addedTimestamp` INTEGER NOT NULL, `showOnBottomBar` INTEGER NOT NULL, `dismissed` INTEGER NOT NULL, `localEid` TEXT NOT NULL, `cloudEid` TEXT NOT NULL, `eid` TEXT NOT NULL, `uploadId` TEXT, `isFromOfflineSync` INTEGER NOT NULL, `isSourceFileEncrypted` INTEGER NOT NULL, `isAutoUpdate` INTEGER NOT NULL, `headers` TEXT NOT NULL, `id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash, so a later open can compare it against the hash that
        // createOpenHelper passes in.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '057b3c696701c29dee00257748ff9e9b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped before the callbacks run, so each onDestructiveMigration callback
        // sees a database without files_to_sync.
        _db.execSQL("DROP TABLE IF EXISTS `files_to_sync`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialised and before any
        // callback runs, so both can already use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Any FTS sync triggers are removed before migration steps alter tables, so they cannot
        // fire against a half-migrated schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape holds 29 columns, matching the CREATE statement. The boolean marks
        // NOT NULL, and the integer is the position in the primary key, where 0 means not part of
        // it.
        final HashMap<String, TableInfo.Column> _columnsFilesToSync = new HashMap<String, TableInfo.Column>(29);
        _columnsFilesToSync.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("sourcePath", new TableInfo.Column("sourcePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("destinationPath", new TableInfo.Column("destinationPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("networkPolicy", new TableInfo.Column("networkPolicy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("fileSyncType", new TableInfo.Column("fileSyncType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("lastErrorTimestamp", new TableInfo.Column("lastErrorTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("errorCounter", new TableInfo.Column("errorCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("lastErrorCode", new TableInfo.Column("lastErrorCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("lastErrorMessage", new TableInfo.Column("lastErrorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("fileProgressSize", new TableInfo.Column("fileProgressSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("successTimestamp", new TableInfo.Column("successTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("addedTimestamp", new TableInfo.Column("addedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("showOnBottomBar", new TableInfo.Column("showOnBottomBar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("dismissed", new TableInfo.Column("dismissed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("localEid", new TableInfo.Column("localEid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("cloudEid", new TableInfo.Column("cloudEid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("eid", new TableInfo.Column("eid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("uploadId", new TableInfo.Column("uploadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("isFromOfflineSync", new TableInfo.Column("isFromOfflineSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("isSourceFileEncrypted", new TableInfo.Column("isSourceFileEncrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("isAutoUpdate", new TableInfo.Column("isAutoUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("headers", new TableInfo.Column("headers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 makes id the first and only key column.
        _columnsFilesToSync.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilesToSync.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices. An index added to the live table
        // would therefore make the equality check below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilesToSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilesToSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilesToSync = new TableInfo("files_to_sync", _columnsFilesToSync, _foreignKeysFilesToSync, _indicesFilesToSync);
        // Reads the columns, keys and indices actually present in the open database, to compare
        // with the expected TableInfo.
        final TableInfo _existingFilesToSync = TableInfo.read(_db, "files_to_sync");
        if (!_infoFilesToSync.equals(_existingFilesToSync)) {
          // A failed result carries both table descriptions in its message, so a mismatched column
          // shows up as a difference between Expected and Found.
          return new RoomOpenHelper.ValidationResult(false, "files_to_sync(com.welsafen.mobile.filesync.database.JaldaNex).\n"
                  + " Expected:\n" + _infoFilesToSync + "\n"
                  + " Found:\n" + _existingFilesToSync);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "057b3c696701c29dee00257748ff9e9b", "703097d756a221e44840bb6c7165dc64");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the DatabaseConfiguration, so the database name and the callback are
    // the only settings chosen here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps mean there are no FTS shadow tables and no views, so only changes to
    // files_to_sync notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "files_to_sync");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, because the delete, checkpoint and VACUUM below all run
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `files_to_sync`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction, so the delete is committed before the WAL is
      // written back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If a caller's outer transaction is still open
      // after endTransaction, the compaction is skipped but the rows are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO class maps to whatever converter list FileSyncDaoImpl declares, so Room can check
    // those converters when building the database.
    _typeConvertersMap.put(FileSyncDao.class, FileSyncDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A fresh empty set is returned on each call, so no auto-migration spec instances are
    // required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FileSyncDao jaldaNexDao() {
    // Double-checked locking: the first read avoids the lock once the DAO exists, and the second
    // read inside the lock prevents two threads from each creating one.
    if (_jaldaNexDao != null) {
      return _jaldaNexDao;
    } else {
      synchronized(this) {
        if(_jaldaNexDao == null) {
          _jaldaNexDao = new FileSyncDaoImpl(this);
        }
        return _jaldaNexDao;
      }
    }
  }
}

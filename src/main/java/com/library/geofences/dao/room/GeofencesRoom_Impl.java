/*
 * Room database implementation for a single table, GeofenceDataDbo. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops and validates that table at schema version 1, then
 * passes the callback to the configured SQLite helper factory. The invalidation tracker watches
 * the same table, clearAllTables empties it, and dao lazily builds one shared GeofenceDataDaoImpl
 * bound to this database. The column list in createAllTables must stay in step with the expected
 * TableInfo in onValidateSchema, or opening an existing database fails validation.
 */
package com.library.geofences.dao.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class GeofencesRoom_Impl extends GeofencesRoom {
    /**
     * Volatile, so a DAO published by the locked branch of dao() is seen fully built by threads
     * that take the unlocked fast path.
     */
    private volatile GeofenceDao _geofencesRoomDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first identity string passed after this delegate is the same value written into
        // room_master_table below, so a change to one must be matched in the other.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Nullability here must agree with the notNull flags in onValidateSchema:
                // lastTransition and lastNotified are the only nullable columns, and id is the
                // single-column primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GeofenceDataDbo` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `lastTransition` TEXT, `status` TEXT NOT NULL, `lastNotified` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is fixed and INSERT OR REPLACE overwrites it, so the master table
                // holds one identity row at most.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82dc6c3df6e3777d33ecc062e264a846')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the data table is dropped here; room_master_table is left in place, and
                // registered callbacks are told about the destructive migration afterwards.
                _db.execSQL("DROP TABLE IF EXISTS `GeofenceDataDbo`");
                // mCallbacks is null when no callbacks were registered, so the loops are skipped
                // in that case.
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
                // The database is stored before the invalidation tracker and callbacks run, so
                // both can use it during their own open handling.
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
                // FTS sync triggers are removed before any migration runs so that they cannot fire
                // against tables that are being changed.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing to restore after migrating, because this schema declares no FTS tables.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, type, notNull, primary-key position and default
                // value; for example id is TEXT, not null and position 1, while every other column
                // has position 0.
                final HashMap<String, TableInfo.Column> _columnsGeofenceDataDbo = new HashMap<String, TableInfo.Column>(7);
                _columnsGeofenceDataDbo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeofenceDataDbo.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeofenceDataDbo.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeofenceDataDbo.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeofenceDataDbo.put("lastTransition", new TableInfo.Column("lastTransition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeofenceDataDbo.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeofenceDataDbo.put("lastNotified", new TableInfo.Column("lastNotified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The sets of expected foreign keys and indices are empty, so an existing table
                // that has an index or a foreign key would not be equal and would fail validation.
                final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceDataDbo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGeofenceDataDbo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGeofenceDataDbo = new TableInfo("GeofenceDataDbo", _columnsGeofenceDataDbo, _foreignKeysGeofenceDataDbo, _indicesGeofenceDataDbo);
                // The live table layout is read from the open database and compared as a whole
                // against the expected layout.
                final TableInfo _existingGeofenceDataDbo = TableInfo.read(_db, "GeofenceDataDbo");
                if (! _infoGeofenceDataDbo.equals(_existingGeofenceDataDbo)) {
                    // The failure result carries both the expected and the found table
                    // descriptions so the mismatch can be seen in the error RoomOpenHelper
                    // reports.
                    return new RoomOpenHelper.ValidationResult(false, "GeofenceDataDbo(com.library.geofences.dao.room.GeofenceDataDbo).\n"
                            + " Expected:\n" + _infoGeofenceDataDbo + "\n"
                            + " Found:\n" + _existingGeofenceDataDbo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "82dc6c3df6e3777d33ecc062e264a846", "7917ac941704ad62085b64bd8aed3351");
        // The database name comes from the Room configuration; with SupportSQLiteOpenHelper a null
        // name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The maps are empty because there are no FTS shadow tables and no views, so
        // GeofenceDataDbo is the only table tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GeofenceDataDbo");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the delete and VACUUM below can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction; the finally block ends it even if the delete
            // throws, and the delete is rolled back if it was not marked successful.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `GeofenceDataDbo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint is taken after the transaction ends, and VACUUM runs only
            // outside any enclosing transaction, because SQLite rejects VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public GeofenceDao dao() {
        // Double-checked locking: the second null check inside the lock stops two racing threads
        // from each creating a DAO.
        if (_geofencesRoomDao != null) {
            return _geofencesRoomDao;
        } else {
            synchronized(this) {
                if(_geofencesRoomDao == null) {
                    _geofencesRoomDao = new GeofenceDataDaoImpl(this);
                }
                return _geofencesRoomDao;
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
        Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so a new empty list is returned.
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers the type converters that the DAO implementation reports it needs, keyed by the
        // DAO interface.
        _typeConvertersMap.put(GeofenceDao.class, GeofenceDataDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}

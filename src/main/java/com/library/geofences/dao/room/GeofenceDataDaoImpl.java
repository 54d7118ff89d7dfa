/*
 * Stores geofence records in Room and reads them back through suspend calls: each public method
 * hands a Callable to CoroutinesRoom.execute, writes run inside a transaction, and reads go
 * through two helpers, query for rows and count for yes-or-no checks. Enum and date fields pass
 * through GeofencesRoom.TypeConverters, which is fetched once from the database and cached.
 * createOrUpdate replaces any row with the same id, delete removes one row by id, and the reads
 * filter by id or by the stored transition.
 */
package com.library.geofences.dao.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import geofence.GeofenceStatus;
import geofence.GeofenceTransition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the table that GeofencesRoom_Impl creates (`GeofenceDataDbo`). Upserts are written
 * as INSERT OR REPLACE on the primary key id.
 */
@SuppressWarnings("unchecked")
public final class GeofenceDataDaoImpl implements GeofenceDao {
  /**
   * This column order fixes the bind indexes 1 to 7 in the upsert and, because reads use SELECT *,
   * the cursor indexes 0 to 6 in query; the table must keep the same order.
   */
  private static final String COLUMNS = "`id`,`latitude`,`longitude`,`radius`,`lastTransition`,`status`,`lastNotified`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GeofenceDataDbo> __upsertionAdapterOfGeofenceDataDbo;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private GeofencesRoom.TypeConverters __typeConverters;

  public GeofenceDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfGeofenceDataDbo = new EntityInsertionAdapter<GeofenceDataDbo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GeofenceDataDbo` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeofenceDataDbo value) {
        stmt.bindString(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getRadius());
        // The transition and timestamp columns take NULL when their converter returns null; the
        // status, bound below with bindString, needs a non-null converter result.
        final String _transition = __typeConverters().fromGeofenceTransition(value.getLastTransition());
        if (_transition == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _transition);
        }
        stmt.bindString(6, __typeConverters().fromGeofenceStatus(value.getStatus()));
        final Long _notified = __typeConverters().toTimestamp(value.getLastNotified());
        if (_notified == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _notified);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GeofenceDataDbo` WHERE id = ?";
      }
    };
  }

  /**
   * Synchronized so that threads arriving together get the same instance; the converter comes from
   * the database rather than being created here.
   */
  private synchronized GeofencesRoom.TypeConverters __typeConverters() {
    if (__typeConverters == null) {
      __typeConverters = __db.getTypeConverter(GeofencesRoom.TypeConverters.class);
    }
    return __typeConverters;
  }

  @Override
  public Object createOrUpdate(final GeofenceDataDbo entity, final Continuation<? super Unit> $completion) {
    // A single entity goes through the list path, so it gets the same transaction handling.
    return createOrUpdate(Arrays.asList(entity), $completion);
  }

  @Override
  public Object createOrUpdate(final List<GeofenceDataDbo> entities, final Continuation<? super Unit> $completion) {
    // With true, Room runs the block on its transaction executor; the block opens the transaction
    // itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities go in one transaction: if any insert throws, setTransactionSuccessful is
          // skipped and endTransaction rolls back the whole batch.
          __upsertionAdapterOfGeofenceDataDbo.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<GeofenceDataDbo>> $completion) {
    return query("SELECT * FROM `GeofenceDataDbo`", null, false, $completion);
  }

  @Override
  public Object getAll(final GeofenceTransition transition, final Continuation<? super List<GeofenceDataDbo>> $completion) {
    return query("SELECT * FROM `GeofenceDataDbo` WHERE lastTransition = ?",
        __typeConverters().fromGeofenceTransition(transition), false, $completion);
  }

  /** Null when no row has this id. */
  @Override
  public Object get(final String id, final Continuation<? super GeofenceDataDbo> $completion) {
    return query("SELECT * FROM `GeofenceDataDbo` WHERE id = ?", id, true, $completion);
  }

  @Override
  public Object exists(final String id, final Continuation<? super Boolean> $completion) {
    // The query yields 1 or 0, which count turns into true or false.
    return count("SELECT count(*) > 0 FROM `GeofenceDataDbo` WHERE id = ?", id, $completion);
  }

  @Override
  public Object existAny(final GeofenceTransition transition, final Continuation<? super Boolean> $completion) {
    return count("SELECT count(*) > 0 FROM `GeofenceDataDbo` WHERE lastTransition = ?",
        __typeConverters().fromGeofenceTransition(transition), $completion);
  }

  @Override
  public Object delete(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released in the outer finally, so it goes back to the shared pool even
        // when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindString(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  /** A null argument binds NULL, so `= ?` then matches no row. With firstOnly the result is the
   * first row or null instead of the list. */
  private Object query(final String sql, final String arg, final boolean firstOnly, final Continuation $completion) {
    // A query can have at most one placeholder: SQL containing "?" gets exactly one bound
    // argument, and SQL without it gets none.
    final boolean _hasArg = sql.contains("?");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, _hasArg ? 1 : 0);
    if (_hasArg) {
      if (arg == null) _statement.bindNull(1); else _statement.bindString(1, arg);
    }
    // The signal lets Room cancel the read when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor's row count; for example, three matching rows give a
          // list with capacity three.
          final List<GeofenceDataDbo> _result = new ArrayList<GeofenceDataDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _transition = _cursor.isNull(4) ? null : _cursor.getString(4);
            // Indexes follow COLUMNS: 4 is lastTransition and 6 is lastNotified, both read as null
            // when the column is SQL NULL; 5, the status, is read as a string.
            final Date _notified = __typeConverters().fromTimestamp(_cursor.isNull(6) ? null : _cursor.getLong(6));
            _result.add(new GeofenceDataDbo(_cursor.getString(0), _cursor.getDouble(1), _cursor.getDouble(2),
                _cursor.getFloat(3), __typeConverters().toGeofenceTransition(_transition),
                __typeConverters().toGeofenceStatus(_cursor.getString(5)), _notified));
          }
          // For get, a missing id gives null; for the list reads, no rows give an empty list.
          if (firstOnly) return _result.isEmpty() ? null : _result.get(0);
          return _result;
        } finally {
          // The cursor closes before the statement goes back to the pool, on success and on
          // failure alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private Object count(final String sql, final String arg, final Continuation<? super Boolean> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    if (arg == null) _statement.bindNull(1); else _statement.bindString(1, arg);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty cursor gives false; otherwise the first column decides, with 0 meaning no
          // matching row.
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Lists the converter class Room must be able to supply for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(GeofencesRoom.TypeConverters.class);
  }
}

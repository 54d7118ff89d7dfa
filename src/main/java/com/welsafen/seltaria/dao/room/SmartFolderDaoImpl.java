/*
 * Stores smart folder rows in the SmartFolderDbModel table, scoped by user id. Writes go through
 * an insert-or-replace adapter, deletes through one reusable prepared statement, and reads through
 * per-call queries whose cursors __readRows maps back to models. Every public method wraps its
 * work in a Callable run by CoroutinesRoom.execute, so it suspends and returns its result through
 * the Continuation. Writes pass true for the transaction flag; reads pass false and a cancellation
 * signal. Location, dates and altitude are converted by one lazily fetched TypeConverters instance
 * used for both binding and reading, so the write and read conversions must stay inverse to each
 * other.
 */
package com.welsafen.seltaria.dao.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsafen.seltaria.dao.Region;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class SmartFolderDaoImpl implements SmartFolderDao {
  /**
   * The database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Replaces any row with the same (id, userId) key.
   */
  private final EntityInsertionAdapter<SmartFolderDbModel> __insertionAdapterOfSmartFolderDbModel;

  /**
   * A single statement is reused across calls: acquire hands it out and release gives it back, so
   * each delete releases it in a finally block even when the delete fails.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Provided by the database (addTypeConverter), read on first use.
   */
  private SeltaRiaRoom.TypeConverters __typeConverters;

  /**
   * Only the SQL text and the binding code are supplied here; the statements themselves are
   * managed by the adapter and the shared statement.
   */
  public SmartFolderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSmartFolderDbModel = new EntityInsertionAdapter<SmartFolderDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SmartFolderDbModel` (`id`,`userId`,`name`,`isLocal`,`location`,`lastUpdated`,`dismissCount`,`altitude`,`lastUpload`,`projectId`,`projectPath`,`uploadPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SmartFolderDbModel value) {
        // Bind positions 1 to 12 follow the column list in createQuery one for one; changing the
        // order on only one side would put values into the wrong columns.
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindString(3, value.getName());
        // isLocal is stored as 1 or 0, and __readRows turns it back with != 0.
        stmt.bindLong(4, value.isLocal() ? 1 : 0);
        // These four values are bound with no null check, unlike projectId below. So the
        // converters must return non-null values for location, lastUpdated, altitude and
        // lastUpload.
        stmt.bindString(5, __typeConverters().fromPlaceDefinition(value.getLocation()));
        stmt.bindLong(6, __typeConverters().toTimestamp(value.getLastUpdated()));
        stmt.bindLong(7, value.getDismissCount());
        stmt.bindString(8, __typeConverters().fromPair(value.getAltitude()));
        stmt.bindLong(9, __typeConverters().toTimestamp(value.getLastUpload()));
        // projectId is the one column bound as SQL NULL when absent; __readRows checks isNull for
        // it and passes null back.
        if (value.getProjectId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProjectId());
        }
        stmt.bindString(11, value.getProjectPath());
        stmt.bindString(12, value.getUploadPath());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SmartFolderDbModel WHERE id == ? AND userId == ?";
      }
    };
  }

  /**
   * synchronized so that threads calling this at the same time fetch and store a single instance;
   * after the first call the cached converter is returned.
   */
  private synchronized SeltaRiaRoom.TypeConverters __typeConverters() {
    if (__typeConverters == null) {
      __typeConverters = __db.getTypeConverter(SeltaRiaRoom.TypeConverters.class);
    }
    return __typeConverters;
  }

  @Override
  public Object createOrUpdate(final SmartFolderDbModel smartFolder,
      final Continuation<? super Unit> continuation) {
    // setTransactionSuccessful is reached only if insert returns, so an exception skips it and
    // endTransaction rolls the insert back. Unit.INSTANCE is the result the suspending caller
    // receives.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSmartFolderDbModel.insert(smartFolder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final long userId, final String id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id and userId are bound before the transaction opens, and the statement is released
        // only after endTransaction. When no row matches, zero rows are deleted and the call still
        // succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindString(1, id);
        _stmt.bindLong(2, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final long userId, final String id,
      final Continuation<? super SmartFolderDbModel> continuation) {
    // The query and its arguments are bound before the Callable runs; the finally block below
    // releases the statement once the cursor has been read.
    final String _sql = "SELECT * FROM SmartFolderDbModel WHERE id == ? AND userId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, id);
    _statement.bindLong(2, userId);
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SmartFolderDbModel>() {
      @Override
      public SmartFolderDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No row gives null.
          final List<SmartFolderDbModel> _rows = __readRows(_cursor);
          // Only the first row is returned, even if the cursor holds more.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final long userId,
      final Continuation<? super List<SmartFolderDbModel>> continuation) {
    // Returns every row for the user in the order SQLite yields them; with no rows the result is
    // an empty list, not null.
    final String _sql = "SELECT * FROM SmartFolderDbModel WHERE userId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SmartFolderDbModel>>() {
      @Override
      public List<SmartFolderDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readRows(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object exists(final long userId, final String id,
      final Continuation<? super Boolean> continuation) {
    // The EXISTS query returns exactly one row holding 0 or 1. moveToFirst still guards the read,
    // and false is returned if there is no row.
    final String _sql = "SELECT EXISTS(SELECT * FROM SmartFolderDbModel WHERE id == ? AND userId == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, id);
    _statement.bindLong(2, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Shared by get and getAll. Each column index is looked up by name once per cursor, so the
   * column order of SELECT * does not matter, and a missing column throws before any row is read.
   * The list is presized with getCount, then filled by walking the cursor from its start.
   */
  private List<SmartFolderDbModel> __readRows(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
    final int _cursorIndexOfDismissCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissCount");
    final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
    final int _cursorIndexOfLastUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpload");
    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
    final int _cursorIndexOfProjectPath = CursorUtil.getColumnIndexOrThrow(_cursor, "projectPath");
    final int _cursorIndexOfUploadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadPath");
    final List<SmartFolderDbModel> _result = new ArrayList<SmartFolderDbModel>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // Each row is decoded through the same converters the insert adapter used, reversing the
      // location, date and altitude formats written by bind.
      final Region _location = __typeConverters().toPlaceDefinition(_cursor.getString(_cursorIndexOfLocation));
      final Date _lastUpdated = __typeConverters().fromTimestamp(_cursor.getLong(_cursorIndexOfLastUpdated));
      final Pair<Double, Double> _altitude = __typeConverters().toPair(_cursor.getString(_cursorIndexOfAltitude));
      final Date _lastUpload = __typeConverters().fromTimestamp(_cursor.getLong(_cursorIndexOfLastUpload));
      // projectId is the only column checked for NULL; the other string columns are read as-is.
      final String _projectId = _cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId);
      _result.add(new SmartFolderDbModel(_cursor.getString(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfUserId),
          _cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfIsLocal) != 0, _location, _lastUpdated,
          _cursor.getInt(_cursorIndexOfDismissCount), _altitude, _lastUpload, _projectId,
          _cursor.getString(_cursorIndexOfProjectPath), _cursor.getString(_cursorIndexOfUploadPath)));
    }
    return _result;
  }

  /**
   * Names the converter class the database must be given. __typeConverters fetches its instance by
   * this same class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(SeltaRiaRoom.TypeConverters.class);
  }
}

/*
 * Implements SeldaTecEventDao against audit_gap_events with Room and RxJava. insert writes one
 * event, delete removes the oldest events whose username matches a LIKE pattern, and get reads the
 * oldest matching events. Each method returns a deferred Completable or Single, so no SQL runs
 * until it is subscribed. Each write runs in its own transaction on the shared RoomDatabase.
 */
package com.welsafen.mobile.seldatec.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SeldaTecEventDaoImpl implements SeldaTecEventDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused for every insert. Its statement binds the six columns in the
   * order listed in its query.
   */
  private final EntityInsertionAdapter<SeldaTecEvent> __insertionAdapterOfSeldaTecEvent;

  /**
   * Used by delete, which acquires it per call and releases it afterwards, so the compiled
   * statement is reused when it is free.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SeldaTecEventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeldaTecEvent = new EntityInsertionAdapter<SeldaTecEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `audit_gap_events` (`username`,`filePath`,`size`,`clientId`,`systemProcessName`,`eventTimestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, SeldaTecEvent value) {
        // Null strings are bound as SQL NULL. The table declares these columns NOT NULL, so such
        // an event fails to insert and the Completable reports the error.
        if (value.getUsername() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUsername());
        }
        if (value.getFilePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFilePath());
        }
        statement.bindLong(3, value.getSize());
        statement.bindLong(4, value.getClientId());
        if (value.getSystemProcessName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSystemProcessName());
        }
        statement.bindLong(6, value.getEventTimestamp());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks the first limit matching rows in ascending eventTimestamp order, and
        // the outer DELETE removes the rows with those timestamps. With matching stamps 10, 20, 30
        // and 40 and limit 3, rows 10, 20 and 30 go. Because eventTimestamp is the primary key, no
        // other row can share a selected stamp.
        final String _query = "DELETE FROM audit_gap_events WHERE eventTimestamp IN (SELECT eventTimestamp FROM audit_gap_events WHERE username  LIKE ? ORDER BY eventTimestamp LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final SeldaTecEvent seldaTecEvent) {
    // fromCallable defers the work until subscription. endTransaction in finally rolls the insert
    // back if it threw before setTransactionSuccessful.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSeldaTecEvent.insert(seldaTecEvent);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final String domainQuery, final int limit) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Bound inside call, so each subscription binds its own arguments. The outer finally
        // releases the statement even when the delete throws, and the returned Integer is the
        // number of rows deleted.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (domainQuery == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, domainQuery);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<SeldaTecEvent>> get(final String username, final int limit) {
    // Unlike insert and delete, this query is acquired and bound when get is called, not on
    // subscription. A null username binds NULL, which LIKE never matches, so the result is an
    // empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM audit_gap_events WHERE username LIKE ? ORDER BY eventTimestamp LIMIT ?", 2);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<SeldaTecEvent>>() {
      @Override
      public List<SeldaTecEvent> call() throws Exception {
        // Runs on each subscription. Columns are looked up by name, and rows come back oldest
        // first because of ORDER BY eventTimestamp.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfSystemProcessName = CursorUtil.getColumnIndexOrThrow(_cursor, "systemProcessName");
          final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimestamp");
          final List<SeldaTecEvent> _result = new ArrayList<SeldaTecEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SeldaTecEvent _item;
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final String _tmpSystemProcessName;
            if (_cursor.isNull(_cursorIndexOfSystemProcessName)) {
              _tmpSystemProcessName = null;
            } else {
              _tmpSystemProcessName = _cursor.getString(_cursorIndexOfSystemProcessName);
            }
            final long _tmpEventTimestamp;
            _tmpEventTimestamp = _cursor.getLong(_cursorIndexOfEventTimestamp);
            _item = new SeldaTecEvent(_tmpUsername,_tmpFilePath,_tmpSize,_tmpClientId,_tmpSystemProcessName,_tmpEventTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when the garbage collector finalizes this Callable,
        // not when the Single completes.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because the event's fields are only Strings and longs.
    // SeldaTecDatabase_Impl.getRequiredTypeConverters reports this list.
    return Collections.emptyList();
  }
}

/*
 * Writes, changes and reads rows of the SQLite table files_to_sync through Room, and offers each
 * operation either as an RxJava Completable, Single or Flowable or as a Kotlin suspending call
 * that takes a Continuation. The constructor builds the insert, delete and update adapters and the
 * fixed-SQL shared statements once; each write method runs an adapter or an acquired shared
 * statement inside a database transaction, binding arguments in placeholder order. Read methods
 * take a pooled RoomSQLiteQuery, walk the cursor row by row and turn stored integers and strings
 * back into enums, flags and headers through one shared FileSyncConverters instance. The Rx
 * methods run no SQL until they are subscribed, and the Flowable ones run their query again
 * whenever Room reports that files_to_sync changed.
 */
package com.welsafen.mobile.filesync.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.upload.CustomHeaders;

import com.welsafen.commons.models.jaldanex.FileSyncStatus;
import com.welsafen.commons.models.jaldanex.FileSyncType;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Column order is spelled out in several places that have to agree: the INSERT column list with
 * its bind positions 1 to 29, the UPDATE SET list with the same positions plus the WHERE id at 30,
 * the fixed-column readers that build JaldaNex or JaldaNexCommand, and the lenient reader near the
 * end. Adding, renaming or moving a column of files_to_sync means changing every one of them
 * together, because a mismatch in a String position compiles without complaint and quietly stores
 * one field in another column.
 */
@SuppressWarnings("unchecked")
public final class FileSyncDaoImpl implements FileSyncDao {
  /**
   * The database every adapter and statement below is bound to; each write method begins and ends
   * its transaction on this object, so the adapter or statement it runs takes part in that
   * transaction.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE built in the constructor; the Rx and suspending insert methods
   * share it, for one row or for a list, and it turns a JaldaNex into 29 bound values.
   */
  private final EntityInsertionAdapter<JaldaNex> __insertionAdapterOfJaldaNex;

  /**
   * Deletes by the entity's id alone; its bind reads only getId, so every other field of the
   * JaldaNex passed in is ignored and may be stale.
   */
  private final EntityDeletionOrUpdateAdapter<JaldaNex> __deletionAdapterOfJaldaNex;

  /**
   * Rewrites all 29 columns of the row whose id equals the entity's id, taking the new values from
   * the whole entity.
   */
  private final EntityDeletionOrUpdateAdapter<JaldaNex> __updateAdapterOfJaldaNex;

  /**
   * Each shared statement holds one fixed SQL string and is reused between calls: a caller
   * acquires it, binds, executes and then releases it so the next caller can take it again. A
   * caller that skipped release would leave the statement marked in use, and later calls would
   * have to compile fresh copies of the same SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfCancelAllWaiting;

  private final SharedSQLiteStatement __preparedStmtOfRestoreToDefault;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadId;

  private final SharedSQLiteStatement __preparedStmtOfSetAsDismissed;

  private final SharedSQLiteStatement __preparedStmtOfDismissAllCompletedFiles;

  private final SharedSQLiteStatement __preparedStmtOfDismissAllErroredFiles;

  private final SharedSQLiteStatement __preparedStmtOfNotificationDismissAllCompletedFiles;

  /**
   * One converter instance serves every bind and every read in this class. Status, network policy
   * and sync type are stored as the integers it produces and headers as the text it produces, so
   * the write and read mappings must stay in step or rows written earlier will read back as
   * different values.
   */
  private final FileSyncConverters __fileSyncDatabaseConverters = new FileSyncConverters();

  /**
   * Only builds objects; no SQL runs here. Each createQuery below supplies its SQL when a
   * statement is acquired, so a typo in one of these strings surfaces only when that particular
   * method is first used, not at construction.
   */
  public FileSyncDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJaldaNex = new EntityInsertionAdapter<JaldaNex>(__db) {
      @Override
      public String createQuery() {
        // Twenty-nine columns and twenty-nine placeholders; bind below fills positions 1 to 29 in
        // exactly this column order. OR REPLACE means that a new row clashing with a stored one on
        // the primary key or another unique constraint removes the stored row and takes its place,
        // so re-inserting a record with the same key overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `files_to_sync` (`name`,`sourcePath`,`destinationPath`,`user`,`domain`,`fileSize`,`status`,`networkPolicy`,`fileSyncType`,`priority`,`lastErrorTimestamp`,`errorCounter`,`lastErrorCode`,`lastErrorMessage`,`fileProgressSize`,`successTimestamp`,`addedTimestamp`,`showOnBottomBar`,`dismissed`,`localEid`,`cloudEid`,`eid`,`uploadId`,`isFromOfflineSync`,`isSourceFileEncrypted`,`isAutoUpdate`,`headers`,`id`,`sessionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JaldaNex value) {
        // Nullable text fields are checked first because bindString rejects null; a null getter
        // value is stored as SQL NULL instead.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getSourcePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourcePath());
        }
        if (value.getDestinationPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDestinationPath());
        }
        if (value.getUser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDomain());
        }
        // Primitive numeric fields are bound directly and can never be stored as NULL; an unset
        // value arrives as whatever number the entity holds, typically 0.
        stmt.bindLong(6, value.getFileSize());
        // Status, network policy and sync type are stored as integers from the converter. Reads
        // reverse them with integerToStatus, integerToNetworkPolicy and integerToType, so changing
        // either direction of a mapping changes the meaning of rows already on disk.
        stmt.bindLong(7, __fileSyncDatabaseConverters.statusToInteger(value.getStatus()));
        stmt.bindLong(8, __fileSyncDatabaseConverters.networkPolicyToInteger(value.getNetworkPolicy()));
        stmt.bindLong(9, __fileSyncDatabaseConverters.typeToInteger(value.getFileSyncType()));
        stmt.bindLong(10, value.getPriority());
        stmt.bindLong(11, value.getLastErrorTimestamp());
        stmt.bindLong(12, value.getErrorCounter());
        // lastErrorCode is a nullable Integer: no code is stored as NULL, otherwise the value is
        // unboxed and widened to a long for binding.
        if (value.getErrorCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getErrorCode());
        }
        if (value.getErrorMessage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getErrorMessage());
        }
        stmt.bindLong(15, value.getFileProgressSize());
        stmt.bindLong(16, value.getSuccessTimestamp());
        stmt.bindLong(17, value.getAddedTimestamp());
        // Booleans are stored as 1 for true and 0 for false; the readers below treat any non-zero
        // integer as true, so a stored 2 would also read back as true.
        final int _tmp_3 = value.getShowOnBottomBar() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final int _tmp_4 = value.getDismissed() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        if (value.getLocalEid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocalEid());
        }
        if (value.getCloudEid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCloudEid());
        }
        if (value.getEid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEid());
        }
        if (value.getUploadId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUploadId());
        }
        final int _tmp_5 = value.isFromOfflineSync() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        final int _tmp_6 = value.isSourceFileEncrypted() ? 1 : 0;
        stmt.bindLong(25, _tmp_6);
        final int _tmp_7 = value.isAutoUpdate() ? 1 : 0;
        stmt.bindLong(26, _tmp_7);
        // Headers are turned into text by the converter before binding; if the converter returns
        // null the column becomes NULL, and on read stringToHeaders is handed that null back.
        final String _tmp_8 = __fileSyncDatabaseConverters.headersToString(value.getHeaders());
        if (_tmp_8 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_8);
        }
        // The id goes into the last but one column; with OR REPLACE, two inserts carrying the same
        // id leave one row if id is a unique or primary key column.
        if (value.getId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getId());
        }
        // sessionId sits at position 29, the last placeholder, matching the last column named in
        // createQuery.
        if (value.getSessionId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSessionId());
        }
      }
    };
    // Matches on id only. An entity with a null id binds NULL, and since id = NULL is never true
    // in SQL, such a delete removes nothing and raises no error.
    this.__deletionAdapterOfJaldaNex = new EntityDeletionOrUpdateAdapter<JaldaNex>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `files_to_sync` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JaldaNex value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfJaldaNex = new EntityDeletionOrUpdateAdapter<JaldaNex>(__db) {
      @Override
      public String createQuery() {
        // Thirty placeholders: 29 for the SET list in the same order as the insert, and one more
        // for the WHERE id. OR ABORT makes a constraint violation fail the statement with an
        // exception, which skips setTransactionSuccessful in the calling method and rolls its
        // transaction back.
        return "UPDATE OR ABORT `files_to_sync` SET `name` = ?,`sourcePath` = ?,`destinationPath` = ?,`user` = ?,`domain` = ?,`fileSize` = ?,`status` = ?,`networkPolicy` = ?,`fileSyncType` = ?,`priority` = ?,`lastErrorTimestamp` = ?,`errorCounter` = ?,`lastErrorCode` = ?,`lastErrorMessage` = ?,`fileProgressSize` = ?,`successTimestamp` = ?,`addedTimestamp` = ?,`showOnBottomBar` = ?,`dismissed` = ?,`localEid` = ?,`cloudEid` = ?,`eid` = ?,`uploadId` = ?,`isFromOfflineSync` = ?,`isSourceFileEncrypted` = ?,`isAutoUpdate` = ?,`headers` = ?,`id` = ?,`sessionId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JaldaNex value) {
        // Positions 1 to 29 repeat the insert binding one for one; only position 30 at the end is
        // new.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getSourcePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourcePath());
        }
        if (value.getDestinationPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDestinationPath());
        }
        if (value.getUser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDomain());
        }
        stmt.bindLong(6, value.getFileSize());
        stmt.bindLong(7, __fileSyncDatabaseConverters.statusToInteger(value.getStatus()));
        stmt.bindLong(8, __fileSyncDatabaseConverters.networkPolicyToInteger(value.getNetworkPolicy()));
        stmt.bindLong(9, __fileSyncDatabaseConverters.typeToInteger(value.getFileSyncType()));
        stmt.bindLong(10, value.getPriority());
        stmt.bindLong(11, value.getLastErrorTimestamp());
        stmt.bindLong(12, value.getErrorCounter());
        if (value.getErrorCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getErrorCode());
        }
        if (value.getErrorMessage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getErrorMessage());
        }
        stmt.bindLong(15, value.getFileProgressSize());
        stmt.bindLong(16, value.getSuccessTimestamp());
        stmt.bindLong(17, value.getAddedTimestamp());
        final int _tmp_3 = value.getShowOnBottomBar() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final int _tmp_4 = value.getDismissed() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        if (value.getLocalEid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocalEid());
        }
        if (value.getCloudEid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCloudEid());
        }
        if (value.getEid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEid());
        }
        if (value.getUploadId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUploadId());
        }
        final int _tmp_5 = value.isFromOfflineSync() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        final int _tmp_6 = value.isSourceFileEncrypted() ? 1 : 0;
        stmt.bindLong(25, _tmp_6);
        final int _tmp_7 = value.isAutoUpdate() ? 1 : 0;
        stmt.bindLong(26, _tmp_7);
        final String _tmp_8 = __fileSyncDatabaseConverters.headersToString(value.getHeaders());
        if (_tmp_8 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_8);
        }
        // The id is written back to itself at position 28 while position 30 selects the row by the
        // same value, so an update through this adapter never changes a row's id.
        if (value.getId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSessionId());
        }
        // WHERE id: an entity with a null id matches no row, and the update then changes nothing
        // without reporting an error.
        if (value.getId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getId());
        }
      }
    };
    // Deletes one row by id; used by both deleteById and deleteByIdSuspended, which bind the id
    // themselves.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM files_to_sync WHERE id = ?";
        return _query;
      }
    };
    // Deletes rather than updates: rows whose status code is 0, 6, 1 or 4 and that belong to one
    // user and domain are removed outright. Example: if user u in domain d has rows with status 0,
    // 2 and 5, only the status 0 row is gone afterwards, and rows of any other user are not
    // touched.
    this.__preparedStmtOfCancelAllWaiting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM files_to_sync WHERE (status = 0 OR status = 6 OR status = 1 OR status = 4) AND (user = ? AND domain = ?)";
        return _query;
      }
    };
    // Puts one row back to progress 0 and status 0 while leaving errorCounter, uploadId, the error
    // fields and every other column as they were.
    this.__preparedStmtOfRestoreToDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE files_to_sync SET fileProgressSize = 0, status = 0 WHERE id = ?";
        return _query;
      }
    };
    // Progress is overwritten with the bound value, not added to it, and errorCounter is reset to
    // 0 in the same statement, so every progress write also clears the error count.
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE files_to_sync SET fileProgressSize = ?, errorCounter = 0 WHERE id = ?";
        return _query;
      }
    };
    // Changes only uploadId for one row; passing null for the new value stores NULL.
    this.__preparedStmtOfUpdateUploadId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE files_to_sync SET uploadId = ? WHERE id = ?";
        return _query;
      }
    };
    // Sets both flags of one row in a single statement: showOnBottomBar to 0 and dismissed to 1.
    this.__preparedStmtOfSetAsDismissed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE files_to_sync SET showOnBottomBar = 0,dismissed = 1 WHERE id = ?";
        return _query;
      }
    };
    // Has no user or domain condition, so it clears showOnBottomBar on status 2 rows of every
    // user, unlike the errored variant below. The showOnBottomBar = 1 condition only narrows which
    // rows are rewritten; the end state of the table is the same without it.
    this.__preparedStmtOfDismissAllCompletedFiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE files_to_sync SET showOnBottomBar = 0 WHERE showOnBottomBar = 1 AND status = 2";
        return _query;
      }
    };
    this.__preparedStmtOfDismissAllErroredFiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same flag change as the statement above, but for rows with status 5, and limited to one
        // user and domain bound at positions 1 and 2.
        final String _query = "UPDATE files_to_sync SET showOnBottomBar = 0 WHERE showOnBottomBar = 1 AND status = 5 AND (user = ? AND domain = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfNotificationDismissAllCompletedFiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets dismissed to 1 on rows with status 2 or 5 for one user and domain; rows already
        // dismissed are skipped, and showOnBottomBar is left as it is.
        final String _query = "UPDATE files_to_sync SET dismissed = 1 WHERE dismissed = 0 AND (status = 2 OR status = 5) AND (user = ? AND domain = ?)";
        return _query;
      }
    };
  }

  @Override
  public Object insertSuspended(final JaldaNex jaldaNex,
      final Continuation<? super Unit> continuation) {
    // true is passed as Room's inTransaction flag, and the callable then opens and closes the
    // transaction itself. Unit.INSTANCE is returned because the suspending signature yields no
    // value.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is never reached and endTransaction in the
        // finally block rolls the write back, so a failed call leaves the table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfJaldaNex.insert(jaldaNex);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllSuspended(final List<JaldaNex> filesToSync,
      final Continuation<? super Unit> continuation) {
    // The whole list goes through one transaction: a failure on any element also undoes the
    // elements already written, and an empty list runs an empty transaction and inserts nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfJaldaNex.insert(filesToSync);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSuspended(final JaldaNex jaldaNex,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows changed, but that count is dropped here, so updating an
          // id that is not in the table still completes normally.
          __updateAdapterOfJaldaNex.handle(jaldaNex);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByIdSuspended(final String id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the try; the outer finally then
        // releases it whether the delete succeeds, fails or the transaction rolls back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id is bound as NULL, which matches no row, so the call succeeds and deletes
        // nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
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
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllSuspended(final boolean showOnBottomBar,
      final Continuation<? super List<JaldaNexCommand>> $completion) {
    // Reads rows by the showOnBottomBar flag for every user, sorted by priority and then
    // addedTimestamp, both ascending. Example: rows (priority 1, added 300), (0, 500) and (1, 100)
    // come back as (0, 500), (1, 100), (1, 300).
    final String _sql = "SELECT * FROM files_to_sync WHERE showOnBottomBar = ? ORDER by priority, addedTimestamp";
    // Pooled query sized for one argument. It is released in the finally block after the single
    // run, since a suspending call executes its callable once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The Boolean flag is compared against the stored 1 or 0, so it is converted the same way the
    // adapters store it.
    final int _tmp = showOnBottomBar ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The signal is handed to CoroutinesRoom.execute together with the read; false marks the read
    // as not transactional.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<JaldaNexCommand>>() {
      @Override
      public List<JaldaNexCommand> call() throws Exception {
        // false tells DBUtil.query not to copy the result into memory first; the cursor is read
        // directly and closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails the whole call if a column is absent, which with SELECT *
          // happens only when the table schema and this code disagree.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
          final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPath");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFileSyncType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSyncType");
          final int _cursorIndexOfLastErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorMessage");
          final int _cursorIndexOfFileProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgressSize");
          final int _cursorIndexOfAddedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTimestamp");
          final int _cursorIndexOfLocalEid = CursorUtil.getColumnIndexOrThrow(_cursor, "localEid");
          final int _cursorIndexOfCloudEid = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudEid");
          final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
          final int _cursorIndexOfIsAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoUpdate");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          // The list is presized to the row count, so an empty result gives an empty list, never
          // null.
          final List<JaldaNexCommand> _result = new ArrayList<JaldaNexCommand>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final JaldaNexCommand _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final String _tmpDestinationPath;
            if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
              _tmpDestinationPath = null;
            } else {
              _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
            }
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final FileSyncStatus _tmpStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            // The stored integer is passed through the converter without a range check; what an
            // integer it does not know becomes is decided by FileSyncConverters.
            _tmpStatus = __fileSyncDatabaseConverters.integerToStatus(_tmp_1);
            final FileSyncType _tmpFileSyncType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileSyncType);
            _tmpFileSyncType = __fileSyncDatabaseConverters.integerToType(_tmp_2);
            final String _tmpLastErrorMessage;
            if (_cursor.isNull(_cursorIndexOfLastErrorMessage)) {
              _tmpLastErrorMessage = null;
            } else {
              _tmpLastErrorMessage = _cursor.getString(_cursorIndexOfLastErrorMessage);
            }
            final long _tmpFileProgressSize;
            _tmpFileProgressSize = _cursor.getLong(_cursorIndexOfFileProgressSize);
            final long _tmpAddedTimestamp;
            _tmpAddedTimestamp = _cursor.getLong(_cursorIndexOfAddedTimestamp);
            final String _tmpLocalEid;
            if (_cursor.isNull(_cursorIndexOfLocalEid)) {
              _tmpLocalEid = null;
            } else {
              _tmpLocalEid = _cursor.getString(_cursorIndexOfLocalEid);
            }
            final String _tmpCloudEid;
            if (_cursor.isNull(_cursorIndexOfCloudEid)) {
              _tmpCloudEid = null;
            } else {
              _tmpCloudEid = _cursor.getString(_cursorIndexOfCloudEid);
            }
            final String _tmpEid;
            if (_cursor.isNull(_cursorIndexOfEid)) {
              _tmpEid = null;
            } else {
              _tmpEid = _cursor.getString(_cursorIndexOfEid);
            }
            final boolean _tmpIsAutoUpdate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAutoUpdate);
            // Any non-zero stored value reads back as true.
            _tmpIsAutoUpdate = _tmp_3 != 0;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            // JaldaNexCommand takes its arguments in its own order, starting with destinationPath
            // and name rather than the column order; swapping two String arguments here would
            // compile and silently mix the fields.
            _item = new JaldaNexCommand(_tmpDestinationPath,_tmpName,_tmpFileSize,_tmpLocalEid,_tmpCloudEid,_tmpEid,_tmpFileProgressSize,_tmpStatus,_tmpId,_tmpSessionId,_tmpLastErrorMessage,_tmpAddedTimestamp,_tmpFileSyncType,_tmpSourcePath,_tmpUser,_tmpDomain,_tmpIsAutoUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Both the cursor and the pooled query are released here because this callable never
          // runs twice.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public io.reactivex.Completable insert(final JaldaNex jaldaNex) {
    // Completable.fromCallable defers the work: the row is written only when the Completable is
    // subscribed, and again on each further subscription. Returning null is how a Callable of Void
    // finishes.
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfJaldaNex.insert(jaldaNex);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable insertAll(final List<JaldaNex> filesToSync) {
    // All rows go in under one transaction, so the Completable either completes with every row
    // written or fails with none of them kept.
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfJaldaNex.insert(filesToSync);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable update(final JaldaNex jaldaNex) {
    // The entity's id picks the row; an id that is stored nowhere updates nothing and the
    // Completable still completes.
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfJaldaNex.handle(jaldaNex);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable updateAll(final List<JaldaNex> jaldaNex) {
    // handleMultiple updates each entity in turn within the single transaction opened here; if any
    // one of them fails, every update in the list is rolled back.
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfJaldaNex.handleMultiple(jaldaNex);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable delete(final JaldaNex jaldaNex) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Only the entity's id finds the row, so a JaldaNex whose other fields differ from the
          // stored row still deletes it.
          __deletionAdapterOfJaldaNex.handle(jaldaNex);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable deleteById(final String id) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Same steps as deleteByIdSuspended, but deferred until the Completable is subscribed;
        // each subscription deletes again, harmlessly finding no row the second time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable cancelAllWaiting(final String user, final String domain) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Binding null for user or domain produces user = NULL or domain = NULL, which SQL never
        // treats as true, so nothing is deleted in that case.
        final SupportSQLiteStatement _stmt = __preparedStmtOfCancelAllWaiting.acquire();
        int _argIndex = 1;
        if (user == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, user);
        }
        // Placeholders are filled by position in the order they appear in the SQL: user first,
        // then domain.
        _argIndex = 2;
        if (domain == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, domain);
        }
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows returned by executeUpdateDelete is not reported; the
            // Completable completes the same way for zero rows as for many.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfCancelAllWaiting.release(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable dismissAllCompletedFiles() {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // No arguments to bind, so the shared statement is acquired and run as it stands.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDismissAllCompletedFiles.acquire();
        try {
          __db.beginTransaction();
          try {
            // Touches rows of every user, as the SQL has no user or domain condition.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDismissAllCompletedFiles.release(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable dismissAllErroredFiles(final String user, final String domain) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Same binding order as cancelAllWaiting: user at position 1, domain at position 2; a null
        // for either matches no row.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDismissAllErroredFiles.acquire();
        int _argIndex = 1;
        if (user == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (domain == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, domain);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDismissAllErroredFiles.release(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable notificationDismissAllCompletedFiles(final String user,
      final String domain) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Flags rows with status 2 or 5 as dismissed; a null user or domain leaves every row
        // unchanged.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNotificationDismissAllCompletedFiles.acquire();
        int _argIndex = 1;
        if (user == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (domain == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, domain);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfNotificationDismissAllCompletedFiles.release(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable restoreToDefault(final String id) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // A null id matches no row, so the reset does nothing and the Completable still completes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreToDefault.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRestoreToDefault.release(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable updateProgress(final String id, final long chunkSize) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
        int _argIndex = 1;
        // chunkSize goes to the first placeholder, fileProgressSize, and id to the second, so the
        // stored progress becomes chunkSize itself. Example: a row at 8192 updated with chunkSize
        // 4096 ends at 4096, not 12288, and its errorCounter becomes 0.
        _stmt.bindLong(_argIndex, chunkSize);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateProgress.release(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable updateUploadId(final String id, final String uploadId) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadId.acquire();
        int _argIndex = 1;
        // Arguments bind in SQL order, uploadId first and id second, which is the reverse of the
        // method's parameter order.
        if (uploadId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uploadId);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            // If the id matches no row, nothing changes and no error is raised.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateUploadId.release(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable setAsDismissed(final String id) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Unlike the bulk dismiss statements, this one has no status condition, so a row in any
        // status can be marked dismissed by id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAsDismissed.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetAsDismissed.release(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Flowable<List<JaldaNex>> getAllFilesToSync() {
    // The whole table for every user, in no guaranteed order since the SQL has no ORDER BY.
    final String _sql = "SELECT * FROM files_to_sync";
    // No arguments. The Flowable may run the callable many times, so the query is not released
    // after a run but only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room observes files_to_sync and runs the callable again after each invalidation, for example
    // after any insert, update or delete made in this class, emitting a fresh full list each time.
    return RxRoom.createFlowable(__db, false, new String[]{"files_to_sync"}, new Callable<List<JaldaNex>>() {
      @Override
      public List<JaldaNex> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up again on every run, so a schema change between runs does
          // not leave stale positions.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
          final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPath");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNetworkPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "networkPolicy");
          final int _cursorIndexOfFileSyncType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSyncType");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfLastErrorTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorTimestamp");
          final int _cursorIndexOfErrorCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCounter");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorCode");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorMessage");
          final int _cursorIndexOfFileProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgressSize");
          final int _cursorIndexOfSuccessTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "successTimestamp");
          final int _cursorIndexOfAddedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTimestamp");
          final int _cursorIndexOfShowOnBottomBar = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnBottomBar");
          final int _cursorIndexOfDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissed");
          final int _cursorIndexOfLocalEid = CursorUtil.getColumnIndexOrThrow(_cursor, "localEid");
          final int _cursorIndexOfCloudEid = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudEid");
          final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
          final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
          final int _cursorIndexOfIsFromOfflineSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromOfflineSync");
          final int _cursorIndexOfIsSourceFileEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isSourceFileEncrypted");
          final int _cursorIndexOfIsAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoUpdate");
          final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final List<JaldaNex> _result = new ArrayList<JaldaNex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final JaldaNex _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final String _tmpDestinationPath;
            if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
              _tmpDestinationPath = null;
            } else {
              _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
            }
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final FileSyncStatus _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __fileSyncDatabaseConverters.integerToStatus(_tmp);
            final SyncNetworkType _tmpNetworkPolicy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNetworkPolicy);
            _tmpNetworkPolicy = __fileSyncDatabaseConverters.integerToNetworkPolicy(_tmp_1);
            final FileSyncType _tmpFileSyncType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileSyncType);
            _tmpFileSyncType = __fileSyncDatabaseConverters.integerToType(_tmp_2);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpLastErrorTimestamp;
            _tmpLastErrorTimestamp = _cursor.getLong(_cursorIndexOfLastErrorTimestamp);
            final int _tmpErrorCounter;
            _tmpErrorCounter = _cursor.getInt(_cursorIndexOfErrorCounter);
            final Integer _tmpErrorCode;
            // lastErrorCode is the only numeric column read with a NULL check, matching its
            // nullable Integer field; the other numbers read a stored NULL as 0.
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
            }
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            final long _tmpFileProgressSize;
            _tmpFileProgressSize = _cursor.getLong(_cursorIndexOfFileProgressSize);
            final long _tmpSuccessTimestamp;
            _tmpSuccessTimestamp = _cursor.getLong(_cursorIndexOfSuccessTimestamp);
            final long _tmpAddedTimestamp;
            _tmpAddedTimestamp = _cursor.getLong(_cursorIndexOfAddedTimestamp);
            final boolean _tmpShowOnBottomBar;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowOnBottomBar);
            _tmpShowOnBottomBar = _tmp_3 != 0;
            final boolean _tmpDismissed;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDismissed);
            _tmpDismissed = _tmp_4 != 0;
            final String _tmpLocalEid;
            if (_cursor.isNull(_cursorIndexOfLocalEid)) {
              _tmpLocalEid = null;
            } else {
              _tmpLocalEid = _cursor.getString(_cursorIndexOfLocalEid);
            }
            final String _tmpCloudEid;
            if (_cursor.isNull(_cursorIndexOfCloudEid)) {
              _tmpCloudEid = null;
            } else {
              _tmpCloudEid = _cursor.getString(_cursorIndexOfCloudEid);
            }
            final String _tmpEid;
            if (_cursor.isNull(_cursorIndexOfEid)) {
              _tmpEid = null;
            } else {
              _tmpEid = _cursor.getString(_cursorIndexOfEid);
            }
            final String _tmpUploadId;
            if (_cursor.isNull(_cursorIndexOfUploadId)) {
              _tmpUploadId = null;
            } else {
              _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
            }
            final boolean _tmpIsFromOfflineSync;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFromOfflineSync);
            _tmpIsFromOfflineSync = _tmp_5 != 0;
            final boolean _tmpIsSourceFileEncrypted;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSourceFileEncrypted);
            _tmpIsSourceFileEncrypted = _tmp_6 != 0;
            final boolean _tmpIsAutoUpdate;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAutoUpdate);
            _tmpIsAutoUpdate = _tmp_7 != 0;
            final CustomHeaders _tmpHeaders;
            final String _tmp_8;
            // A NULL headers column reaches stringToHeaders as null; what that yields is up to the
            // converter.
            if (_cursor.isNull(_cursorIndexOfHeaders)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfHeaders);
            }
            _tmpHeaders = __fileSyncDatabaseConverters.stringToHeaders(_tmp_8);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            // Arguments follow the same order as the insert column list, name first and sessionId
            // last.
            _item = new JaldaNex(_tmpName,_tmpSourcePath,_tmpDestinationPath,_tmpUser,_tmpDomain,_tmpFileSize,_tmpStatus,_tmpNetworkPolicy,_tmpFileSyncType,_tmpPriority,_tmpLastErrorTimestamp,_tmpErrorCounter,_tmpErrorCode,_tmpErrorMessage,_tmpFileProgressSize,_tmpSuccessTimestamp,_tmpAddedTimestamp,_tmpShowOnBottomBar,_tmpDismissed,_tmpLocalEid,_tmpCloudEid,_tmpEid,_tmpUploadId,_tmpIsFromOfflineSync,_tmpIsSourceFileEncrypted,_tmpIsAutoUpdate,_tmpHeaders,_tmpId,_tmpSessionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays acquired for the next run of this
          // callable.
          _cursor.close();
        }
      }

      // Returns the pooled query only when this callable is garbage collected, because until then
      // the Flowable may call it again on any table change.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same SQL as getJaldaNexById below, with the same result and the same error on an empty
   * result.
   */
  @Override
  public Single<JaldaNex> getById(final String id) {
    // The query is acquired and its id bound when getById is called, not when the Single is
    // subscribed; every subscription runs the same bound query.
    final String _sql = "SELECT * FROM files_to_sync WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // createSingle runs the callable per subscription and delivers its value or its exception to
    // the subscriber.
    return RxRoom.createSingle(new Callable<JaldaNex>() {
      @Override
      public JaldaNex call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
          final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPath");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNetworkPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "networkPolicy");
          final int _cursorIndexOfFileSyncType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSyncType");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfLastErrorTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorTimestamp");
          final int _cursorIndexOfErrorCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCounter");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorCode");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorMessage");
          final int _cursorIndexOfFileProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgressSize");
          final int _cursorIndexOfSuccessTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "successTimestamp");
          final int _cursorIndexOfAddedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTimestamp");
          final int _cursorIndexOfShowOnBottomBar = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnBottomBar");
          final int _cursorIndexOfDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissed");
          final int _cursorIndexOfLocalEid = CursorUtil.getColumnIndexOrThrow(_cursor, "localEid");
          final int _cursorIndexOfCloudEid = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudEid");
          final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
          final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
          final int _cursorIndexOfIsFromOfflineSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromOfflineSync");
          final int _cursorIndexOfIsSourceFileEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isSourceFileEncrypted");
          final int _cursorIndexOfIsAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoUpdate");
          final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final JaldaNex _result;
          // Only the first row is read; any further rows the cursor may hold are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final String _tmpDestinationPath;
            if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
              _tmpDestinationPath = null;
            } else {
              _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
            }
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final FileSyncStatus _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __fileSyncDatabaseConverters.integerToStatus(_tmp);
            final SyncNetworkType _tmpNetworkPolicy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNetworkPolicy);
            _tmpNetworkPolicy = __fileSyncDatabaseConverters.integerToNetworkPolicy(_tmp_1);
            final FileSyncType _tmpFileSyncType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileSyncType);
            _tmpFileSyncType = __fileSyncDatabaseConverters.integerToType(_tmp_2);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpLastErrorTimestamp;
            _tmpLastErrorTimestamp = _cursor.getLong(_cursorIndexOfLastErrorTimestamp);
            final int _tmpErrorCounter;
            _tmpErrorCounter = _cursor.getInt(_cursorIndexOfErrorCounter);
            final Integer _tmpErrorCode;
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
            }
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            final long _tmpFileProgressSize;
            _tmpFileProgressSize = _cursor.getLong(_cursorIndexOfFileProgressSize);
            final long _tmpSuccessTimestamp;
            _tmpSuccessTimestamp = _cursor.getLong(_cursorIndexOfSuccessTimestamp);
            final long _tmpAddedTimestamp;
            _tmpAddedTimestamp = _cursor.getLong(_cursorIndexOfAddedTimestamp);
            final boolean _tmpShowOnBottomBar;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowOnBottomBar);
            _tmpShowOnBottomBar = _tmp_3 != 0;
            final boolean _tmpDismissed;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDismissed);
            _tmpDismissed = _tmp_4 != 0;
            final String _tmpLocalEid;
            if (_cursor.isNull(_cursorIndexOfLocalEid)) {
              _tmpLocalEid = null;
            } else {
              _tmpLocalEid = _cursor.getString(_cursorIndexOfLocalEid);
            }
            final String _tmpCloudEid;
            if (_cursor.isNull(_cursorIndexOfCloudEid)) {
              _tmpCloudEid = null;
            } else {
              _tmpCloudEid = _cursor.getString(_cursorIndexOfCloudEid);
            }
            final String _tmpEid;
            if (_cursor.isNull(_cursorIndexOfEid)) {
              _tmpEid = null;
            } else {
              _tmpEid = _cursor.getString(_cursorIndexOfEid);
            }
            final String _tmpUploadId;
            if (_cursor.isNull(_cursorIndexOfUploadId)) {
              _tmpUploadId = null;
            } else {
              _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
            }
            final boolean _tmpIsFromOfflineSync;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFromOfflineSync);
            _tmpIsFromOfflineSync = _tmp_5 != 0;
            final boolean _tmpIsSourceFileEncrypted;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSourceFileEncrypted);
            _tmpIsSourceFileEncrypted = _tmp_6 != 0;
            final boolean _tmpIsAutoUpdate;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAutoUpdate);
            _tmpIsAutoUpdate = _tmp_7 != 0;
            final CustomHeaders _tmpHeaders;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfHeaders)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfHeaders);
            }
            _tmpHeaders = __fileSyncDatabaseConverters.stringToHeaders(_tmp_8);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _result = new JaldaNex(_tmpName,_tmpSourcePath,_tmpDestinationPath,_tmpUser,_tmpDomain,_tmpFileSize,_tmpStatus,_tmpNetworkPolicy,_tmpFileSyncType,_tmpPriority,_tmpLastErrorTimestamp,_tmpErrorCounter,_tmpErrorCode,_tmpErrorMessage,_tmpFileProgressSize,_tmpSuccessTimestamp,_tmpAddedTimestamp,_tmpShowOnBottomBar,_tmpDismissed,_tmpLocalEid,_tmpCloudEid,_tmpEid,_tmpUploadId,_tmpIsFromOfflineSync,_tmpIsSourceFileEncrypted,_tmpIsAutoUpdate,_tmpHeaders,_tmpId,_tmpSessionId);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result ends it with EmptyResultSetException
          // carrying the SQL text instead.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The query is kept for later subscriptions; finalize below releases it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the query once the Single's callable is no longer referenced and is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object getByIdSuspended(final String id,
      final Continuation<? super JaldaNex> $completion) {
    // Same SQL and mapping as getById, but a missing row gives null to the coroutine instead of an
    // exception.
    final String _sql = "SELECT * FROM files_to_sync WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // false below marks this read as non-transactional; the signal is handed to
    // CoroutinesRoom.execute with it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<JaldaNex>() {
      @Override
      public JaldaNex call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
          final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPath");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNetworkPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "networkPolicy");
          final int _cursorIndexOfFileSyncType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSyncType");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfLastErrorTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorTimestamp");
          final int _cursorIndexOfErrorCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCounter");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorCode");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorMessage");
          final int _cursorIndexOfFileProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgressSize");
          final int _cursorIndexOfSuccessTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "successTimestamp");
          final int _cursorIndexOfAddedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTimestamp");
          final int _cursorIndexOfShowOnBottomBar = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnBottomBar");
          final int _cursorIndexOfDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissed");
          final int _cursorIndexOfLocalEid = CursorUtil.getColumnIndexOrThrow(_cursor, "localEid");
          final int _cursorIndexOfCloudEid = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudEid");
          final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
          final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
          final int _cursorIndexOfIsFromOfflineSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromOfflineSync");
          final int _cursorIndexOfIsSourceFileEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isSourceFileEncrypted");
          final int _cursorIndexOfIsAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoUpdate");
          final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final JaldaNex _result;
          // With no matching row, including when id is null and binds NULL, the cursor is empty
          // and the suspending call returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final String _tmpDestinationPath;
            if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
              _tmpDestinationPath = null;
            } else {
              _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
            }
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final FileSyncStatus _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __fileSyncDatabaseConverters.integerToStatus(_tmp);
            final SyncNetworkType _tmpNetworkPolicy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNetworkPolicy);
            _tmpNetworkPolicy = __fileSyncDatabaseConverters.integerToNetworkPolicy(_tmp_1);
            final FileSyncType _tmpFileSyncType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileSyncType);
            _tmpFileSyncType = __fileSyncDatabaseConverters.integerToType(_tmp_2);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpLastErrorTimestamp;
            _tmpLastErrorTimestamp = _cursor.getLong(_cursorIndexOfLastErrorTimestamp);
            final int _tmpErrorCounter;
            _tmpErrorCounter = _cursor.getInt(_cursorIndexOfErrorCounter);
            final Integer _tmpErrorCode;
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
            }
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            final long _tmpFileProgressSize;
            _tmpFileProgressSize = _cursor.getLong(_cursorIndexOfFileProgressSize);
            final long _tmpSuccessTimestamp;
            _tmpSuccessTimestamp = _cursor.getLong(_cursorIndexOfSuccessTimestamp);
            final long _tmpAddedTimestamp;
            _tmpAddedTimestamp = _cursor.getLong(_cursorIndexOfAddedTimestamp);
            final boolean _tmpShowOnBottomBar;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowOnBottomBar);
            _tmpShowOnBottomBar = _tmp_3 != 0;
            final boolean _tmpDismissed;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDismissed);
            _tmpDismissed = _tmp_4 != 0;
            final String _tmpLocalEid;
            if (_cursor.isNull(_cursorIndexOfLocalEid)) {
              _tmpLocalEid = null;
            } else {
              _tmpLocalEid = _cursor.getString(_cursorIndexOfLocalEid);
            }
            final String _tmpCloudEid;
            if (_cursor.isNull(_cursorIndexOfCloudEid)) {
              _tmpCloudEid = null;
            } else {
              _tmpCloudEid = _cursor.getString(_cursorIndexOfCloudEid);
            }
            final String _tmpEid;
            if (_cursor.isNull(_cursorIndexOfEid)) {
              _tmpEid = null;
            } else {
              _tmpEid = _cursor.getString(_cursorIndexOfEid);
            }
            final String _tmpUploadId;
            if (_cursor.isNull(_cursorIndexOfUploadId)) {
              _tmpUploadId = null;
            } else {
              _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
            }
            final boolean _tmpIsFromOfflineSync;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFromOfflineSync);
            _tmpIsFromOfflineSync = _tmp_5 != 0;
            final boolean _tmpIsSourceFileEncrypted;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSourceFileEncrypted);
            _tmpIsSourceFileEncrypted = _tmp_6 != 0;
            final boolean _tmpIsAutoUpdate;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAutoUpdate);
            _tmpIsAutoUpdate = _tmp_7 != 0;
            final CustomHeaders _tmpHeaders;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfHeaders)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfHeaders);
            }
            _tmpHeaders = __fileSyncDatabaseConverters.stringToHeaders(_tmp_8);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _result = new JaldaNex(_tmpName,_tmpSourcePath,_tmpDestinationPath,_tmpUser,_tmpDomain,_tmpFileSize,_tmpStatus,_tmpNetworkPolicy,_tmpFileSyncType,_tmpPriority,_tmpLastErrorTimestamp,_tmpErrorCounter,_tmpErrorCode,_tmpErrorMessage,_tmpFileProgressSize,_tmpSuccessTimestamp,_tmpAddedTimestamp,_tmpShowOnBottomBar,_tmpDismissed,_tmpLocalEid,_tmpCloudEid,_tmpEid,_tmpUploadId,_tmpIsFromOfflineSync,_tmpIsSourceFileEncrypted,_tmpIsAutoUpdate,_tmpHeaders,_tmpId,_tmpSessionId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the one run, since a suspending call does not reuse its callable.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Single<List<JaldaNex>> getAllNotCompletedAutoUpdateFiles(
      final SupportSQLiteQuery rawQuery) {
    // Whatever SQL rawQuery holds decides which rows come back; this method adds no filter of its
    // own, and the query belongs to the caller, so nothing here releases it.
    return RxRoom.createSingle(new Callable<List<JaldaNex>>() {
      @Override
      public List<JaldaNex> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, rawQuery, false, null);
        try {
          // An empty result gives an empty list; the Single does not fail in that case.
          final List<JaldaNex> _result = new ArrayList<JaldaNex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Each row goes through the lenient reader, so the raw query may select fewer columns
            // than the table has.
            final JaldaNex _item = __entityCursorConverter_comWelsafenMobileFilesyncDatabaseJaldaNex(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<List<JaldaNex>> selectAllWaiting(final String user, final String domain) {
    // Rows with status 0 for one user and domain. Since the WHERE clause fixes status at 0, ORDER
    // BY status changes nothing and rows come oldest addedTimestamp first; a null user or domain
    // gives an empty list, not an error.
    final String _sql = "SELECT * FROM files_to_sync WHERE status = 0 AND user=? AND domain=? ORDER BY status ASC, addedTimestamp ASC";
    // Two arguments, bound now; finalize below returns the query to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 2;
    if (domain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domain);
    }
    return RxRoom.createSingle(new Callable<List<JaldaNex>>() {
      @Override
      public List<JaldaNex> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<JaldaNex> _result = new ArrayList<JaldaNex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Uses the lenient reader even though SELECT * always yields every column here;
            // missing columns therefore cannot fail this read.
            final JaldaNex _item = __entityCursorConverter_comWelsafenMobileFilesyncDatabaseJaldaNex(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<FileSyncStatusHolder>> getFilesToSyncBasedOnSyncBarSingle(
      final boolean showOnBottomBar, final String user, final String domain) {
    // Same flag filter and ordering as getAllSuspended, narrowed to one user and domain and
    // reading only the status column.
    final String _sql = "SELECT * FROM files_to_sync WHERE (showOnBottomBar = ?) AND (user = ? AND domain = ?) ORDER by priority, addedTimestamp";
    // Three placeholders, filled in order: the flag as 1 or 0, then user, then domain.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp = showOnBottomBar ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 3;
    if (domain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domain);
    }
    return RxRoom.createSingle(new Callable<List<FileSyncStatusHolder>>() {
      @Override
      public List<FileSyncStatusHolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<FileSyncStatusHolder> _result = new ArrayList<FileSyncStatusHolder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileSyncStatusHolder _item;
            final FileSyncStatus _tmpStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __fileSyncDatabaseConverters.integerToStatus(_tmp_1);
            // Example: three matching rows with status codes 2, 5 and 2 give three holders in
            // priority order, each wrapping the converted status.
            _item = new FileSyncStatusHolder(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<NamedPath>> getAllNotCompletedFilesWithName(final SupportSQLiteQuery rawQuery) {
    return RxRoom.createSingle(new Callable<List<NamedPath>>() {
      @Override
      public List<NamedPath> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, rawQuery, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndex(_cursor, "destinationPath");
          final List<NamedPath> _result = new ArrayList<NamedPath>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NamedPath _item;
            final String _tmpName;
            // -1 means the raw query did not select this column at all, which is told apart from a
            // stored NULL but gives the same null value.
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
            }
            final String _tmpDestinationPath;
            if (_cursorIndexOfDestinationPath == -1) {
              _tmpDestinationPath = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
                _tmpDestinationPath = null;
              } else {
                _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
              }
            }
            _item = new NamedPath(_tmpName,_tmpDestinationPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<JaldaNex> getJaldaNex(final SupportSQLiteQuery rawQuery) {
    return RxRoom.createSingle(new Callable<JaldaNex>() {
      @Override
      public JaldaNex call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, rawQuery, false, null);
        try {
          final JaldaNex _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comWelsafenMobileFilesyncDatabaseJaldaNex(_cursor);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + rawQuery.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<SyncFileName> getFileToRetry(final SupportSQLiteQuery rawQuery) {
    return RxRoom.createSingle(new Callable<SyncFileName>() {
      @Override
      public SyncFileName call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, rawQuery, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final SyncFileName _result;
          // Rows after the first are ignored, so the raw query's ORDER BY decides which name is
          // returned.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
            }
            _result = new SyncFileName(_tmpName);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + rawQuery.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<JaldaNex> getJaldaNexById(final String id) {
    // The id is bound when this method is called; subscribing twice reruns the same bound query
    // and may see different data if the row changed in between.
    final String _sql = "SELECT * FROM files_to_sync WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<JaldaNex>() {
      @Override
      public JaldaNex call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
          final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPath");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNetworkPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "networkPolicy");
          final int _cursorIndexOfFileSyncType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSyncType");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfLastErrorTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorTimestamp");
          final int _cursorIndexOfErrorCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCounter");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorCode");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorMessage");
          final int _cursorIndexOfFileProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgressSize");
          final int _cursorIndexOfSuccessTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "successTimestamp");
          final int _cursorIndexOfAddedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTimestamp");
          final int _cursorIndexOfShowOnBottomBar = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnBottomBar");
          final int _cursorIndexOfDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissed");
          final int _cursorIndexOfLocalEid = CursorUtil.getColumnIndexOrThrow(_cursor, "localEid");
          final int _cursorIndexOfCloudEid = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudEid");
          final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
          final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
          final int _cursorIndexOfIsFromOfflineSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromOfflineSync");
          final int _cursorIndexOfIsSourceFileEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isSourceFileEncrypted");
          final int _cursorIndexOfIsAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoUpdate");
          final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final JaldaNex _result;
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final String _tmpDestinationPath;
            if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
              _tmpDestinationPath = null;
            } else {
              _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
            }
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final FileSyncStatus _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __fileSyncDatabaseConverters.integerToStatus(_tmp);
            final SyncNetworkType _tmpNetworkPolicy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNetworkPolicy);
            _tmpNetworkPolicy = __fileSyncDatabaseConverters.integerToNetworkPolicy(_tmp_1);
            final FileSyncType _tmpFileSyncType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileSyncType);
            _tmpFileSyncType = __fileSyncDatabaseConverters.integerToType(_tmp_2);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpLastErrorTimestamp;
            _tmpLastErrorTimestamp = _cursor.getLong(_cursorIndexOfLastErrorTimestamp);
            final int _tmpErrorCounter;
            _tmpErrorCounter = _cursor.getInt(_cursorIndexOfErrorCounter);
            final Integer _tmpErrorCode;
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
            }
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            final long _tmpFileProgressSize;
            _tmpFileProgressSize = _cursor.getLong(_cursorIndexOfFileProgressSize);
            final long _tmpSuccessTimestamp;
            _tmpSuccessTimestamp = _cursor.getLong(_cursorIndexOfSuccessTimestamp);
            final long _tmpAddedTimestamp;
            _tmpAddedTimestamp = _cursor.getLong(_cursorIndexOfAddedTimestamp);
            final boolean _tmpShowOnBottomBar;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowOnBottomBar);
            _tmpShowOnBottomBar = _tmp_3 != 0;
            final boolean _tmpDismissed;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDismissed);
            _tmpDismissed = _tmp_4 != 0;
            final String _tmpLocalEid;
            if (_cursor.isNull(_cursorIndexOfLocalEid)) {
              _tmpLocalEid = null;
            } else {
              _tmpLocalEid = _cursor.getString(_cursorIndexOfLocalEid);
            }
            final String _tmpCloudEid;
            if (_cursor.isNull(_cursorIndexOfCloudEid)) {
              _tmpCloudEid = null;
            } else {
              _tmpCloudEid = _cursor.getString(_cursorIndexOfCloudEid);
            }
            final String _tmpEid;
            if (_cursor.isNull(_cursorIndexOfEid)) {
              _tmpEid = null;
            } else {
              _tmpEid = _cursor.getString(_cursorIndexOfEid);
            }
            final String _tmpUploadId;
            if (_cursor.isNull(_cursorIndexOfUploadId)) {
              _tmpUploadId = null;
            } else {
              _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
            }
            final boolean _tmpIsFromOfflineSync;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFromOfflineSync);
            _tmpIsFromOfflineSync = _tmp_5 != 0;
            final boolean _tmpIsSourceFileEncrypted;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSourceFileEncrypted);
            _tmpIsSourceFileEncrypted = _tmp_6 != 0;
            final boolean _tmpIsAutoUpdate;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAutoUpdate);
            _tmpIsAutoUpdate = _tmp_7 != 0;
            final CustomHeaders _tmpHeaders;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfHeaders)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfHeaders);
            }
            _tmpHeaders = __fileSyncDatabaseConverters.stringToHeaders(_tmp_8);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _result = new JaldaNex(_tmpName,_tmpSourcePath,_tmpDestinationPath,_tmpUser,_tmpDomain,_tmpFileSize,_tmpStatus,_tmpNetworkPolicy,_tmpFileSyncType,_tmpPriority,_tmpLastErrorTimestamp,_tmpErrorCounter,_tmpErrorCode,_tmpErrorMessage,_tmpFileProgressSize,_tmpSuccessTimestamp,_tmpAddedTimestamp,_tmpShowOnBottomBar,_tmpDismissed,_tmpLocalEid,_tmpCloudEid,_tmpEid,_tmpUploadId,_tmpIsFromOfflineSync,_tmpIsSourceFileEncrypted,_tmpIsAutoUpdate,_tmpHeaders,_tmpId,_tmpSessionId);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Flowable<List<JaldaNexCommand>> getFilesToSyncBasedOnSyncBar(
      final boolean showOnBottomBar) {
    // Flowable form of getAllSuspended's query: the same flag filter and ordering, emitted again
    // on every change to files_to_sync, including changes to rows that do not match the flag.
    final String _sql = "SELECT * FROM files_to_sync WHERE showOnBottomBar = ? ORDER by priority, addedTimestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = showOnBottomBar ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The table list names only files_to_sync, which is the table this query reads, so it is the
    // only source of re-runs.
    return RxRoom.createFlowable(__db, false, new String[]{"files_to_sync"}, new Callable<List<JaldaNexCommand>>() {
      @Override
      public List<JaldaNexCommand> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the columns JaldaNexCommand takes are read. priority, headers, uploadId and the
          // flags other than isAutoUpdate are not used.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
          final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPath");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFileSyncType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSyncType");
          final int _cursorIndexOfLastErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorMessage");
          final int _cursorIndexOfFileProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgressSize");
          final int _cursorIndexOfAddedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTimestamp");
          final int _cursorIndexOfLocalEid = CursorUtil.getColumnIndexOrThrow(_cursor, "localEid");
          final int _cursorIndexOfCloudEid = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudEid");
          final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
          final int _cursorIndexOfIsAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoUpdate");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final List<JaldaNexCommand> _result = new ArrayList<JaldaNexCommand>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final JaldaNexCommand _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final String _tmpDestinationPath;
            if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
              _tmpDestinationPath = null;
            } else {
              _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
            }
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final FileSyncStatus _tmpStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __fileSyncDatabaseConverters.integerToStatus(_tmp_1);
            final FileSyncType _tmpFileSyncType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileSyncType);
            _tmpFileSyncType = __fileSyncDatabaseConverters.integerToType(_tmp_2);
            final String _tmpLastErrorMessage;
            if (_cursor.isNull(_cursorIndexOfLastErrorMessage)) {
              _tmpLastErrorMessage = null;
            } else {
              _tmpLastErrorMessage = _cursor.getString(_cursorIndexOfLastErrorMessage);
            }
            final long _tmpFileProgressSize;
            _tmpFileProgressSize = _cursor.getLong(_cursorIndexOfFileProgressSize);
            final long _tmpAddedTimestamp;
            _tmpAddedTimestamp = _cursor.getLong(_cursorIndexOfAddedTimestamp);
            final String _tmpLocalEid;
            if (_cursor.isNull(_cursorIndexOfLocalEid)) {
              _tmpLocalEid = null;
            } else {
              _tmpLocalEid = _cursor.getString(_cursorIndexOfLocalEid);
            }
            final String _tmpCloudEid;
            if (_cursor.isNull(_cursorIndexOfCloudEid)) {
              _tmpCloudEid = null;
            } else {
              _tmpCloudEid = _cursor.getString(_cursorIndexOfCloudEid);
            }
            final String _tmpEid;
            if (_cursor.isNull(_cursorIndexOfEid)) {
              _tmpEid = null;
            } else {
              _tmpEid = _cursor.getString(_cursorIndexOfEid);
            }
            final boolean _tmpIsAutoUpdate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAutoUpdate);
            _tmpIsAutoUpdate = _tmp_3 != 0;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            // Same argument order as the JaldaNexCommand built in getAllSuspended:
            // destinationPath, name, fileSize, then the three eid fields.
            _item = new JaldaNexCommand(_tmpDestinationPath,_tmpName,_tmpFileSize,_tmpLocalEid,_tmpCloudEid,_tmpEid,_tmpFileProgressSize,_tmpStatus,_tmpId,_tmpSessionId,_tmpLastErrorMessage,_tmpAddedTimestamp,_tmpFileSyncType,_tmpSourcePath,_tmpUser,_tmpDomain,_tmpIsAutoUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the one-argument query once the Flowable's callable is collected; until then it
        // stays bound to the flag given at the call.
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Flowable<List<JaldaNex>> getRawQueryFlowable(final SupportSQLiteQuery rawQuery) {
    // Runs rawQuery again whenever files_to_sync is invalidated; changes to other tables that
    // rawQuery might read do not cause a new emission, because only files_to_sync is observed.
    return RxRoom.createFlowable(__db, false, new String[]{"files_to_sync"}, new Callable<List<JaldaNex>>() {
      @Override
      public List<JaldaNex> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, rawQuery, false, null);
        try {
          final List<JaldaNex> _result = new ArrayList<JaldaNex>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Rows go through the lenient reader, so a raw query that selects only some columns
            // still produces JaldaNex objects. The fields it left out hold null, 0 or false.
            final JaldaNex _item = __entityCursorConverter_comWelsafenMobileFilesyncDatabaseJaldaNex(_cursor);
            _result.add(_item);
          }
          // Each emission is a new list built from the current rows; an empty result emits an
          // empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object isAnyActiveBySessionIdSuspended(final String sessionId,
      final Continuation<? super Boolean> $completion) {
    // EXISTS yields one row holding 1 if at least one row has this sessionId with status 0 or 1,
    // and 0 otherwise. Example: a session whose rows have status 2 and 5 gives false; adding one
    // row with status 1 makes it true.
    final String _sql = "SELECT EXISTS(SELECT sessionId FROM files_to_sync WHERE sessionId = ? AND (status = 0 OR status = 1))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null sessionId binds NULL, matches no row, and gives false.
      _statement.bindString(_argIndex, sessionId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // Column 0 holds the EXISTS value; 0 maps to false and any other integer to true.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Both are released here because the suspending call runs this callable once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads a row from a raw query; columns missing from the result get default values.
  private JaldaNex __entityCursorConverter_comWelsafenMobileFilesyncDatabaseJaldaNex(
      final Cursor cursor) {
    // Indices come from getColumnIndex, which returns -1 instead of throwing, and every field
    // below checks for -1 before touching the cursor.
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndex(cursor, "sourcePath");
    final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndex(cursor, "destinationPath");
    final int _cursorIndexOfUser = CursorUtil.getColumnIndex(cursor, "user");
    final int _cursorIndexOfDomain = CursorUtil.getColumnIndex(cursor, "domain");
    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(cursor, "fileSize");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfNetworkPolicy = CursorUtil.getColumnIndex(cursor, "networkPolicy");
    final int _cursorIndexOfFileSyncType = CursorUtil.getColumnIndex(cursor, "fileSyncType");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(cursor, "priority");
    final int _cursorIndexOfLastErrorTimestamp = CursorUtil.getColumnIndex(cursor, "lastErrorTimestamp");
    final int _cursorIndexOfErrorCounter = CursorUtil.getColumnIndex(cursor, "errorCounter");
    final int _cursorIndexOfLastErrorCode = CursorUtil.getColumnIndex(cursor, "lastErrorCode");
    final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndex(cursor, "lastErrorMessage");
    final int _cursorIndexOfFileProgressSize = CursorUtil.getColumnIndex(cursor, "fileProgressSize");
    final int _cursorIndexOfSuccessTimestamp = CursorUtil.getColumnIndex(cursor, "successTimestamp");
    final int _cursorIndexOfAddedTimestamp = CursorUtil.getColumnIndex(cursor, "addedTimestamp");
    final int _cursorIndexOfShowOnBottomBar = CursorUtil.getColumnIndex(cursor, "showOnBottomBar");
    final int _cursorIndexOfDismissed = CursorUtil.getColumnIndex(cursor, "dismissed");
    final int _cursorIndexOfLocalEid = CursorUtil.getColumnIndex(cursor, "localEid");
    final int _cursorIndexOfCloudEid = CursorUtil.getColumnIndex(cursor, "cloudEid");
    final int _cursorIndexOfEid = CursorUtil.getColumnIndex(cursor, "eid");
    final int _cursorIndexOfUploadId = CursorUtil.getColumnIndex(cursor, "uploadId");
    final int _cursorIndexOfIsFromOfflineSync = CursorUtil.getColumnIndex(cursor, "isFromOfflineSync");
    final int _cursorIndexOfIsSourceFileEncrypted = CursorUtil.getColumnIndex(cursor, "isSourceFileEncrypted");
    final int _cursorIndexOfIsAutoUpdate = CursorUtil.getColumnIndex(cursor, "isAutoUpdate");
    final int _cursorIndexOfHeaders = CursorUtil.getColumnIndex(cursor, "headers");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(cursor, "sessionId");
    final String _tmpName;
    // Text fields become null both when the column is missing and when it holds NULL.
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final String _tmpSourcePath;
    if (_cursorIndexOfSourcePath == -1) {
      _tmpSourcePath = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSourcePath)) {
        _tmpSourcePath = null;
      } else {
        _tmpSourcePath = cursor.getString(_cursorIndexOfSourcePath);
      }
    }
    final String _tmpDestinationPath;
    if (_cursorIndexOfDestinationPath == -1) {
      _tmpDestinationPath = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDestinationPath)) {
        _tmpDestinationPath = null;
      } else {
        _tmpDestinationPath = cursor.getString(_cursorIndexOfDestinationPath);
      }
    }
    final String _tmpUser;
    if (_cursorIndexOfUser == -1) {
      _tmpUser = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUser)) {
        _tmpUser = null;
      } else {
        _tmpUser = cursor.getString(_cursorIndexOfUser);
      }
    }
    final String _tmpDomain;
    if (_cursorIndexOfDomain == -1) {
      _tmpDomain = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDomain)) {
        _tmpDomain = null;
      } else {
        _tmpDomain = cursor.getString(_cursorIndexOfDomain);
      }
    }
    final long _tmpFileSize;
    // Missing numeric columns default to 0; a present column that holds NULL also reads as 0
    // through getLong or getInt.
    if (_cursorIndexOfFileSize == -1) {
      _tmpFileSize = 0;
    } else {
      _tmpFileSize = cursor.getLong(_cursorIndexOfFileSize);
    }
    final FileSyncStatus _tmpStatus;
    // A missing status, networkPolicy or fileSyncType column gives null without calling the
    // converter, so callers of the raw-query methods can receive a JaldaNex with null enum fields.
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfStatus);
      _tmpStatus = __fileSyncDatabaseConverters.integerToStatus(_tmp);
    }
    final SyncNetworkType _tmpNetworkPolicy;
    if (_cursorIndexOfNetworkPolicy == -1) {
      _tmpNetworkPolicy = null;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfNetworkPolicy);
      _tmpNetworkPolicy = __fileSyncDatabaseConverters.integerToNetworkPolicy(_tmp_1);
    }
    final FileSyncType _tmpFileSyncType;
    if (_cursorIndexOfFileSyncType == -1) {
      _tmpFileSyncType = null;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfFileSyncType);
      _tmpFileSyncType = __fileSyncDatabaseConverters.integerToType(_tmp_2);
    }
    final int _tmpPriority;
    if (_cursorIndexOfPriority == -1) {
      _tmpPriority = 0;
    } else {
      _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
    }
    final long _tmpLastErrorTimestamp;
    if (_cursorIndexOfLastErrorTimestamp == -1) {
      _tmpLastErrorTimestamp = 0;
    } else {
      _tmpLastErrorTimestamp = cursor.getLong(_cursorIndexOfLastErrorTimestamp);
    }
    final int _tmpErrorCounter;
    if (_cursorIndexOfErrorCounter == -1) {
      _tmpErrorCounter = 0;
    } else {
      _tmpErrorCounter = cursor.getInt(_cursorIndexOfErrorCounter);
    }
    final Integer _tmpErrorCode;
    // lastErrorCode keeps its nullable type here too: missing and NULL both give null, not 0.
    if (_cursorIndexOfLastErrorCode == -1) {
      _tmpErrorCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLastErrorCode)) {
        _tmpErrorCode = null;
      } else {
        _tmpErrorCode = cursor.getInt(_cursorIndexOfLastErrorCode);
      }
    }
    final String _tmpErrorMessage;
    if (_cursorIndexOfErrorMessage == -1) {
      _tmpErrorMessage = null;
    } else {
      if (cursor.isNull(_cursorIndexOfErrorMessage)) {
        _tmpErrorMessage = null;
      } else {
        _tmpErrorMessage = cursor.getString(_cursorIndexOfErrorMessage);
      }
    }
    final long _tmpFileProgressSize;
    if (_cursorIndexOfFileProgressSize == -1) {
      _tmpFileProgressSize = 0;
    } else {
      _tmpFileProgressSize = cursor.getLong(_cursorIndexOfFileProgressSize);
    }
    final long _tmpSuccessTimestamp;
    if (_cursorIndexOfSuccessTimestamp == -1) {
      _tmpSuccessTimestamp = 0;
    } else {
      _tmpSuccessTimestamp = cursor.getLong(_cursorIndexOfSuccessTimestamp);
    }
    final long _tmpAddedTimestamp;
    if (_cursorIndexOfAddedTimestamp == -1) {
      _tmpAddedTimestamp = 0;
    } else {
      _tmpAddedTimestamp = cursor.getLong(_cursorIndexOfAddedTimestamp);
    }
    final boolean _tmpShowOnBottomBar;
    // Missing boolean columns default to false.
    if (_cursorIndexOfShowOnBottomBar == -1) {
      _tmpShowOnBottomBar = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfShowOnBottomBar);
      _tmpShowOnBottomBar = _tmp_3 != 0;
    }
    final boolean _tmpDismissed;
    if (_cursorIndexOfDismissed == -1) {
      _tmpDismissed = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfDismissed);
      _tmpDismissed = _tmp_4 != 0;
    }
    final String _tmpLocalEid;
    if (_cursorIndexOfLocalEid == -1) {
      _tmpLocalEid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLocalEid)) {
        _tmpLocalEid = null;
      } else {
        _tmpLocalEid = cursor.getString(_cursorIndexOfLocalEid);
      }
    }
    final String _tmpCloudEid;
    if (_cursorIndexOfCloudEid == -1) {
      _tmpCloudEid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCloudEid)) {
        _tmpCloudEid = null;
      } else {
        _tmpCloudEid = cursor.getString(_cursorIndexOfCloudEid);
      }
    }
    final String _tmpEid;
    if (_cursorIndexOfEid == -1) {
      _tmpEid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfEid)) {
        _tmpEid = null;
      } else {
        _tmpEid = cursor.getString(_cursorIndexOfEid);
      }
    }
    final String _tmpUploadId;
    if (_cursorIndexOfUploadId == -1) {
      _tmpUploadId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUploadId)) {
        _tmpUploadId = null;
      } else {
        _tmpUploadId = cursor.getString(_cursorIndexOfUploadId);
      }
    }
    final boolean _tmpIsFromOfflineSync;
    if (_cursorIndexOfIsFromOfflineSync == -1) {
      _tmpIsFromOfflineSync = false;
    } else {
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfIsFromOfflineSync);
      _tmpIsFromOfflineSync = _tmp_5 != 0;
    }
    final boolean _tmpIsSourceFileEncrypted;
    if (_cursorIndexOfIsSourceFileEncrypted == -1) {
      _tmpIsSourceFileEncrypted = false;
    } else {
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_cursorIndexOfIsSourceFileEncrypted);
      _tmpIsSourceFileEncrypted = _tmp_6 != 0;
    }
    final boolean _tmpIsAutoUpdate;
    if (_cursorIndexOfIsAutoUpdate == -1) {
      _tmpIsAutoUpdate = false;
    } else {
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfIsAutoUpdate);
      _tmpIsAutoUpdate = _tmp_7 != 0;
    }
    final CustomHeaders _tmpHeaders;
    // A missing headers column gives null directly, while a column that is present but NULL is
    // still passed to stringToHeaders as null.
    if (_cursorIndexOfHeaders == -1) {
      _tmpHeaders = null;
    } else {
      final String _tmp_8;
      if (cursor.isNull(_cursorIndexOfHeaders)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getString(_cursorIndexOfHeaders);
      }
      _tmpHeaders = __fileSyncDatabaseConverters.stringToHeaders(_tmp_8);
    }
    final String _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
    }
    final String _tmpSessionId;
    if (_cursorIndexOfSessionId == -1) {
      _tmpSessionId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSessionId)) {
        _tmpSessionId = null;
      } else {
        _tmpSessionId = cursor.getString(_cursorIndexOfSessionId);
      }
    }
    // Built with the same 29 arguments in the same order as the strict readers and the insert
    // column list.
    final JaldaNex _result = new JaldaNex(_tmpName,_tmpSourcePath,_tmpDestinationPath,_tmpUser,_tmpDomain,_tmpFileSize,_tmpStatus,_tmpNetworkPolicy,_tmpFileSyncType,_tmpPriority,_tmpLastErrorTimestamp,_tmpErrorCounter,_tmpErrorCode,_tmpErrorMessage,_tmpFileProgressSize,_tmpSuccessTimestamp,_tmpAddedTimestamp,_tmpShowOnBottomBar,_tmpDismissed,_tmpLocalEid,_tmpCloudEid,_tmpEid,_tmpUploadId,_tmpIsFromOfflineSync,_tmpIsSourceFileEncrypted,_tmpIsAutoUpdate,_tmpHeaders,_tmpId,_tmpSessionId);
    return _result;
  }

  /**
   * Reports no required converter classes; the only converter in use is the FileSyncConverters
   * instance this class creates itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a shared list that cannot be changed; adding to it throws.
    return Collections.emptyList();
  }
}

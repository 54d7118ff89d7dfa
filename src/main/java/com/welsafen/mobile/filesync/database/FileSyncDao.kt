package com.welsafen.mobile.filesync.database

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface FileSyncDao {

    /**
     * The Single fails instead of emitting when no row has this id.
     */
    @Query("SELECT * FROM $FILE_TO_SYNC_TABLE_NAME WHERE id=:id")
    fun getJaldaNexById(id: String): Single<JaldaNex>

    /**
     * The query must select columns that map onto JaldaNex. A result with no rows makes the
     * Single fail.
     */
    @RawQuery
    fun getJaldaNex(params: SupportSQLiteQuery): Single<JaldaNex>

    /**
     * The query must return name and destinationPath columns for NamedPath.
     */
    @RawQuery
    fun getAllNotCompletedFilesWithName(params: SupportSQLiteQuery): Single<List<NamedPath>>

    @RawQuery
    fun getRawQueryFlowable(params: SupportSQLiteQuery): Flowable<List<JaldaNex>>

    /**
     * Main table query for filestosync
     * Filesync type - CHANGED || DOWNLOAD || UPLOAD
     *
     * Filesync status - Oldest booked waiting for DOWNLOAD and UPLOAD
     * Filesync status - oldest INPROGRESS for EXTERNAL TYPE
     *
     * Order by FILESYNC TYPE,FILESYNC STATUS, FILES PRIORITY
     */
    @Query("SELECT * FROM $FILE_TO_SYNC_TABLE_NAME " +
            "ORDER BY CASE $COLUMN_FILE_SYNC_TYPE WHEN 1 THEN 1 " +
            "WHEN 0 THEN 2 WHEN 2 THEN 3 END ASC," +
            "CASE $COLUMN_FILE_STATUS WHEN 0 THEN 1 " +
            "WHEN 1 THEN 0 END ASC," +
            "$COLUMN_PRIORITY ASC"
    )

    /**
     * Uploads (1) come first, then downloads (0), then CHANGED (2). Within a type, INPROGRESS (1)
     * sorts before WAITING (0). Other statuses give NULL, which SQLite sorts ahead of both, and
     * lower priority comes first after that.
     */
    fun getAllFilesToSync(): Flowable<List<JaldaNex>>


    @RawQuery
    fun getAllNotCompletedAutoUpdateFiles(params: SupportSQLiteQuery): Single<List<JaldaNex>>

    @WorkerThread
    @Query("SELECT * FROM $FILE_TO_SYNC_TABLE_NAME WHERE $COLUMN_SHOW_ON_BOTTOM_BAR = :showOnBottomBar")
    suspend fun getAllSuspended(showOnBottomBar: Boolean): List<JaldaNexCommand>

    /**
     * Files to sync which might be retried due to being errored and waiting.
     */
    @RawQuery
    fun getFileToRetry(params: SupportSQLiteQuery): Single<SyncFileName>

    @Query("SELECT * FROM $FILE_TO_SYNC_TABLE_NAME WHERE $COLUMN_ID = :id")
    fun getById(id: String): Single<JaldaNex>

    /**
     * Returns null when no row matches, unlike getById, whose Single fails.
     */
    @WorkerThread
    @Query("SELECT * FROM $FILE_TO_SYNC_TABLE_NAME WHERE $COLUMN_ID = :id")
    suspend fun getByIdSuspended(id: String): JaldaNex?

    @WorkerThread
    @Query("DELETE FROM $FILE_TO_SYNC_TABLE_NAME where $COLUMN_ID = :id")
    suspend fun deleteByIdSuspended(id: String)

    /**
     * Check if any file is currently active (paused, in progress or waiting), for the given session id.
     */
    @WorkerThread
    @Query("SELECT EXISTS(SELECT * FROM files_to_sync WHERE $COLUMN_SESSION_ID = :sessionId AND ($COLUMN_FILE_STATUS = 1 OR $COLUMN_FILE_STATUS = 0 OR $COLUMN_FILE_STATUS = 3))")
    suspend fun isAnyActiveBySessionIdSuspended(sessionId: String?): Boolean

    /**
     * With ABORT, inserting an id that already exists fails the Completable and leaves the stored
     * row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(file: JaldaNex): Completable

    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertSuspended(file: JaldaNex)

    /**
     * Room runs the batch in one transaction, so a single conflicting id rolls back the whole
     * list.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAll(files: List<JaldaNex>): Completable

    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAllSuspended(files: List<JaldaNex>)

    /**
     * Rows are matched by primary key. If no row matches, nothing changes and no error is raised.
     */
    @WorkerThread
    @Update
    suspend fun updateSuspended(file: JaldaNex)

    @Update
    fun update(file: JaldaNex): Completable

    @Update
    fun updateAll(files: List<JaldaNex>): Completable

    @Delete
    fun delete(file: JaldaNex): Completable

    /**
     * Turns this user's CHANGED (2) rows back into UPLOAD (1), using the numbers from
     * FileSyncConverters.
     */
    @Query("UPDATE $FILE_TO_SYNC_TABLE_NAME SET $COLUMN_FILE_SYNC_TYPE = 1 WHERE $COLUMN_FILE_SYNC_TYPE = 2 AND $COLUMN_USER = :user")
    fun restoreToDefault(user: String): Completable

    @Query("DELETE FROM $FILE_TO_SYNC_TABLE_NAME WHERE $COLUMN_ID = :id")
    fun deleteById(id: String): Completable

    /**
     * Room stores booleans as 0 and 1, so 1 marks the row dismissed.
     */
    @Query("UPDATE $FILE_TO_SYNC_TABLE_NAME SET $COLUMN_DISMISSED = 1 WHERE $COLUMN_ID = :fileId")
    fun setAsDismissed(fileId: String): Completable

    /**
     * Status 2 is FINISHED. There is no user or domain filter, so this affects every account.
     */
    @Query("UPDATE $FILE_TO_SYNC_TABLE_NAME SET $COLUMN_DISMISSED = 1 WHERE $COLUMN_FILE_STATUS = 2")
    fun dismissAllCompletedFiles(): Completable

    //set all completed files to dismissed depending if they are visible in the syncbar or not
    @Query("UPDATE $FILE_TO_SYNC_TABLE_NAME SET $COLUMN_DISMISSED = 1 WHERE $COLUMN_FILE_STATUS = 2 AND $COLUMN_DISMISSED = 0 AND $COLUMN_SHOW_ON_BOTTOM_BAR = 1 AND $COLUMN_USER=:user AND $COLUMN_DOMAIN=:domain")
    fun notificationDismissAllCompletedFiles(user: String, domain: String): Completable

    /**
     * Sorting status ascending puts WAITING (0) first, then INPROGRESS (1). Columns map onto
     * JaldaNexCommand by name.
     */
    @WorkerThread
    @Query("SELECT * FROM $FILE_TO_SYNC_TABLE_NAME WHERE $COLUMN_SHOW_ON_BOTTOM_BAR = :showOnBottomBar ORDER BY $COLUMN_FILE_STATUS ASC, $COLUMN_PRIORITY ASC")
    fun getFilesToSyncBasedOnSyncBar(showOnBottomBar: Boolean): Flowable<List<JaldaNexCommand>>

    //set all errored files to dismissed
    @Query("UPDATE $FILE_TO_SYNC_TABLE_NAME SET $COLUMN_DISMISSED = 1 WHERE $COLUMN_FILE_STATUS = 5 AND $COLUMN_DISMISSED = 0 AND $COLUMN_SHOW_ON_BOTTOM_BAR = 1 AND $COLUMN_USER=:user AND $COLUMN_DOMAIN=:domain")
    fun dismissAllErroredFiles(user: String, domain: String): Completable

    //store the upload id of the given file
    @Query("UPDATE $FILE_TO_SYNC_TABLE_NAME SET $COLUMN_UPLOAD_ID = :uploadId WHERE $COLUMN_ID = :id")
    fun updateUploadId(id: String, uploadId: String): Completable

    //set all waiting status of files to cancelled
    @Query("UPDATE $FILE_TO_SYNC_TABLE_NAME SET $COLUMN_FILE_STATUS = 4 WHERE $COLUMN_FILE_STATUS = 0 AND $COLUMN_USER=:user AND $COLUMN_DOMAIN=:domain")
    fun cancelAllWaiting(user: String, domain: String): Completable

    /**
     * Select all files to sync with status - WAITING
     * Orders set by status then timestamp
     */
    @Query("SELECT * FROM $FILE_TO_SYNC_TABLE_NAME WHERE $COLUMN_FILE_STATUS = 0 AND $COLUMN_USER=:user AND $COLUMN_DOMAIN=:domain ORDER BY $COLUMN_FILE_STATUS ASC, $COLUMN_ADDED_TIMESTAMP ASC")
    fun selectAllWaiting(user: String, domain: String): Single<List<JaldaNex>>

    //files to sync the files that belong to the currently used domain
    //files that are waiting and have the highest priority appear on the top
    //then, for files of equal priority, the time of being added is considered
    @Query("SELECT * FROM $FILE_TO_SYNC_TABLE_NAME WHERE $COLUMN_SHOW_ON_BOTTOM_BAR = :showOnBottomBar AND $COLUMN_USER=:user AND $COLUMN_DOMAIN=:domain ORDER BY $COLUMN_FILE_STATUS ASC, $COLUMN_PRIORITY DESC, successTimestamp ASC, $COLUMN_LAST_ERROR ASC, $COLUMN_ADDED_TIMESTAMP ASC")
    fun getFilesToSyncBasedOnSyncBarSingle(showOnBottomBar: Boolean, user: String, domain: String): Single<List<FileSyncStatusHolder>>

    //set file progress on upload
    @Query("UPDATE $FILE_TO_SYNC_TABLE_NAME SET $COLUMN_FILE_PROGRESS_SIZE = :fileProgressSize WHERE $COLUMN_ID = :id")
    fun updateProgress(id: String, fileProgressSize: Long): Completable
}

/*
 * Wraps FileSyncDao so callers pass JaldaNex rows and User2 objects instead of raw column values.
 * Methods that take a User2 pass its name and domain to scope the query to that account. Some
 * calls, such as the sync-bar stream and the not-dismissed stream, take no user at all. Each
 * method returns the DAO's Single, Flowable, Completable or suspend result unchanged, adding no
 * threading or error handling of its own.
 */
package com.welsafen.mobile.filesync.database

import com.welsafen.commons.models.jaldanex.FileSyncType
import com.welsafen.user.User2
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Queries that need a built WHERE clause come from JaldaNexQueryBuilder and go to the DAO as raw
 * queries; the rest are direct DAO calls.
 */
class JaldaNexRepository(
    private val jaldaNexDao: FileSyncDao,
    private val jaldaNexQueryBuilder: JaldaNexQueryBuilder = JaldaNexQueryBuilder()
) {

    /**
     * Uses only the id of the passed entity; its other fields play no part in the lookup.
     */
    fun getJaldaNex(jaldaNex: JaldaNex): Single<JaldaNex> =
        jaldaNexDao.getJaldaNexById(jaldaNex.id)

    fun getJaldaNex(query: SupportSQLiteQuery): Single<JaldaNex> =
        jaldaNexDao.getJaldaNex(query)

    fun insertFile(jaldaNex: JaldaNex): Completable = jaldaNexDao.insert(jaldaNex)

    fun insertFileList(filesToSync: List<JaldaNex>): Completable = jaldaNexDao.insertAll(filesToSync)

    fun getFileById(id: String): Single<JaldaNex> = jaldaNexDao.getById(id)

    fun updateFile(jaldaNex: JaldaNex): Completable = jaldaNexDao.update(jaldaNex)

    fun updateProgress(id: String, progress: Long): Completable {
        return jaldaNexDao.updateProgress(id, progress)
    }

    fun updateUploadId(id: String, uploadId: String): Completable {
        return jaldaNexDao.updateUploadId(id, uploadId)
    }

    fun updateAll(jaldaNex: List<JaldaNex>): Completable = jaldaNexDao.updateAll(
        jaldaNex
    )

    fun selectAllWaiting(user: User2): Single<List<JaldaNex>> =
        jaldaNexDao.selectAllWaiting(user.name, user.domain)

    /**
     * Passes true as the sync-bar flag and, unlike the Single variant below, gives no user name or
     * domain.
     */
    fun getFilesToShowOnSyncBar(): Flowable<List<JaldaNexCommand>> =
        jaldaNexDao.getFilesToSyncBasedOnSyncBar(true)

    /**
     * Returns status holders rather than full rows, passing the user's name and domain along with
     * the same true flag.
     */
    fun getFilesToShowOnSyncBarSingle(user: User2): Single<List<FileSyncStatusHolder>> =
        jaldaNexDao.getFilesToSyncBasedOnSyncBarSingle(true, user.name, user.domain)

    suspend fun isAnyActiveBySessionIdSuspended(sessionId: String?) =
        jaldaNexDao.isAnyActiveBySessionIdSuspended(sessionId)

    fun getAllNotCompletedAutoUpdateFiles(user: User2): Single<List<JaldaNex>> =
        jaldaNexDao.getAllNotCompletedAutoUpdateFiles(
            jaldaNexQueryBuilder.getAllNotCompletedAutoUpdateFiles(user.name, user.domain)
        )

    /**
     * The builder escapes each row's name into an IN list. Results come back as NamedPath rows,
     * not full JaldaNex entities.
     */
    fun getAllNotCompletedFilesWithName(
        filesToSync: List<JaldaNex>,
        user: User2
    ): Single<List<NamedPath>> =
        jaldaNexDao.getAllNotCompletedFilesWithName(
            jaldaNexQueryBuilder.getAllNotCompletedFilesWithName(filesToSync, user.name, user.domain)
        )

    fun deleteFileById(id: String): Completable = jaldaNexDao.deleteById(id)

    fun dismissAllCompletedFiles(): Completable = jaldaNexDao.dismissAllCompletedFiles()

    fun notificationDismissAll(name: String, domain: String): Completable =
        jaldaNexDao.notificationDismissAllCompletedFiles(name, domain)

    fun dismissAllErroredFiles(user: User2): Completable =
        jaldaNexDao.dismissAllErroredFiles(user.name, user.domain)

    /**
     * The built query keeps status 6 download rows ordered by lastErrorTimestamp, so the row whose
     * last error is oldest comes first.
     */
    fun getDownloadFileToRetry(): Single<SyncFileName> =
        jaldaNexDao.getFileToRetry(
            jaldaNexQueryBuilder.getFileToRetryQuery(
                FileSyncType.DOWNLOAD
            )
        )

    /**
     * Upload retries cover both UPLOAD and CHANGED, which the builder joins with OR into one type
     * condition.
     */
    fun getUploadFileToRetry(): Single<SyncFileName> =
        jaldaNexDao.getFileToRetry(
            jaldaNexQueryBuilder.getFileToRetryQuery(
                FileSyncType.UPLOAD, FileSyncType.CHANGED
            )
        )

    fun restoreToDefault(id: String): Completable = jaldaNexDao.restoreToDefault(id)

    fun dismissFile(id: String): Completable = jaldaNexDao.setAsDismissed(id)

    /**
     * Runs the builder's dismissed = 0 query, which has no user condition, so rows of every
     * account are included.
     */
    fun getNotDismissedFiles(): Flowable<List<JaldaNex>> =
        jaldaNexDao.getRawQueryFlowable(jaldaNexQueryBuilder.getAllNotDismissedFiles())

    fun cancelAll(user: User2): Completable =
        jaldaNexDao.cancelAllWaiting(user.name, user.domain)
}

/*
 * Finishes a file push once the upload has returned a ConflictInfo. When that result carries a
 * conflicting path, the local row is first renamed to that path. The sync type then picks a path.
 * UPLOAD only confirms the cloud listing and releases the cached source. CHANGED also moves or
 * encrypts the cached file into local storage, updates the directory database and refreshes the
 * preview. Both paths fetch the cloud directory listing first, and both call the caller's
 * markFileAsFinished callback on success and on error.
 */
package com.welsafen.mobile.filesync.utils

import android.content.Context
import android.text.TextUtils
import com.welsafen.commons.file.FileOperations
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.FileSyncType
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.api.model.ConflictInfo
import com.welsafen.mobile.api.model.FileDbUpdater
import com.welsafen.mobile.api.model.GetFileCommand
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.api.services.PreviewService
import com.welsafen.mobile.common.StorageTargetResolver
import com.welsafen.mobile.common.model.UserSettings
import com.welsafen.mobile.encryption.CryptoFilePaths
import com.welsafen.mobile.encryption.EncryptUtil
import com.welsafen.mobile.filesync.database.FileSyncDao
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.cloudFullPath
import com.welsafen.mobile.model.DirListing
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.persistance.DirectoryDbHelper
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.mobile.utils.LocalRowDeleter
import com.welsafen.user.User2
import io.reactivex.Flowable
import rx.Observable
import sync.FileRowRenamer
import app.sync.state.FileSyncEvent
import timber.log.Timber
import java.io.File

class FileSyncer(
    private val context: Context,
    private val notifyManager: EventBusNotifier,
    private val filesService: FileService,
    private val filesHelper: UploadFileResolver,
    private val jaldaNexDao: FileSyncDao,
    private val previewService: PreviewService,
) {

    /**
     * Looked up from the application object on every access rather than held in a field.
     */
    private val dbHelper: DirectoryDbHelper
        get() = WelsafenAppObj
            .get(context)
            .getDirectoryDbHelper()

    /**
     * The event carries the row's eid first and its cloudId second; syncAndRefresh passes the
     * directory row of the fetched listing.
     */
    private fun notifyFileChangedUploaded(row: FileRow) {
        val parentFolderEid = row.eid
        val eid = row.cloudId
        notifyManager.notify(EventFileChangedUploaded(parentFolderEid, eid))
    }

    /**
     * The !! throws when conflictDiffer is true but conflictingPath is null. sync() derives the
     * flag from that same null check, but syncAndRefresh is public and takes the flag separately,
     * so its callers must keep the two consistent.
     */
    private fun provideSyncPath(
        jaldaNex: JaldaNex,
        conflictInfo: ConflictInfo,
        conflictDiffer: Boolean
    ) = if (conflictDiffer) conflictInfo.conflictingPath!! else jaldaNex.cloudFullPath()

    /**
     * Fire-and-forget on the Rx1 IO scheduler. doOnError logs the failure, and the empty error
     * consumer stops RxJava 1 from throwing OnErrorNotImplementedException.
     */
    private fun removeFileFromCache(path: String) {
        Observable
            .fromCallable {
                filesHelper.removeFileFromCacheWithFullPath(path)
            }.subscribeOn(WelsafenAppObj.provideRx1IoScheduler())
            .observeOn(WelsafenAppObj.provideRx1IoScheduler())
            .doOnError { Timber.e(it, "Remove file from cache error, path=$path") }
            .subscribe({
                Timber.d("Remove file from cache, path=$path")
            }, { })
    }

    // Removes the cached source file only when no other waiting or in-progress sync still uses it.
    private fun removeNoLongerUsedFileAfterUpload(jaldaNex: JaldaNex) =
        jaldaNexDao
            .getAllFilesToSync()
            .flatMap { list ->
                list
                    .filter { file ->
                        file.sourcePath == jaldaNex.sourcePath && (
                                file.status == FileSyncStatus.WAITING ||
                                        file.status == FileSyncStatus.INPROGRESS
                                )
                    }.isNotEmpty()
                    .let { anyMatching ->
                        if (anyMatching) {
                            // Emitting nothing skips removal, because another pending entry still
                            // reads the same cached file.
                            Flowable.empty()
                        } else {
                            // Only this single path reaches removeFileFromCache in the subscriber
                            // below.
                            Flowable.just(jaldaNex.sourcePath)
                        }
                    }
            }.subscribeOn(WelsafenAppObj.provideRx2IoScheduler())
            .observeOn(WelsafenAppObj.provideRx2IoScheduler())
            .subscribe(
                { removeFileFromCache(it) },
                { Timber.e(it, "Remove uploaded file from cache error, path=${jaldaNex.sourcePath}") },
            )

    private fun syncWithCloudMetadata(path: String, user: User2): Observable<DirListing> =
        filesService.getDirectoryByPath(path, user)

    /**
     * Places the uploaded cache file at its local path, or drops the local row when the file is
     * not kept on the device.
     */
    private fun syncWithLocalEnv(
        path: String,
        conflictInfo: ConflictInfo,
        jaldaNex: JaldaNex,
        user: User2,
    ) {
        val cachePath = jaldaNex.sourcePath
        val cacheEid = jaldaNex.localEid
        val uploadedFile = filesHelper.createFileFromPath(cachePath)
        // May be null; shouldPersist then receives a null local flag.
        val row = dbHelper.getRowAtAbsolutePath(path, user)
        if (StorageTargetResolver.shouldPersist(context, false, row?.local, user)) {
            val destination = AppUtils.getLocalFile(context, 1, path, user)
            // Creates the parent folders so that rename, copy or encrypt can write into them.
            destination.parentFile.mkdirs()
            // With encryption on, an encrypted copy is written to destination, and the plaintext
            // cache file is deleted afterwards.
            if (UserSettings.get(user).encryptLocalFiles) {
                EncryptUtil.encrypt(
                    CryptoFilePaths(path, cachePath, destination.path),
                    user,
                )
                uploadedFile.delete()
            } else if (!uploadedFile.renameTo(AppUtils.getLocalFile(context, 1, path, user))) {
                FileOperations.copyFile(uploadedFile, destination)
                uploadedFile.delete()
            }
            // The database is updated only when the target file really exists, so a failed copy or
            // encryption leaves the row untouched.
            if (destination.exists()) {
                // Records the destination using the conflict info's localTimestamp and eid, taken
                // from the upload result rather than from the file.
                FileDbUpdater.updateOnUpload(
                    context,
                    destination,
                    conflictInfo.localTimestamp,
                    path,
                    conflictInfo.eid,
                    user,
                )
                if (PreviewService.isPreviewable(row)) {
                    try {
                        val thumbnailFile = AppUtils.getThumbLocalFile(cacheEid, context)
                        // The old thumbnail is keyed by the cache entry's localEid. It is removed
                        // before the new preview is requested so a stale image is not shown.
                        if (!TextUtils.isEmpty(cacheEid) && thumbnailFile.exists()) {
                            FileOperations.deleteRecursively(thumbnailFile)
                        }
                        // The result and any error of the download are ignored, and a synchronous
                        // exception is swallowed by the catch below.
                        previewService
                            .downloadPreview(
                                conflictInfo.localTimestamp,
                                GetFileCommand.GetFileCommandFactory.pdfPreview(
                                    path,
                                    1,
                                    conflictInfo.eid,
                                    context,
                                    user,
                                ),
                                null,
                                user,
                            )
                            .subscribe(
                                { },
                                { },
                            )
                    } catch (e: Exception) {
                        //NOOP
                    }
                }
            }
        } else {
            // A file that should not persist loses its local row, and its cached upload is
            // deleted.
            LocalRowDeleter
                .deleteLocalRow(row, dbHelper, context, user)
            uploadedFile.delete()
        }
    }

    /**
     * This is where push mechanism is completed
     */
    fun notifyFileSynced(jaldaNex: JaldaNex, conflictDiffer: Boolean) =
        notifyManager.notify(
            FileSyncEvent("push", jaldaNex.destinationPath, jaldaNex.name, conflictDiffer)
        )

    fun sync(
        jaldaNex: JaldaNex,
        uploadResult: ConflictInfo,
        markFileAsFinished: (JaldaNex, ConflictInfo) -> Unit,
        user: User2
    ) {
        // A conflict is signalled solely by a non-null conflictingPath.
        val conflictDiffer = uploadResult.conflictingPath != null
        if (conflictDiffer) {
            val path = jaldaNex.cloudFullPath()
            val local = File(jaldaNex.sourcePath)
            // Renaming the row at the original cloud path to the conflicting path happens before
            // dispatch, so the later lookups at syncPath find it.
            FileRowRenamer.renameRowLocally(
                dbHelper.getRowAtAbsolutePath(path, user),
                uploadResult.conflictingPath,
                dbHelper,
                local,
                1,
                context,
                user,
            )
        }
        // Any type other than UPLOAD and CHANGED throws after the rename above has already run.
        when (jaldaNex.fileSyncType) {
            FileSyncType.UPLOAD -> syncWithCloud(jaldaNex, uploadResult, markFileAsFinished, user)

            FileSyncType.CHANGED -> syncAndRefresh(
                jaldaNex,
                uploadResult,
                conflictDiffer,
                markFileAsFinished,
                user,
            )

            else -> throw RuntimeException("FileSyncType not supported")
        }
    }

    fun syncAndRefresh(
        jaldaNex: JaldaNex,
        uploadResult: ConflictInfo,
        isConflict: Boolean,
        markFileAsFinished: (JaldaNex, ConflictInfo) -> Unit,
        user: User2
    ) {
        val path = jaldaNex.cloudFullPath()
        // All local work runs inside the success callback, after the cloud listing has been
        // fetched for the unrenamed cloud path.
        syncWithCloudMetadata(path, user)
            .subscribe(
                {
                    run {
                        val syncPath = provideSyncPath(jaldaNex, uploadResult, isConflict)
                        syncWithLocalEnv(syncPath, uploadResult, jaldaNex, user)
                        // In a conflict, the row at the conflicting path is deleted after the file
                        // has been placed there.
                        if (isConflict) {
                            val row = dbHelper.getRowAtAbsolutePath(syncPath, user)
                            LocalRowDeleter.deleteLocalRow(
                                row,
                                dbHelper,
                                context,
                                user,
                            )
                        }
                        // The flag is always true here, whatever isConflict is.
                        notifyFileSynced(jaldaNex, true)
                        markFileAsFinished(jaldaNex, uploadResult)
                        notifyFileChangedUploaded(it.dir)
                    }
                },
                { throwable: Throwable? ->
                    run {
                        // On error the entry is still marked finished. The cached source is
                        // removed without checking whether another pending sync shares it.
                        markFileAsFinished(jaldaNex, uploadResult)
                        removeFileFromCache(jaldaNex.sourcePath)
                    }
                },
            )
    }

    fun syncWithCloud(
        jaldaNex: JaldaNex,
        uploadResult: ConflictInfo,
        markFileAsFinished: (JaldaNex, ConflictInfo) -> Unit,
        user: User2
    ) {
        // The fetched listing is not read. Its success only confirms the path before completing.
        val path = jaldaNex.cloudFullPath()
        filesService
            .getDirectoryByPath(path, user)
            .subscribe(
                {
                    notifyFileSynced(jaldaNex, true)
                    // markFileAsFinished runs before the shared-use check. If the current entry
                    // still showed as WAITING or INPROGRESS in the DAO list, the check would match
                    // it and the cached file would be kept.
                    markFileAsFinished(jaldaNex, uploadResult)
                    removeNoLongerUsedFileAfterUpload(jaldaNex)
                },
                { throwable: Throwable? ->
                    markFileAsFinished(jaldaNex, uploadResult)
                    // This error path deletes the cached source directly, unlike the success path,
                    // which first checks for other pending users.
                    removeFileFromCache(jaldaNex.sourcePath)
                },
            )
    }
}

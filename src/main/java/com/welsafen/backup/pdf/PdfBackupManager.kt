/*
 * Keeps backups of PDF drafts as files on disk, with a key-value store mapping each key to its
 * file's path. Save writes the file and then records the path; remove reads the recorded path,
 * deletes that file and then the entry; restore builds an EditPdfFile from the file row for the
 * key. Every public call first clears the shared disposables, cancelling whatever chain is still
 * running, then works on the cached scheduler and reports on main.
 */
package com.welsafen.backup.pdf

import android.content.Context
import com.welsafen.mobile.documentscanner.list.utils.FileUtils
import com.welsafen.mobile.filesync.utils.addTo
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.preview.edit.EditPdfFile
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.jaldetro.state.DraftStore
import app.jaldetro.state.KeyValueStore
import timber.log.Timber

/**
 * Storage, helper, file utilities and disposables default to real instances and can be passed in
 * instead.
 */
class PdfBackupManager(
    internal val context: Context,
    private val cached: Scheduler,
    private val main: Scheduler,
    internal val storage: KeyValueStore = SharedPreferencesBackupStorage(context),
    private val storageHelper: BackupStorageHelper = BackupStorageHelper(context),
    private val fileUtils: FileUtils = FileUtils(),
    private val disposables: CompositeDisposable = CompositeDisposable()
) : DraftStore<PdfBackupData, PdfToBackup> {

    /**
     * This is what makes each save, remove or restore cancel the one before it, whatever its kind.
     */
    private fun clear() {
        disposables.clear()
    }

    private fun getBackupPath(): String = storageHelper.backupPath

    internal fun buildFileBackupPath(key: String): String = storageHelper.buildFileBackupPath(key)
    
    fun lookupFileRow(key: String): FileRow = storageHelper.getRowByCloudId(key)

    private fun getFileRow(key: String): Single<FileRow> {
        return Single.fromCallable { lookupFileRow(key) }
            .doOnEvent(ReplaceFileLogger)
    }

    private fun getFromStorage(key: String): Single<String> {
        return Single.fromCallable { getStoredValue(key) }
    }

    /**
     * The !! throws when the store returns null; inside fromCallable that fails the remove chain.
     */
    fun getStoredValue(key: String): String = storage.get(key)!!

    private fun isInStorage(key: String): Single<Boolean> {
        return Single.fromCallable { isEntryStored(key) }
    }

    fun isEntryStored(key: String): Boolean = contains(key)

    internal fun removeFromFileSystem(path: String): Single<Unit> {
        return Single.fromCallable { deleteBackupFile(path) }
            .doOnEvent(FileRemovedLogger(path))
    }

    fun deleteBackupFile(path: String) {
        fileUtils.delete(path)
    }

    internal fun removeFromStorage(key: String): Single<Unit> {
        return Single.fromCallable { removeBackupEntry(key) }
    }

    fun removeBackupEntry(key: String) {
        storage.remove(key)
    }

    /**
     * Nothing is deleted for a key absent from storage. For a present key the file goes first and
     * the entry second, so if deleting the file throws, the entry remains.
     */
    private fun removeOperation(key: String): Single<Unit> {
        return isInStorage(key)
            .flatMap { isStored: Boolean ->
                if (isStored) {
                    getFromStorage(key)
                        .flatMap(RemoveFromFileSystemMapper(this))
                        .flatMap(RemoveFromStorageMapper(this, key))
                        .doOnEvent(RemoveSuccessLogger(key))
                } else {
                    EmptyOperations.EMPTY_SINGLE
                }
            }
    }

    /**
     * The key doubles as the cloud id for the row lookup.
     */
    private fun restoreOperation(key: String): Single<EditPdfFile> {
        return getFileRow(key).flatMap(EditDocumentMapper(this))
    }

    /**
     * The entry is saved only after the write completes, so a failed write records nothing.
     */
    private fun saveOperation(toBackup: PdfToBackup): Single<Unit> {
        return saveToFileSystem(toBackup.key, toBackup.data.document)
            .flatMap { saveToBackupStorage(toBackup.key) }
    }

    private fun saveToBackupStorage(key: String): Single<Unit> {
        return Single.fromCallable { recordBackupEntry(key) }
    }

    /**
     * The value stored is the built backup path, which remove later reads to find the file.
     */
    fun recordBackupEntry(key: String) {
        val path = buildFileBackupPath(key)
        storage.save(key, path)
        Timber.d("Backup entry save: key=$key, path=$path")
    }

    /**
     * The directory is created first so the mapper's write has a parent folder.
     */
    private fun saveToFileSystem(key: String, document: BackupDocument<*>): Single<Unit> {
        return Single.fromCallable(::createBackupDirectory)
            .flatMap(SaveToFileSystemMapper(document, this, key))
    }

    private fun createBackupDirectory() {
        fileUtils.createDirIfNotExists(getBackupPath())
    }

    /**
     * Checks is key present in storage or not
     */
    override fun contains(key: String): Boolean = storage.contains(key)

    /**
     * Removes data from this storage with given [key].
     */
    override fun remove(key: String) {
        clear()
        // Errors are logged and then swallowed by the empty handler; the caller gets no result.
        removeOperation(key)
            .subscribeOn(cached)
            .observeOn(main)
            .doOnError(RemoveErrorLogger(key))
            .subscribe({ }, { })
            .addTo(disposables)
    }

    /**
     * Restores data with given [key] into this storage.
     * Emits [DraftStore.EditState.InProgress], when operation is started,
     * Emits [DraftStore.EditState.Error], when error occurred while restoring,
     * Emits [DraftStore.EditState.Success] with data that can be applied when restored successfully.
     */
    override fun restore(key: String, callback: (DraftStore.EditState) -> Unit) {
        clear()
        // InProgress is reported on the calling thread at subscription, Success or Error later on
        // main; if another call clears the disposables first, no final state arrives.
        restoreOperation(key)
            .subscribeOn(cached)
            .observeOn(main)
            .doOnSubscribe(RestoreSubscribeCallback(callback))
            .doOnError(RestoreErrorCallback(callback))
            .doOnSuccess(RestoreSuccessCallback(callback))
            .subscribe({ }, { })
            .addTo(disposables)
    }

    /**
     * Saves data in this storage under the key of [toBackup].
     */
    override fun save(toBackup: PdfToBackup) {
        clear()
        // Both loggers run on main after the chain ends, and the empty handler swallows errors.
        saveOperation(toBackup)
            .subscribeOn(cached)
            .observeOn(main)
            .doOnEvent(SaveSuccessLogger(toBackup))
            .doOnError(SaveErrorLogger(toBackup))
            .subscribe({ }, { })
            .addTo(disposables)
    }

}

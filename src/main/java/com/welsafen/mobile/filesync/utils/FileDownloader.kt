/*
 * Downloads one file's content for a user as an Rx pipeline. The HTTP response is checked and
 * written through the imported downloader, then an optional preview fetch and a metadata read
 * follow before the saver stores the result. The local row is read once, when the method is
 * called, and the same DownloadedFileSaver instance is shared by the success, save and failure
 * stages. Errors reach one recovery step: 304 yields a result with no new content that still goes
 * through the preview check, while 403 and 404 remove the local row before the error is passed on.
 * When downstream unsubscribes, a partial file derived from the path is deleted.
 */
package com.welsafen.mobile.filesync.utils

import android.content.Context
import com.welsafen.commons.exeptions.ApiIoException
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.api.model.DownloadResult
import com.welsafen.mobile.api.model.GetFileCommand
import com.welsafen.mobile.api.model.HeaderResponseEntry
import com.welsafen.mobile.api.model.FileDownloader as OriginalFileDownloader
import com.welsafen.mobile.api.retrofit.FileApi
import com.welsafen.mobile.api.retrofit.FileServiceProvider
import com.welsafen.mobile.api.services.BaseService
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.api.services.PreviewService
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.sync.DownloadDirs
import com.welsafen.mobile.sync.DownloadedFileSaver
import com.welsafen.mobile.sync.GetFileCommandHandler
import com.welsafen.mobile.sync.PreviewSync
import com.welsafen.mobile.sync.ProgressListener
import com.welsafen.mobile.utils.LocalRowDeleter
import com.welsafen.user.User
import crypto.CipherException
import com.welsafen.mobile.encryption.CryptoException
import app.api.errors.ApiErrors
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.exceptions.Exceptions
import rx.exceptions.OnErrorThrowable
import rx.functions.Func1
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.util.UUID

/**
 * filesService is used only by downloadMetadata; the default builds a FileService from the same
 * context.
 */
class FileDownloader(context: Context, private val filesService: FileService = FileService(context)) : BaseService(context) {

    fun downloadFile(getFileCommand: GetFileCommand, listener: ProgressListener, user: User): Observable<DownloadResult> {
        // The command's path serves both as the content URL key and as the seed for the partial
        // file name deleted on unsubscribe.
        val currentRevEid = getFileCommand.path
        val requestedRevEid = getFileCommand.requestedEntryId
        val localRevEid = getFileCommand.localEntryId

        val getFile = FileServiceProvider.getInstance().fetchService(context, user).getFile(FileApi.FileUrls.getContentUrl(currentRevEid), requestedRevEid, localRevEid)
        val directoryDbHelper = WelsafenAppObj.get(context).directoryDbHelper
        // fileRow is a snapshot taken before any download, so the preview decision and the 304
        // result use the row as it was at call time.
        val fileRow = directoryDbHelper.getRowAtAbsolutePath(getFileCommand.path, user)
        // The same saver is notified after the content download, saved after the metadata step,
        // and told of failure from doOnError, so all three stages act on one instance.
        val syncOriginalFileHelper = DownloadedFileSaver(getFileCommand, context)

        return getFile.map {
            if (!it.isSuccessful) {
                // Wrapping in OnErrorThrowable lets the recovery step check the cause; status
                // handling there applies only if that cause is an ApiIoException.
                throw OnErrorThrowable.from(ApiErrors.getApiErrorFromResponse(it))
            } else {
                return@map it
            }
        }.map {
            return@map try {
                val entryChecker = HeaderResponseEntry(it)
                // The response headers are wrapped in HeaderResponseEntry before the content is
                // written, and the saver receives both the entry and the result.
                val downloadResult = OriginalFileDownloader(entryChecker, getFileCommand, listener, context, user).download()
                syncOriginalFileHelper.onOriginalFileDownloaded(entryChecker, downloadResult)
                downloadResult
            } catch (e: CipherException) {
                // A cipher or crypto failure that is also an IOException is reported like a plain
                // I/O failure, as ApiIoException with code 0.
                if (e is IOException) {
                    throw OnErrorThrowable.from(ApiIoException(0, e))
                }
                throw OnErrorThrowable.from(e)
            } catch (e: CryptoException) {
                throw OnErrorThrowable.from(e)
            } catch (e: IOException) {
                // Code 0 matches none of the 304, 403 or 404 branches, so plain I/O failures fall
                // through to the final error.
                throw OnErrorThrowable.from(ApiIoException(0, e))
            }
        }.flatMap(downloadPreviewIfNeeded(fileRow, getFileCommand, listener, user))
                .flatMap(downloadMetadata())
                .map {
                    return@map try {
                        syncOriginalFileHelper.save(user)
                        it
                    } catch (e: ParseException) {
                        // Exceptions.propagate wraps the checked ParseException in a
                        // RuntimeException, which is not an OnErrorThrowable, so it skips status
                        // handling.
                        throw Exceptions.propagate(e)
                    }
                }
                .doOnError { syncOriginalFileHelper.onFailure() }
                .onErrorResumeNext { throwable ->
                    val causeThrowable = throwable.cause
                    // Only failures wrapped by OnErrorThrowable.from with an ApiIoException cause
                    // get status handling; every other error goes straight to the final error
                    // below.
                    if (throwable is OnErrorThrowable && causeThrowable is ApiIoException) {
                        val exception: ApiIoException = causeThrowable
                        when (exception.code) {
                            //file not modified
                            304 -> {
                                // For 304 the command handler runs for this user instead of
                                // rewriting the file.
                                GetFileCommandHandler(getFileCommand, context).handle(user)

                                //the file itself is not downloaded again, but the preview may still be needed
                                val downloadResult = DownloadResult(false, getFileCommand, fileRow!!.eid, 0, null)
                                // This result goes through the preview step only, skipping
                                // downloadMetadata and save, which were upstream of the failure.
                                return@onErrorResumeNext Observable.just(downloadResult)
                                        .flatMap(downloadPreviewIfNeeded(fileRow, getFileCommand, listener, user))

                            }
                            // There is no return after deleting the row, so the subscriber still
                            // receives the error from the final line.
                            403 ->
                                // remove the local row for this path
                                LocalRowDeleter.deleteRowByPath(getFileCommand.path, directoryDbHelper, context, true, user)
                            // Same as 403: the row for the path is removed, then the error is
                            // emitted.
                            404 ->
                                // remove the local row for this path
                                LocalRowDeleter.deleteRowByPath(getFileCommand.path, directoryDbHelper, context, true, user)
                        }
                    }

                    // Any throwable not recovered above, including 403 and 404 after their
                    // deletion, ends here as an API exception where possible.
                    return@onErrorResumeNext Observable.error<DownloadResult>(ApiErrors.toApiExceptionIfPossible(throwable))
                }
                .doOnUnsubscribe {
                    // nameUUIDFromBytes is name based, so the same path always yields the same
                    // UUID and the same partial file name in the upload directory.
                    val uuid = UUID.nameUUIDFromBytes(currentRevEid.toByteArray())
                    val partialFile = File(DownloadDirs.getUploadDir(context, user), uuid.toString())
                    if (partialFile.exists()) {
                        partialFile.delete()
                    }
                }
                .compose(ErrorHandlingTransformer())
    }

    /**
     * Fetches the file by path but discards the answer and re-emits the original result. A network
     * ApiIoException fails the pipeline, while any other error is ignored and the original result
     * passes on.
     */
    private fun downloadMetadata(): Func1<DownloadResult, Observable<DownloadResult>> {
        return Func1 { originalDownloadResult ->
            val path = originalDownloadResult.command.path
            val fileByPath = filesService.getFileByPath(path)
            val downloadMetadata: Observable<DownloadResult> = fileByPath.map { originalDownloadResult }
            downloadMetadata.onErrorResumeNext { error: Throwable ->
                if (error is ApiIoException && error.isNetworkError) {
                    Observable.error<DownloadResult>(error)
                } else {
                    Observable.just<DownloadResult>(originalDownloadResult)
                }
            }

        }
    }

    /**
     * Returns a function that either passes the result through or downloads a PDF preview first.
     * The progress event and willUpdatePreview come before the download, and finishPreviewSync
     * runs on both success and failure.
     */
    private fun downloadPreviewIfNeeded(fileRow: FileRow?, getFileCommand: GetFileCommand, listener: ProgressListener, user: User): Func1<DownloadResult, Observable<DownloadResult>> {
        return Func1 { originalDownloadResult ->
            val eidLatest = originalDownloadResult.eidForPreview
            if (!shouldDownloadPreview(fileRow, originalDownloadResult.eidForPreview, getFileCommand)) {
                Observable.just(originalDownloadResult)
            } else {
                EventBus.getDefault().post(FileSyncProgress(getFileCommand.size, getFileCommand.fileSyncDbId))
                // A null preview revision is sent to the preview command as an empty string.
                val getLocalPreviewRevEid = eidLatest ?: ""
                val dirDbHelper = WelsafenAppObj.get(context).directoryDbHelper
                val previewSync = PreviewSync(context, dirDbHelper)

                previewSync.willUpdatePreview(fileRow!!.previewLocalRevEid,
                        fileRow.localTimestamp, fileRow.localCloudTimestamp, fileRow.path, fileRow.localUpToDate)

                // Starting from just(previewSync) creates the preview command and request only
                // when this inner Observable is subscribed.
                Observable.just(previewSync)
                        .flatMap {
                            val downloadedPreviewCommand = GetFileCommand.GetFileCommandFactory.pdfPreview(getFileCommand.path, getFileCommand.targetIsLocal, getLocalPreviewRevEid, context, user)
                            PreviewService(context).downloadPreview(null, downloadedPreviewCommand, listener, user)
                        }
                        .map {
                            // record the revision of the preview that was actually downloaded
                            previewSync.didDownloadPreview(it.eidForPreview)
                            previewSync.finishPreviewSync()
                            originalDownloadResult
                        }
                        .doOnError {
                            // Abort runs before finish so the pending preview state is rolled back
                            // before the sync is closed.
                            previewSync.abortPreviewSync(user)
                            previewSync.finishPreviewSync()
                        }.onErrorResumeNext { throwable ->
                            if (throwable is ApiIoException && throwable.isNetworkError) {
                                // Only network failures stop the whole download; other preview
                                // failures leave the main result intact.
                                Observable.error<DownloadResult>(throwable)
                            } else {
                                Observable.just<DownloadResult>(originalDownloadResult)
                            }
                        }
            }
        }

    }

    /**
     * Adds the command's ignore flag to the row check, so an ignored preview is never fetched even
     * if stale.
     */
    private fun shouldDownloadPreview(fileRow: FileRow?, eidFromServer: String?, cmd: GetFileCommand): Boolean {
        return shouldDownloadPreview(fileRow, eidFromServer) && !cmd.isIgnorePreview
    }

    /**
     * True when the row is previewable and its stored preview revision is missing or differs from
     * the server's. For example, local r1 and server r2 gives true, both r1 gives false, and a
     * null local value gives true even if the server value is also null.
     */
    private fun shouldDownloadPreview(fileRow: FileRow?, eidFromServer: String?): Boolean {
        return PreviewService.isPreviewable(fileRow!!) &&
                (fileRow.previewLocalRevEid == null || fileRow.previewLocalRevEid != eidFromServer)
    }
}

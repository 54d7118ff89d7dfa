/*
 * Turns a fire-and-forget download into a suspending call that resumes with the downloaded File or
 * with a failure. download first registers a receiver for the platform's download-complete
 * broadcast. It then starts the download through the injected DownloadFileIntegration, and the
 * Long that call returns is the id the receiver matches. The receiver resolves the finished
 * download to a content URI and then to a File, and it unregisters itself when it resumes the
 * coroutine; cancelling the call also unregisters it. isDownloadPending lets the receiver keep
 * waiting while no URI exists yet.
 */
package com.welsafen.commons.integrations

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import com.welsafen.commons.file.UriFileResolver
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FileDownloadManager(
    val context: Context,
) : KoinComponent {

    /**
     * Koin resolves this lazily on the first download, so a DownloadFileIntegration binding must
     * exist by then.
     */
    private val fileDownloader: DownloadFileIntegration by inject()

    suspend fun download(file: DownloadRequest): Result<File> =
        suspendCancellableCoroutine { cancellableContinuation ->
            if (file.downloadUrl.isBlank()) {
                cancellableContinuation.resume(Result.failure(BlankDownloadUrlException()))
                return@suspendCancellableCoroutine
            }
            // Holds 0 until the start call at the end of this block returns the real id, so
            // broadcasts received before then cannot match.
            var downloadId = 0L
            val onComplete = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Missing extras give null and a missing key gives 0; neither matches a
                    // started download, and ids of other downloads fail the comparison below.
                    val id = intent.extras?.getLong(DownloadManager.EXTRA_DOWNLOAD_ID)
                    // A zero id means the broadcast carries no download id
                    if (id == 0L) {
                        return
                    }

                    if (id == downloadId) {
                        val downloadManager =
                            context.getSystemService<DownloadManager>() ?: return
                        val getUriFromDownloadedFile =
                            downloadManager.getUriForDownloadedFile(id)

                        if (getUriFromDownloadedFile == null) {
                            // The download has not finished yet, so wait for its own completion broadcast
                            if (isDownloadPending(downloadManager, id)) {
                                return
                            }
                            // Here the download is not pending, because it ended as successful or
                            // failed or its status could not be read, and it still has no URI, so
                            // the call fails.
                            context.unregisterReceiver(this)
                            cancellableContinuation.resume(
                                Result.failure(
                                    IllegalAccessException(
                                        "Couldn't retrieve file for download id = $id"
                                    )
                                )
                            )
                            return
                        }

                        // If UriFileResolver cannot turn the URI into a File, the call resumes
                        // with a failure that names the URI instead of a success.
                        val downloadedFile = UriFileResolver.getFileFromUri(context, getUriFromDownloadedFile)
                        context.unregisterReceiver(this)
                        downloadedFile?.let {
                            cancellableContinuation.resume(Result.success(it))
                        } ?: cancellableContinuation.resume(
                            Result.failure(
                                IllegalAccessException(
                                    "Couldn't retrieve file for uri = $getUriFromDownloadedFile"
                                )
                            )
                        )
                    }
                }
            }
            // Cancelling the waiting coroutine removes the receiver so it does not outlive the
            // call.
            cancellableContinuation.invokeOnCancellation {
                context.unregisterReceiver(onComplete)
            }
            // The receiver is registered before the download starts, so a fast completion
            // broadcast cannot be missed. Exporting it lets broadcasts sent from outside this app
            // reach it.
            ContextCompat.registerReceiver(context, onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)

            // The returned Long is the DownloadManager id the receiver waits for.
            downloadId = fileDownloader.download(file)
        }

    /**
     * Reads the download's COLUMN_STATUS by id and closes the cursor afterwards. A null cursor, no
     * row or no status column all count as not pending. Any status other than successful or
     * failed, such as pending, running or paused, counts as pending.
     */
    private fun isDownloadPending(downloadManager: DownloadManager, id: Long): Boolean =
        downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (!cursor.moveToFirst()) return@use false
            val index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            if (index < 0) return@use false
            val status = cursor.getInt(index)
            status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED
        } ?: false
}

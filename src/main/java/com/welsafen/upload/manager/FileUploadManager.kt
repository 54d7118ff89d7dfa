package com.welsafen.upload.manager

import app.client.ClientUser
import app.client.DownloadController
import app.client.DownloadQueue
import client.PreferenceStorage
import app.client.ScopeLauncher
import client.UploadItemManager
import com.welsafen.upload.db.UploadProvider
import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.file.FileProvider
import com.welsafen.upload.queue.MultipartManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements DownloadController by handing job tracking and progress bookkeeping to the watcher,
 * and inspection to tricklerInspector.
 */
internal class FileUploadManager internal constructor(
    private val mpManager: MultipartManager,
    private val uploadProvider: UploadProvider,
    private val domain: FileProvider,
    private val storage: PreferenceStorage,
    private val scopeProvider: ScopeLauncher,
    private val watcher: DownloadQueue,
    private val unauthorizedCallback: (ClientUser) -> Unit,
    private val largeFileUploadSupportProvider: suspend () -> Boolean,
    private val tricklerInspector: UploadItemManager
) : DownloadController {

    private inner class ItemCollector<T> : FlowCollector<UploadItem> {
        override suspend fun emit(value: UploadItem) {
            log.d("FileUploadManager", "Handing item=$value")

            // Each item runs in its own coroutine on the IO dispatcher. Its job is recorded in the
            // watcher under the item id, so it can later be found and cleared by id.
            scopeProvider.launch(Dispatchers.IO) {
                // When the launcher returns no job, nothing is registered for this item, and
                // clearJobs cannot reach it.
                handle(value)
            }?.let { job: Job ->
                addJob(
                    job,
                    value.id
                )
            }
        }
    }

    /**
     * Forwarded unchanged. The creator lambda is invoked by the inspector, not here.
     */
    override fun startInspector(flow: Flow<List<UploadItem>>, creator: suspend () -> List<UploadItem>) {
        tricklerInspector.startInspector(flow, creator)
    }

    override fun bindDownloadModel(model: UploadItem) {
        watcher.bind(model)
    }

    override fun restoreIfChanged(available: List<UploadItem>) {
        watcher.restoreIfChanged(available)
    }

    override fun addJob(jobData: Job, id: String) {
        watcher.addJob(jobData, id)
    }

    override fun clearJobs() {
        watcher.clearJobs()
    }

    // Progress callback while copying a cloud file to a local path.
    private fun copyingCfsFileProgress(item: UploadItem, start: Long): suspend (Long, Long) -> Unit =
        { bytesTransferred, bytesToTransfer ->
            watcher.add(item.id, start, bytesTransferred)
            emitSingleFileProgress(item, bytesTransferred, bytesToTransfer)
        }

    // Progress callback while uploading the first chunk.
    private fun firstChunkProgress(item: UploadItem, start: Long): suspend (Long, Long) -> Unit =
        { bytesTransferred, _ ->
            watcher.add(item.id, start, bytesTransferred)
            emitChunkProgress(item, bytesTransferred)
        }

    // Progress callback while uploading a following chunk.
    private fun nextChunkProgress(item: UploadItem, start: Long): suspend (Long, Long) -> Unit =
        { bytesTransferred, _ ->
            watcher.add(item.id, start, bytesTransferred)
            emitChunkProgress(item, bytesTransferred)
        }

    // Progress callback while uploading a file in one request.
    private fun singleFileProgress(item: UploadItem, start: Long): suspend (Long, Long) -> Unit =
        { bytesTransferred, bytesToTransfer ->
            watcher.add(item.id, start, bytesTransferred)
            emitSingleFileProgress(item, bytesTransferred, bytesToTransfer)
        }

}

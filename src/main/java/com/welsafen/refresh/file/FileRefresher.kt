/*
 * Refreshes one file row: it looks the row up by path through the file service, downloads the
 * row's most recent version again only when the row is kept offline, and wraps the row and the
 * result into a refresh target. Each target's cloudId is then passed to the bus callback.
 * refreshByState takes its path from the shared store and clears the store when the stream
 * completes or fails, so each stored row is used for one refresh.
 */
package com.welsafen.refresh.file

import android.content.Context
import com.welsafen.mobile.api.model.DownloadResult
import com.welsafen.mobile.api.model.GetFileCommand
import com.welsafen.mobile.api.services.FileDownloadService
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.openfile.EventRequestRefresh
import com.welsafen.refresh.NoValueException
import com.welsafen.refresh.RefreshSource
import com.welsafen.refresh.RefreshTarget
import com.welsafen.refresh.ValueStore
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import rx.Observable

/**
 * By default, bus posts an EventRequestRefresh to the default EventBus; passing another function
 * replaces that posting.
 */
class FileRefresher (
        private val context : Context,
        private val state : ValueStore<FileRow>,
        private val filesService : FileService,
        private val downloadService : FileDownloadService,
        private val bus: (String) -> Unit = {cloudId -> EventBus.getDefault().post(EventRequestRefresh(cloudId))}
) : RefreshSource {

    private fun cleanState() { state.clean() }

    private fun refresh(row: FileRow) : Observable<RefreshTarget> =
            row.toObservable()
                    .doOnNext { Timber.Forest.d("File is marked offline=${row.isLocal}") }
                    .switchMap {
                        // Only files kept offline are downloaded again; others get the default result
                        when (row.isLocal) {
                            true -> row.download()
                            else -> FileRefreshResultData.Contract.DEFAULT_DOWNLOAD_RESULT.toObservable()
                        }
                    }
                    .map { result -> FileRefreshResultData(row, result) }

    // flatMap refreshes every row the lookup emits, and each resulting target reports its cloudId
    // before it reaches the subscriber.
    override fun refreshByPath(path: String): Observable<RefreshTarget> =
            path.getRowByPathWithRowUpdate()
                    .flatMap { row -> refresh(row) }
                    .doOnNext {
                        Timber.Forest.d("Post event to bus cloudId=${it.cloudId}")
                        bus(it.cloudId)
                    }

    override fun refreshByState(): Observable<RefreshTarget> =
            Observable.just(state)
                    .switchMap { state ->
                        when (state.isEmpty()) {
                            // A filled store refreshes the stored row's path; an empty store fails
                            // with NoValueException, which still reaches the cleanup below.
                            false -> refreshByPath(state.retrieve().path)
                            else -> NoValueException().toObservable()
                        }
                    }.doOnCompleted { cleanState() }
                    .doOnError { cleanState() }

    private fun FileRow.download() =
            downloadService.downloadFile(buildDownloadCommand()) { progress ->
                Timber.Forest.d("Download file progress=$progress")
            }

    private fun FileRow.buildDownloadCommand() = GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(this, context, false)

    // The path resolves to the lookup's dir row, and that row is the one refreshed.
    private fun String.getRowByPathWithRowUpdate() : Observable<FileRow> =
            filesService.getDirectoryByPath(this).map { lookup -> lookup.dir }

    private fun FileRow.toObservable() = Observable.just(this)
    private fun DownloadResult.toObservable() = Observable.just(this)

}

/*
 * Opens a preview for a file reached by a root path and a relative link. The two paths are
 * combined by resolve, and a cloud id is then taken from a database row marked local. Without such
 * a row, the id is fetched from FileService on the io scheduler and delivered on main. The id goes
 * to the default navigate, which starts the preview activity, while failures go to errorBlock
 * instead.
 */
package com.welsafen.mobile.preview.navigation

import android.content.Context
import com.welsafen.commons.exeptions.ApiIoException
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.persistance.DirectoryDbHelper
import org.koin.core.component.KoinComponent
import rx.Observer
import rx.Scheduler
import timber.log.Timber

class FileSyncPreviewNavigator(
        private val db: DirectoryDbHelper,
        private val service: FileService,
        private val main: Scheduler,
        private val io: Scheduler,
): PreviewNavigator, KoinComponent {

    override fun navigate(
            context: Context,
            rootPath: String,
            relativePath: String,
            errorBlock: (String) -> Unit
    ) {
        val filePath = resolve(rootPath, relativePath)
        syncFile(
                path = filePath,
                successBlock = { navigate(context, it) },
                errorBlock = errorBlock
        )
    }

    private fun syncFile(path: String, successBlock: (String) -> Unit, errorBlock: (String) -> Unit) {
        // A row that exists and is local skips the network, and successBlock then runs on the
        // caller's thread before navigate returns. A missing row, or one not local, falls through
        // to the fetch.
        db.getRowAtAbsolutePath(path)?.takeIf { it.isLocal }?.let {
            successBlock(it.cloudId)
            return
        }

        // subscribeOn(io) moves the request off the caller's thread wherever it sits in the chain.
        // observeOn(main) delivers onNext and onError on main, so successBlock can start an
        // activity.
        service.getFileByPath(path)
                .observeOn(main)
                .subscribeOn(io)
                .subscribe(FileRowSubscriber(path, errorBlock, successBlock))
    }

    private class FileRowSubscriber(
            private val path: String,
            private val errorBlock: (String) -> Unit,
            private val successBlock: (String) -> Unit,
    ) : Observer<FileRow> {

        override fun onCompleted() {
            //nop
        }

        /**
         * Every error is logged and its message reaches errorBlock.
         */
        override fun onError(e: Throwable) {
            Timber.tag("FileSyncPreviewNavigator").e(e, "File sync error, path: $path")
            when (e) {
                is ApiIoException -> {
                    // orEmpty hands errorBlock an empty string rather than null when the throwable
                    // has no message.
                    errorBlock(e.message.orEmpty())
                }

                else -> {
                    errorBlock(e.message.orEmpty())
                }
            }
        }

        override fun onNext(row: FileRow) {
            // Each emitted row passes its cloudId on, and every call opens a preview through the
            // default navigate.
            successBlock(row.cloudId)
        }

    }

}

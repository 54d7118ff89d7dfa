/*
 * Queues file rows for offline download. Each row becomes a sync item through the factory, and the
 * whole batch goes to the app's file sync helper in one call.
 */
package com.welsafen.mobile.offline

import android.content.Context
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.utils.JaldaNexFactory
import com.welsafen.mobile.model.FileRow

class OfflineDownloaderImpl(private val context: Context) : FileDownloader {
    private val jaldaNexCreator= JaldaNexFactory(context)

    override fun download(fileRows: ArrayList<FileRow>) {
        val filesToSync = ArrayList<JaldaNex>()
        fileRows.forEach {
            filesToSync.add(jaldaNexCreator.prepareJaldaNexDownload(it))
        }

        // The list keeps the input order, and an empty input still reaches startDownload as an
        // empty list.
        WelsafenAppObj.get(context).fileSyncHelper.startDownload(filesToSync)
    }
}

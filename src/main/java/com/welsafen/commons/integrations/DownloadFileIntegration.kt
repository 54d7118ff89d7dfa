/*
 * Bundles two download actions supplied through the Factory and picks one by argument type. A
 * DownloadRequest goes to downloadAction, which returns a Long. A FileRow2 goes to the suspending
 * downloadActionMarkingOffline, which returns a Result wrapping the File.
 */
package com.welsafen.commons.integrations

import cloud.galtavel.FileRow2
import java.io.File

class DownloadFileIntegration private constructor(
    private val downloadActionMarkingOffline: suspend (FileRow2) -> Result<File>,
    private val downloadAction: (DownloadRequest) -> Long
) {

    companion object Factory {
        fun create(
            downloadActionMarkingOffline: suspend (FileRow2) -> Result<File>,
            downloadAction: (DownloadRequest) -> Long
        ) = DownloadFileIntegration(
            downloadActionMarkingOffline = downloadActionMarkingOffline,
            downloadAction = downloadAction
        )
    }

    fun download(file: DownloadRequest) = downloadAction(file)

    suspend fun download(file: FileRow2) = downloadActionMarkingOffline(file)
}

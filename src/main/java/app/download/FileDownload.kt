/*
 * Passes the file name and download URL straight to DownloadRequest and adds no members of its
 * own.
 */
package app.download

import com.welsafen.commons.integrations.DownloadRequest

class FileDownload(
    fileName: String,
    downloadUrl: String
) : DownloadRequest(fileName, downloadUrl)

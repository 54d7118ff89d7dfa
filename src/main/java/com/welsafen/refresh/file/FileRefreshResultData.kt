package com.welsafen.refresh.file

import com.welsafen.mobile.api.model.DownloadResult
import com.welsafen.mobile.model.FileRow
import com.welsafen.refresh.RefreshTarget
import app.text.empty

/**
 * Refresh result for a [FileRow]; cloud id and path default to the row's own values.
 */
data class FileRefreshResultData(
    val fileRow: FileRow,
    val downloadResult: DownloadResult = DEFAULT_DOWNLOAD_RESULT,
    override val cloudId: String = fileRow.cloudId,
    override val path: String = fileRow.path
) : RefreshTarget {

    /**
     * One shared DownloadResult instance is the default for every row built without an explicit
     * result.
     */
    companion object Contract {
        val DEFAULT_DOWNLOAD_RESULT = DownloadResult(false, null, null, 0L, String.empty())
    }
}

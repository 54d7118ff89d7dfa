package app.upload

import android.content.Context
import app.text.empty
import com.welsafen.commons.models.jaldanex.FileSyncType
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.utils.JaldaNexFactory
import com.welsafen.mobile.upload.UploadManager
import java.io.IOException
import timber.log.Timber

/**
 * Turns a local PDF into a JaldaNex and hands it to UploadManager; the caller's sync type
 * replaces whatever the factory set.
 */
class FileSyncUploader(
    private val context: Context,
    private val creator: JaldaNexFactory = JaldaNexFactory(context)
) {
    /** Builds the JaldaNex for the given PDF with the requested sync type */
    @Throws(IOException::class)
    private fun buildJaldaNex(
        localFilePath: String,
        cloudFullPath: String,
        syncType: FileSyncType,
        headers: CustomHeaders,
    ) = creator.prepareJaldaNexFromPdf(localFilePath, cloudFullPath, headers = headers).copy(
        fileSyncType = syncType
    )

    private fun startFileUpload(jaldaNex: JaldaNex) = UploadManager.startUpload(context, jaldaNex, String.empty())

    /**
     * Throws IOException if the JaldaNex cannot be prepared.
     */
    @Throws(IOException::class)
    fun addJaldaNex(localFilePath: String, cloudFullPath: String, syncType: FileSyncType, headers: CustomHeaders = CustomHeaders.empty()) {
        // If building throws, nothing is logged and no upload is started.
        val jaldaNex = buildJaldaNex(localFilePath, cloudFullPath, syncType, headers = headers)
        Timber.d("File to sync request, localFilePath=%s, cloudFullPath=%s, syncType=%s", localFilePath, cloudFullPath, syncType)
        startFileUpload(jaldaNex)
        Timber.d("File added to upload: $jaldaNex")
    }
}

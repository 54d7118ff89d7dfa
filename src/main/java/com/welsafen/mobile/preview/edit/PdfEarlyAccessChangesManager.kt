/*
 * Keeps a cached copy of a file's pending upload change so it can be opened before the upload
 * finishes. The preview call looks up the last CHANGED upload item whose target folder and name
 * match the path. It copies that item's origin file into a cache folder, names the copy from the
 * cloud id and the current workgroup, and returns it. The provide call only returns an existing
 * copy, and clean deletes the folder.
 */
package com.welsafen.mobile.preview.edit

import android.content.Context
import com.welsafen.commons.file.FileOperations
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.file.getParentPath
import com.welsafen.upload.legacy.LegacyUploadIntegration
import com.welsafen.upload.legacy.LegacyUploadItem
import com.welsafen.upload.legacy.SyncAction
import com.welsafen.user.UserManager
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import app.text.empty

class PdfEarlyAccessChangesManager : KoinComponent {

    private val context: Context by inject()
    private val legacyUploadIntegration: LegacyUploadIntegration by inject()

    private suspend fun earlyAccessFile(cloudId: String): File? =
        File(recentChangesFile(cloudId)).let { if (it.exists()) it else null }

    private suspend fun findMostRecentItem(path: String): LegacyUploadItem? =
        legacyUploadIntegration.all().lastOrNull {
            it.fileSyncType == SyncAction.CHANGED &&
                    it.targetPath == getParentPath(path) &&
                    it.name == getFilenameFromPath(path)
        }

    private fun recentChangesDir() = "${context.cacheDir}/EarlyAccessChanges"

    private suspend fun recentChangesFile(cloudId: String) =
        "${recentChangesDir()}/${cloudId}_${workgroupId()}"

    private suspend fun saveForEarlyAccess(cloudId: String, sourcePath: String): Boolean {
        val target = File(recentChangesFile(cloudId))
        // A false result makes the preview call return null instead of a file.
        return FileOperations.copyFile(File(sourcePath), target, true)
    }

    private suspend fun workgroupId(): String = get<UserManager>().current()?.workgroupId
        ?: empty()

    /**
     * Deletes the copies for every cloud id and workgroup at once.
     */
    fun clean() = File(recentChangesDir()).deleteRecursively()

    // Copies the most recent pending change of the file into the cache, if there is one.
    suspend fun previewEarlyAccessFile(cloudId: String, path: String): File? =
        findMostRecentItem(path)?.let { saveForEarlyAccess(cloudId, it.originPath) }
            ?.takeIf { it }?.let { earlyAccessFile(cloudId) }

    /**
     * Copies nothing, so it returns null until a preview call has stored a copy for the same cloud
     * id and workgroup.
     */
    suspend fun provideEarlyAccessFile(cloudId: String): File? = earlyAccessFile(cloudId)
}

/*
 * Finishes an upload by looking up its stored record by id, resolving the record's owner through
 * the user manager, and passing record, conflict details and user to the file syncer; sync leads
 * to syncFile, which calls toUser.
 */
package com.welsafen.legacy.upload

import android.content.res.Resources
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.api.model.ConflictInfo
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.utils.FileSyncer
import com.welsafen.upload.legacy.UploadSyncer
import com.welsafen.user.UserManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ApplicationLegacyFileSyncService : UploadSyncer, KoinComponent {

    private val manager by inject<UserManager>()
    private val dao by inject<FileSyncDataSource>()
    /**
     * Resolved on first use, so the app object's sync component is only read once a sync runs.
     */
    private val syncHelper: FileSyncer by lazy {
        WelsafenAppObj.appObject.fileSyncComponent.filesSyncServiceHelper()
    }

    override suspend fun sync(id: String, status: String, errorMessage: String?, markFileAsFinished: () -> Unit) {
        val conflictInfo = ConflictInfo(200, status, 0L, errorMessage)
        // An unknown id skips syncing, and markFileAsFinished is then never called.
        dao.getById(id)?.let { jaldaNex ->
            syncFile(jaldaNex, conflictInfo) { _, _ -> markFileAsFinished() }
        }
    }

    /**
     * The syncer's callback arguments are discarded; only the finish signal is forwarded.
     */
    private suspend fun syncFile(jaldaNex: JaldaNex, conflictInfo: ConflictInfo, callback: (JaldaNex, ConflictInfo) -> Unit) =
        syncHelper.sync(jaldaNex, conflictInfo, callback, toUser(jaldaNex))

    /**
     * A missing user throws here, before the syncer is invoked.
     */
    private suspend fun toUser(jaldaNex: JaldaNex) = manager.getBy(jaldaNex.user, jaldaNex.domain)
            ?: throw Resources.NotFoundException("User not found error: name=${jaldaNex.user}, domain=${jaldaNex.domain}")
}

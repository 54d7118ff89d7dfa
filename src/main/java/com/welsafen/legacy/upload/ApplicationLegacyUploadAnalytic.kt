/*
 * Logs an upload-finish analytics event for a session once no matching legacy file-sync entry is
 * still active. It counts the session's stored UploadInfo rows first and deletes them after
 * logging. storeItems writes those rows, so it must run before sendFinishEvent for the count to
 * mean anything.
 */
package com.welsafen.legacy.upload

import android.content.Context
import com.welsafen.analytics.events.UploadEvents
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.filesync.database.JaldaNexRepository
import com.welsafen.upload.db.UploadInfo
import com.welsafen.upload.db.UploadInfoDao
import com.welsafen.upload.legacy.LegacyUploadAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class ApplicationLegacyUploadAnalytic : LegacyUploadAnalytics, KoinComponent {
    private val legacyRepository: JaldaNexRepository by lazy {
        val context = get<Context>()
        val app = WelsafenAppObj.get(context)
        app.fileSyncComponent.jaldaNexRepository()
    }
    private val inUploadDao: UploadInfoDao by lazy {
        get<UploadInfoDao>()
    }

    override suspend fun sendFinishEvent(sessionId: String, newUpload: Boolean) {
        // do not send finish event, if exists analouge active
        if (legacyRepository.isAnyActiveBySessionIdSuspended(sessionId)) {
            return
        }

        val count = inUploadDao.count(sessionId)
        UploadEvents.uploadFinish(
            itemsCount = count, sessionId = sessionId, newUpload = newUpload,
        ).log()

        inUploadDao.delete(sessionId)
    }

    override suspend fun storeItems(items: List<UploadInfo>) {
        inUploadDao.createOrUpdateAll(items)
    }
}

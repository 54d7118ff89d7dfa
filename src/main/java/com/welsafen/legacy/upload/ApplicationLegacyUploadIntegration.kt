/*
 * Bridges legacy upload items and stored JaldaNex file-sync records, looking up each item's user
 * through UserManager in both directions. Writes turn an item into a JaldaNex and hand it to the
 * data source. Reads turn stored records back into items. When a user cannot be found, the
 * conversion yields null, so that item is left out of results or never written.
 */
package com.welsafen.legacy.upload

import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.file.getParentPath
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.JaldaNexCommand
import com.welsafen.mobile.filesync.database.SyncNetworkType
import com.welsafen.upload.UploadIntegration
import com.welsafen.upload.legacy.LegacyUploadAnalytics
import com.welsafen.upload.legacy.LegacyUploadIntegration
import com.welsafen.upload.legacy.LegacyUploadItem
import com.welsafen.upload.legacy.UploadSyncer
import com.welsafen.upload.legacy.toFileSyncStatus
import com.welsafen.upload.legacy.toFileSyncType
import com.welsafen.user.UserManager
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ApplicationLegacyUploadIntegration : LegacyUploadIntegration, KoinComponent {

    private val manager by inject<UserManager>()
    private val dao by inject<FileSyncDataSource>()
    override val syncService by inject<UploadSyncer>()
    override val integration by inject<UploadIntegration>()
    override val analytic by inject<LegacyUploadAnalytics>()

    private val dispatcherProvider by inject<DispatcherProvider>()
    /**
     * Built on first access, on the injected IO dispatcher.
     */
    override val scope by lazy {
        CoroutineScope(dispatcherProvider.io)
    }

    // progress is a percentage of fileSize
    private fun calculateSize(progress: Int, fileSize: Long): Long {
        // Multiplying before dividing keeps precision, and the Int is widened to Long: progress 40
        // of fileSize 250 gives 10000 / 100 = 100 bytes.
        return progress * fileSize / 100
    }

    /**
     * The added timestamp comes from any stored record with the same id, so updates keep the
     * original value; newAddedTimestamp is used only when no record exists yet.
     */
    private suspend fun toJaldaNex(item: LegacyUploadItem, newAddedTimestamp: Long): JaldaNex? {
        // Returning null here makes create, createAll and update skip the item without writing
        // anything.
        val user = manager.getById(item.userId, item.userWorkgroupId) ?: return null

        return JaldaNex(
            name = item.targetPath.getFilenameFromPath(),
            sourcePath = item.originPath,
            destinationPath = item.targetPath.getParentPath(),
            user = user.name,
            domain = user.domain,
            fileSize = item.fileSize,
            status = item.status.toFileSyncStatus(),
            networkPolicy = SyncNetworkType.ANY,
            fileSyncType = item.fileSyncType.toFileSyncType(),
            errorMessage = item.errorMessage,
            addedTimestamp = dao.getById(item.id)?.addedTimestamp ?: newAddedTimestamp,
            fileProgressSize = calculateSize(item.progress, item.fileSize),
            sessionId = item.sessionId,
            id = item.id
        )
    }

    private suspend fun toLegacyUploadItem(jaldaNexCommand: JaldaNexCommand): LegacyUploadItem? {
        val user = manager.getBy(jaldaNexCommand.user, jaldaNexCommand.domain) ?: return null
        return jaldaNexCommand.toLegacyUploadItem(user)
    }

    private suspend fun toLegacyUploadItem(JaldaNex: JaldaNex): LegacyUploadItem? {
        val user = manager.getBy(JaldaNex.user, JaldaNex.domain) ?: return null
        return JaldaNex.toLegacyUploadItem(user)
    }

    override suspend fun all(): List<LegacyUploadItem> {
        // Records whose user and domain no longer resolve are dropped from the list.
        return dao.getAll().mapNotNull { toLegacyUploadItem(it) }
    }

    override suspend fun create(legacyUploadItem: LegacyUploadItem) {
        toJaldaNex(legacyUploadItem, System.currentTimeMillis())?.let { dao.insert(it) }
    }

    override suspend fun createAll(legacyUploadItems: List<LegacyUploadItem>) {
        val timestamp = System.currentTimeMillis()
        // Adding the index gives the batch distinct, increasing timestamps (t, t+1, t+2) in list
        // order; an item skipped for a missing user still uses up its index.
        dao.insertAll(legacyUploadItems.mapIndexedNotNull { index, it -> toJaldaNex(it, timestamp + index) })
    }

    override suspend fun delete(legacyUploadItem: LegacyUploadItem) {
        return dao.deleteById(legacyUploadItem.id)
    }

    override suspend fun find(id: String): LegacyUploadItem? {
        return dao.getById(id)?.let { mapped -> toLegacyUploadItem(mapped) }
    }

    override suspend fun update(legacyUploadItem: LegacyUploadItem) {
        // The current time matters only if no record with this id is stored yet.
        toJaldaNex(legacyUploadItem, System.currentTimeMillis())?.let { dao.update(it) }
    }

    override suspend fun delete(id: String) {
        return dao.deleteById(id)
    }
}

/*
 * Declares what the file-sync dependency graph hands out: accessors return ready-built
 * notification, DAO, repository, network and sync helper objects, and three inject overloads
 * supply dependencies to existing job service objects instead of creating them.
 */
package app.filesync.di

import com.welsafen.mobile.filesync.database.FileSyncDao
import com.welsafen.mobile.filesync.database.JaldaNexRepository
import com.welsafen.mobile.filesync.notifications.FileSyncNotificationManager
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService2
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService
import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobService
import com.welsafen.mobile.filesync.utils.FileSyncHelper
import com.welsafen.mobile.filesync.utils.FileSyncer
import com.welsafen.mobile.filesync.utils.SyncDialogController
import app.network.NetworkStatusMonitor

interface FileSyncComponent {
    fun fileSyncNotificationManager(): FileSyncNotificationManager
    fun jaldaNexDao(): FileSyncDao
    fun jaldaNexRepository(): JaldaNexRepository
    fun networkChangeListener(): NetworkStatusMonitor
    fun fileSyncHelper(): FileSyncHelper
    fun filesSyncServiceHelper(): FileSyncer
    fun fileSyncDismissHelper(): SyncDialogController

    /**
     * Each inject overload takes a service instance that already exists and returns nothing, so
     * that instance's dependencies must be supplied before the service relies on them.
     */
    fun inject(target: FileSyncJobService)
    fun inject(target: MarkOfflineJobService)
    fun inject(target: FileSyncJobService2)
}

/*
 * Turns lists of sync items into the side-nav sync status shown to the user. `from` is the entry
 * point: it returns an ERROR status when the user has no items but others exist, a progress status
 * when the user has items, and null when both lists are empty or null. For a progress status, the
 * share of `PullItem` entries sets the sync type, and the message comes from the network state,
 * the waiting check, or the size left. Helper messages are read through `WelsafenAppObj.context`,
 * but `from` uses its own `context` for the network and waiting strings.
 */
package com.welsafen.mobile.sidenav.domainswitching

import android.content.Context
import account.SyncProgress
import account.SyncType
import app.jaldanex.PullItem
import app.text.empty
import com.welsafen.commons.models.jaldanex.FileSyncProgress
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R

object FileSyncStatusBuilder {

    /**
     * Only the first user item is checked. The result is true only when that item's status is
     * WAITING and `isCurrentUserWaiting` confirms it against the full list.
     */
    @JvmStatic
    fun checkIfWaiting(userItems: List<JaldaNex>, allItems: List<JaldaNex>): Boolean {
        val userItem = userItems.firstOrNull()
        if (userItem != null && FileSyncStatus.WAITING == userItem.fileSyncStatus)
            return isCurrentUserWaiting(userItem, allItems)
        return false
    }

    /**
     * Returns true when the two items differ in username or in domain.
     */
    @JvmStatic
    private fun compareSyncCommandByUser(item: JaldaNex, other: JaldaNex): Boolean =
        item.username != other.username || item.domain != other.domain


    @JvmStatic
    fun from(context: Context, userItems: List<JaldaNex>?, items: List<JaldaNex>?, fileSyncProgress: FileSyncProgress, isNetworkConnected: Boolean, allItems: List<JaldaNex>): SyncProgress? {
        // Failed items are only reported when the user has nothing pending
        if (userItems.isNullOrEmpty()) {
            if (!items.isNullOrEmpty()) {
                // The `PullItem` count picks the failure text. For example, 2 of 3 gives
                // sync_failed, 3 of 3 gives download_failed and 0 gives upload_failed. Progress is
                // fixed at 0.
                val filtered = items.filterIsInstance<PullItem>()
                val message = getSyncMessage(filtered.size, items)
                return SyncProgress(0, message, SyncType.ERROR, isNetworkConnected, false)
            }
        }
        if (!userItems.isNullOrEmpty()) {
            val isWaiting = checkIfWaiting(userItems, allItems)
            val filteredDownloads = userItems.filterIsInstance<PullItem>()
            val type = when {
                // For example, 2 `PullItem` entries out of 5 user items give BOTH, 5 of 5 give
                // DOWNLOAD and 0 give UPlOAD.
                filteredDownloads.size > 0 && filteredDownloads.size != userItems.size -> SyncType.BOTH
                filteredDownloads.size > 0 -> SyncType.DOWNLOAD
                else -> SyncType.UPlOAD
            }
            // A missing network connection takes precedence over the waiting state, and both take
            // precedence over the size message.
            val message = when {
                !isNetworkConnected -> context.getString(R.string.waiting_for_network_connection)
                isWaiting -> context.getString(R.string.nav_bar_awaiting_x_files)
                else -> getSyncTypeMessage(type, fileSyncProgress)
            }
            return SyncProgress(fileSyncProgress.progress, message, type, isNetworkConnected, isWaiting)
        }

        return null
    }

    private fun getFormattedFileSyncSize(size: Float, unit: String): String {
        return WelsafenAppObj.context.getString(
                R.string.nav_bar_size_with_unit,
                String.format("%.2f", size),
                unit
        )
    }

    @JvmStatic
    private fun getSize(fileSyncProgress: FileSyncProgress): String {
        // `sizeLeft` is treated as megabytes. For example, 2048 becomes "2.00" GB, while exactly
        // 1024 stays "1024.00" MB. `String.format` uses the default locale, so the decimal
        // separator can vary.
        return if (fileSyncProgress.sizeLeft > 1024F) {
            getFormattedFileSyncSize(fileSyncProgress.sizeLeft / 1024, "GB")
        } else {
            getFormattedFileSyncSize(fileSyncProgress.sizeLeft, "MB")
        }
    }

    private fun getSyncMessage(filesCount: Int, items: List<JaldaNex>): String {
        val type = when {
            filesCount > 0 && filesCount != items.size -> R.string.sync_failed
            filesCount > 0 -> R.string.download_failed
            else -> R.string.upload_failed
        }
        return WelsafenAppObj.context.getString(type)
    }

    private fun getSyncTypeMessage(syncType: SyncType, fileSyncProgress: FileSyncProgress): String {
        return when (syncType) {
            SyncType.UPlOAD -> WelsafenAppObj.context.getString(R.string.nav_bar_uploading_x_files, getSize(fileSyncProgress))
            SyncType.DOWNLOAD -> WelsafenAppObj.context.getString(R.string.nav_bar_downloading_x_files, getSize(fileSyncProgress))
            SyncType.BOTH -> WelsafenAppObj.context.getString(R.string.nav_bar_syncing_x_files, getSize(fileSyncProgress))
            // `from` never yields ERROR for this call, but `when` must cover every enum value.
            SyncType.ERROR -> WelsafenAppObj.context.getString(R.string.something_went_wrong)
        }
    }


    @JvmStatic
    private fun isCurrentUserWaiting(item: JaldaNex, list: List<JaldaNex>): Boolean {
        // Both lookups take the first match from the whole list: one for a non-empty action that
        // differs from the item's, one for the same action. The result is true only when each
        // match belongs to another user or domain, and true when neither lookup finds anything.
        val pendingSyncFilterCommandByUser = list
                .filter { it.action != String.empty() }
        val userPendingUpload = pendingSyncFilterCommandByUser
                .find { it.action != item.action }

        val userPendingUploadAnyUser = list
                .find { it.action == item.action }
        return when {
            userPendingUpload != null && userPendingUploadAnyUser != null ->
                compareSyncCommandByUser(item, userPendingUpload) && compareSyncCommandByUser(item, userPendingUploadAnyUser)
            userPendingUpload != null -> compareSyncCommandByUser(item, userPendingUpload)
            userPendingUploadAnyUser != null -> compareSyncCommandByUser(item, userPendingUploadAnyUser)
            else -> true
        }
    }
}

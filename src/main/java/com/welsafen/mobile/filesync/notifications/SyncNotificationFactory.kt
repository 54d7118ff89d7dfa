/*
 * Builds the notification content for a list of sync entries belonging to a user. A single entry
 * gets a syncing, synced or failed string, with the entry's name as the title. Several entries get
 * a count-based plural message and no title. The subtitle is built from the user's name and the
 * current domain's name in every case.
 */
package com.welsafen.mobile.filesync.notifications

import android.content.res.Resources
import com.welsafen.commons.models.jaldanex.FileSyncStatus.*
import com.welsafen.mobile.R
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.utils.AppUtils.getCurrentDomain
import com.welsafen.user.User

class SyncNotificationFactory(private val resources: Resources) {

    fun createNotificationMessage(list: List<JaldaNex>, user: User): NotificationModel {
        val domain = getCurrentDomain(user)
        val subtitle = resources.getString(R.string.sync_subtitle, user.name, domain.name)
        return if (list.size == 1) {
            val jaldaNex = list.first()
            // WAITING, INPROGRESS, TO_RETRY and PAUSED all count as still syncing, so the
            // notification cannot be dismissed.
            when (jaldaNex.status) {
                WAITING, INPROGRESS, TO_RETRY, PAUSED -> {
                    NotificationModel(resources.getString(R.string.syncing),
                            jaldaNex.name,
                            false,
                            subtitle)
                }
                FINISHED -> {
                    NotificationModel(resources.getString(R.string.synced),
                            jaldaNex.name,
                            true,
                            subtitle)
                }
                else -> {
                    // Any other status, ERRORED included, is reported as a failure.
                    NotificationModel(resources.getString(R.string.failed_to_sync),
                            jaldaNex.name,
                            true,
                            subtitle)
                }
            }
        } else {
            // PAUSED is counted here, as in the single-file case, so paused files do not count
            // toward finished.
            val waitingToDownload = list.filter { jaldaNex -> jaldaNex.status == WAITING || jaldaNex.status == TO_RETRY || jaldaNex.status == INPROGRESS || jaldaNex.status == PAUSED }.size
            // Files that are no longer waiting, retrying, in progress or paused
            val finished = list.size - waitingToDownload
            val errored = list.filter { jaldaNex -> jaldaNex.status == ERRORED }.size
            val finishedCount = list.filter { jaldaNex -> jaldaNex.status == FINISHED }.size
            // The branches are checked in order. For example, 3 files with 2 FINISHED and 1
            // ERRORED give finished 3, errored 1 and finishedCount 2, so the third branch combines
            // one failure and two successes.
            val message =
                    if (list.size == finished && errored == 0)
                        // An empty list also lands here, because every count is zero, and it is
                        // dismissible.
                        resources.getQuantityString(R.plurals.upload_success, list.size, list.size)
                    else if (list.size == errored)
                        resources.getQuantityString(R.plurals.upload_fail, errored, errored)
                    else if (list.size == finished)
                        resources.getString(R.string.sync_multiple_messages,
                                resources.getQuantityString(R.plurals.upload_fail, errored, errored),
                                resources.getQuantityString(R.plurals.upload_success, finishedCount, finishedCount))
                    else if (finishedCount > 0)
                        // Reached only while some files are still pending. For example, 1 FINISHED
                        // and 3 INPROGRESS out of 4 shows finishedCount 1 of 4.
                        resources.getQuantityString(R.plurals.upload_syncing, list.size, finishedCount, list.size)
                    else if (errored > 0)
                        // If files are pending with errors but none finished, only the failure
                        // count is shown. With neither errors nor finished files, the starting
                        // message uses the whole list size.
                        resources.getQuantityString(R.plurals.upload_fail, errored, errored)
                    else
                        resources.getQuantityString(R.plurals.upload_starting, list.size, list.size)
            // Dismissible only once nothing is waiting, retrying, in progress or paused.
            val flag = waitingToDownload == 0
            NotificationModel(message, dismissible = flag,
                    subtitle = subtitle)
        }
    }
}

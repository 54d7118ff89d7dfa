/*
 * Turns notification actions and menu state changes into analytics events, each tagged with the
 * screen's entry point. The suspending logEvent first logs a READ state change when the action
 * requires one, then sends the action to one private helper by its type. Secure message
 * notifications also pass their message type, and content notifications add file-level or
 * draft-folder events. The draft folder check is the only suspending step, which is why the action
 * path suspends. The menu overload logs mark-all-as-read only.
 */
package com.welsafen.notifications.analytic

import com.welsafen.analytics.NotificationEntryPoint
import com.welsafen.analytics.events.CommentsEvents
import com.welsafen.analytics.events.DirectoryEvents
import com.welsafen.analytics.events.DraftFolderEvents
import com.welsafen.analytics.events.ReadStatus
import com.welsafen.analytics.events.NotificationEvents.goToFolder
import com.welsafen.analytics.events.NotificationEvents.markAllAsRead
import com.welsafen.analytics.events.FileOpenEvents.openFile
import com.welsafen.analytics.events.NotificationEvents.openLink
import com.welsafen.analytics.events.NotificationEvents.showComments
import com.welsafen.analytics.events.NotificationEvents.unsupportedFallback
import com.welsafen.analytics.events.NotificationEvents.updateState
import com.welsafen.commons.folder.draft.DraftFolderChecker
import com.welsafen.notifications.NotificationState.ExpandableState
import com.welsafen.notifications.NotificationState.NotificationActionState
import app.notifications4.Notification2
import app.notifications4.toAnalytic
import app.notifications4.toTypeAnalytic

class NotificationsAnalyticController(
    private val analyticScreen: NotificationEntryPoint,
    private val draftFolderChecker: DraftFolderChecker
) {

    /**
     * The read-state event is always logged before the action-specific events.
     */
    suspend fun logEvent(event: NotificationActionState) {
        if (event.shouldMarkAsRead()) {
            logChangeState(event.notification, ReadStatus.READ)
        }
        // Action types not matched here log only the optional read change.
        when (event) {
            is NotificationActionState.OpenNotification -> logClick(event.notification)

            is NotificationActionState.ShowDetails -> logOpenFolder(event.notification)

            is NotificationActionState.OpenLink -> logOpenLink(event.notification)

            is NotificationActionState.DismissNotification -> logShowComments(event.notification)

            else -> Unit
        }
    }

    fun logEvent(menuAction: ExpandableState) {
        // Only the expanded state logs mark-all-as-read, and every other menu state logs nothing.
        if (menuAction == ExpandableState.ExpandedState) {
            markAllAsRead(analyticScreen).log()
        }
    }

    private fun logChangeState(notification: Notification2, readStatus: ReadStatus) {
        updateState(
            analyticScreen,
            notification.toTypeAnalytic(),
            readStatus,
            (notification as? Notification2.SecureMessageNotification)?.type?.toAnalytic()
        ).log()
    }

    private fun logClick(notification: Notification2) {
        // Only these two kinds log the unsupported fallback; opening any other kind logs nothing
        // here.
        if (notification is Notification2.UserNotification2 || notification is Notification2.ActivityNotification) {
            unsupportedFallback(
                analyticScreen,
                notification.toTypeAnalytic()
            ).log()
        }
    }

    private suspend fun logOpenFolder(notification: Notification2) {
        goToFolder(
            analyticScreen,
            notification.toTypeAnalytic(),
            (notification as? Notification2.SecureMessageNotification)?.type?.toAnalytic()
        ).log()
        // A generic open-folder event is logged after the notification-specific one and uses the
        // entry point's value.
        DirectoryEvents.createOpenFolder(analyticScreen.value).log()
        when (notification) {
            is Notification2.ContentNotification -> {
                val parentPath = notification.data.file.parentPath
                // The draft-folder open is logged only for content notifications whose parent path
                // the checker reports as a draft folder.
                if (draftFolderChecker.checkForDraftFolder(parentPath)) {
                    DraftFolderEvents.open().log()
                }
            }

            else -> Unit
        }
    }

    private fun logOpenLink(notification: Notification2) {
        openLink(
            analyticScreen,
            notification.toTypeAnalytic(),
            (notification as? Notification2.SecureMessageNotification)?.type?.toAnalytic()
        ).log()
    }

    private fun logShowComments(notification: Notification2) {
        showComments(
            analyticScreen,
            notification.toTypeAnalytic(),
            (notification as? Notification2.SecureMessageNotification)?.type?.toAnalytic()
        ).log()
        // A generic comments-shown event follows the notification-specific one for every
        // notification kind.
        CommentsEvents.createShow(analyticScreen.value).log()
        when (notification) {
            is Notification2.ContentNotification -> {
                val fileName = notification.data.file.name
                // Only content notifications also log a file-open event, carrying the file name.
                openFile(analyticScreen.value, fileName).log()
            }

            else -> Unit
        }
    }
}

/*
 * Defines the closed set of actions the notification screen can emit. Objects carry no data and
 * classes carry their payload, so a when over NotificationAction can be exhaustive without an else
 * branch.
 */
package com.welsafen.notifications

import android.net.Uri
import androidx.paging.LoadState
import com.welsafen.notifications.menu.MenuAction
import app.notifications.model.File as FileModel
import app.notification.NotificationState as NotificationReadState

sealed class NotificationAction {
    class OpenUri(val uri: Uri) : NotificationAction()
    class ShowFile(val file: FileModel) : NotificationAction()
    class ShowActions(val actions: List<MenuAction>) : NotificationAction()
    object Refresh : NotificationAction()
    object Dismiss : NotificationAction()
    object Retry : NotificationAction()
    object Close : NotificationAction()
    class ShowMessage(val stringRes: Int) : NotificationAction()
    class SetVisibility(val visible: Boolean) : NotificationAction()
    class SetState(val state: NotificationReadState) : NotificationAction()
    class SetSyncState(val state: LoadState) : NotificationAction()
    /**
     * Unlike SetState, this targets a single item by its id.
     */
    class SetItemState(val id: Long, val state: NotificationReadState) : NotificationAction()
}

/*
 * Holds the fields shared by every notification kind; state is a var and can change after
 * construction.
 */
package app.notifications4

import android.text.Html
import app.notification.NotificationState

data class CommonNotificationData(
    val id: Long,
    val timeStamp: Long,
    val description: String,
    var state: NotificationState
) {
    /**
     * Parsed anew from the HTML description on each access, in legacy mode.
     */
    val parsedDescription: CharSequence
        get() = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)

    override fun toString(): String =
        "Common(id=$id, timeStamp=$timeStamp, description=$description, state=$state)"
}

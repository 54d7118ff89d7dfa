/*
 * Three read states for a notification, serialized by their entry names.
 */
package app.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.commons.notifications.State")
enum class NotificationState {
    UNREAD_UNSEEN, UNREAD_SEEN, READ
}
